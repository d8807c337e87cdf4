/*
 * Holds a player's magnet on/off switch, pull mode and item-id filter as an immutable value kept
 * under one compound key in the player's persistent data. Every change method builds a new record,
 * and the caller must save it for the change to persist. get rebuilds a record from that tag, or
 * returns DEFAULT when nothing was ever saved. copy carries the raw tag from an old player entity
 * to its clone.
 */
package com.solvetia.magnet;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;

/**
 * A player's persistent magnet settings. Stored as an immutable record and serialized into the
 * player's persistent data.
 */
public record MagnetData(boolean enabled, MagnetMode mode, Set<String> filter) {

    /**
     * Enforced only by toggleItem when it adds an id. The constructor and get accept filters of
     * any size.
     */
    public static final int MAX_FILTER = 64;

    private static final String KEY = "solvetia_data";
    public static final MagnetData DEFAULT = new MagnetData(true, MagnetMode.NORMAL, Set.of());

    /**
     * Copying into an insertion-ordered set collapses duplicates and keeps the order of saving and
     * syncing stable. Wrapping it unmodifiable keeps the record immutable.
     */
    public MagnetData {
        filter = Collections.unmodifiableSet(new LinkedHashSet<>(filter));
    }

    public MagnetData withEnabled(boolean value) {
        return new MagnetData(value, mode, filter);
    }

    public MagnetData withMode(MagnetMode value) {
        return new MagnetData(enabled, value, filter);
    }

    public MagnetData toggleItem(String id) {
        Set<String> next = new LinkedHashSet<>(filter);
        // A successful remove means the id was present, so the call turns it off. Otherwise the id
        // is added only below the cap, so with 64 ids already stored a new id is silently ignored.
        if (!next.remove(id) && next.size() < MAX_FILTER) {
            next.add(id);
        }
        return new MagnetData(enabled, mode, next);
    }

    public MagnetData withoutItem(String id) {
        Set<String> next = new LinkedHashSet<>(filter);
        next.remove(id);
        return new MagnetData(enabled, mode, next);
    }

    public MagnetData cleared() {
        return new MagnetData(enabled, mode, Set.of());
    }

    public static MagnetData get(Player player) {
        CompoundTag root = player.getPersistentData();
        // A player who has never saved gets DEFAULT, which is enabled and in NORMAL mode.
        if (!root.contains(KEY, Tag.TAG_COMPOUND)) {
            return DEFAULT;
        }
        CompoundTag tag = root.getCompound(KEY);
        Set<String> filter = new LinkedHashSet<>();
        ListTag list = tag.getList("filter", Tag.TAG_STRING);
        for (Tag e : list) {
            filter.add(e.getAsString());
        }
        // The mode is stored as an ordinal and passed through byIndex, which wraps out-of-range
        // values: with four modes, a stored 5 reads as FILTER.
        return new MagnetData(
                tag.getBoolean("enabled"),
                MagnetMode.byIndex(tag.getInt("mode")),
                filter);
    }

    public void save(Player player) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("enabled", enabled);
        // Saving by ordinal ties stored data to MagnetMode's declaration order.
        tag.putInt("mode", mode.ordinal());
        ListTag list = new ListTag();
        for (String id : filter) {
            list.add(StringTag.valueOf(id));
        }
        tag.put("filter", list);
        player.getPersistentData().put(KEY, tag);
    }

    /** Copies settings from an old player across a clone. */
    public static void copy(Player from, Player to) {
        CompoundTag root = from.getPersistentData();
        if (root.contains(KEY, Tag.TAG_COMPOUND)) {
            // copy() gives the clone its own tag rather than one shared with the old player. If
            // the old player had no saved data, the clone's data is left as it was.
            to.getPersistentData().put(KEY, root.getCompound(KEY).copy());
        }
    }
}
