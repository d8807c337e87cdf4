// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /**
     * Collects text and item ids instead of drawing, unlike GuiGraphics.
     */
    public final List<String> lines = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void renderOutline(int x, int y, int width, int height, int color) {}
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { lines.add(text.getString()); }
    public void renderItem(ItemStack stack, int x, int y) { lines.add("(" + BuiltInRegistries.ITEM.getKey(stack.getItem()) + ")"); }
}
