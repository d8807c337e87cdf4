/*
 * Lists five magnet tiers from weakest to strongest. Each pairs a base speed, a range config
 * entry, a tooltip speed key and a rarity. range and speed read the config at call time. When the
 * config throws IllegalStateException they fall back to the default range or to the base speed.
 * best scans the inventory for the highest ordinal, so declaration order is the ranking.
 */
package com.solvetia.magnet;

import com.solvetia.config.MagnetConfig;
import com.solvetia.item.MagnetItem;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Upgrade levels of the magnet. Centralizes range and speed read from the config. */
public enum MagnetTier {

    BASIC("basic", "low", 0.12, MagnetConfig.BASIC_RANGE, Rarity.COMMON),
    ADVANCED("advanced", "medium", 0.20, MagnetConfig.ADVANCED_RANGE, Rarity.UNCOMMON),
    ULTIMATE("ultimate", "high", 0.32, MagnetConfig.ULTIMATE_RANGE, Rarity.RARE),
    QUANTUM("quantum", "very_high", 0.50, MagnetConfig.QUANTUM_RANGE, Rarity.EPIC),
    /**
     * INFINITE shares EPIC rarity with QUANTUM, so ordinal, not rarity, decides which tier wins.
     */
    INFINITE("infinite", "extreme", 0.80, MagnetConfig.INFINITE_RANGE, Rarity.EPIC);

    private final String id;
    private final String speedKey;
    private final double baseSpeed;
    /**
     * Holds the config entry itself, so range() returns the current config value on each read.
     */
    private final ModConfigSpec.IntValue range;
    private final Rarity rarity;

    MagnetTier(String id, String speedKey, double baseSpeed, ModConfigSpec.IntValue range, Rarity rarity) {
        this.id = id;
        this.speedKey = speedKey;
        this.baseSpeed = baseSpeed;
        this.range = range;
        this.rarity = rarity;
    }

    /** Stable lowercase name of the tier. */
    public String id() {
        return id;
    }

    public String speedKey() {
        return speedKey;
    }

    public Rarity rarity() {
        return rarity;
    }

    public int range() {
        try {
            return range.get();
        } catch (IllegalStateException notLoaded) {
            return range.getDefault();
        }
    }

    public double speed() {
        try {
            // Effective speed is the base speed times the global multiplier: ULTIMATE's 0.32 with
            // a multiplier of 1.5 gives 0.48.
            return baseSpeed * MagnetConfig.ATTRACTION_SPEED.get();
        } catch (IllegalStateException notLoaded) {
            return baseSpeed;
        }
    }

    /** The best tier carried anywhere in the player's inventory, or null when none is present. */
    public static MagnetTier best(Player player) {
        MagnetTier best = null;
        Inventory inv = player.getInventory();
        // Every slot the inventory reports is checked, not just the hands, so a magnet anywhere in
        // it counts.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty() && s.getItem() instanceof MagnetItem m) {
                // Strict greater-than keeps the first of equal tiers. Only the tier is returned,
                // so carrying duplicates changes nothing.
                if (best == null || m.tier().ordinal() > best.ordinal()) {
                    best = m.tier();
                }
            }
        }
        return best;
    }
}
