// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab build() { return this; }
    public Component getDisplayName() { return displayName; }
    /**
     * Calls the supplier on every call, while Minecraft's tab caches the first stack it gets.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public CreativeModeTab title(Component title) {
        displayName = title;
        return this;
    }

    public CreativeModeTab icon(Supplier<ItemStack> icon) {
        iconGenerator = icon;
        return this;
    }
}
