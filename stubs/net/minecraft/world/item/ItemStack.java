// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    public boolean enchanted;

    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }
    /**
     * Ignores enchantment, which raises rarity in Minecraft.
     */
    public Rarity getRarity() { return item.properties.rarity; }
    public int getMaxStackSize() { return item.properties.maxStackSize; }
    public boolean isEnchanted() { return enchanted; }
}
