// Stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;

    int getId();
    Tag copy();
    default String getAsString() { return toString(); }
}
