// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private static final int TAG_INT = 3;
    private final Map<String, Tag> tags = new HashMap<>();

    private record IntTag(int value) implements Tag {
        public int getId() { return TAG_INT; }
        public Tag copy() { return this; }
    }

    public boolean contains(String key, int type) { return tags.containsKey(key) && tags.get(key).getId() == type; }
    public CompoundTag getCompound(String key) { return contains(key, TAG_COMPOUND) ? (CompoundTag) tags.get(key) : new CompoundTag(); }
    /**
     * Reads only int tags, where Minecraft accepts any numeric tag.
     */
    public int getInt(String key) { return contains(key, TAG_INT) ? ((IntTag) tags.get(key)).value : 0; }
    public boolean getBoolean(String key) { return getInt(key) != 0; }
    public void putInt(String key, int value) { tags.put(key, new IntTag(value)); }
    /**
     * Stored as an int tag here; Minecraft uses a byte tag.
     */
    public void putBoolean(String key, boolean value) { putInt(key, value ? 1 : 0); }
    public void put(String key, Tag tag) { tags.put(key, tag); }
    @Override public int getId() { return TAG_COMPOUND; }

    public ListTag getList(String key, int type) {
        ListTag list = contains(key, TAG_LIST) ? (ListTag) tags.get(key) : new ListTag();
        return list.isEmpty() || list.get(0).getId() == type ? list : new ListTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.put(key, tag.copy()));
        return copy;
    }
}
