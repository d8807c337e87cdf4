// Stand-in for Minecraft's Screen, with the host's init and click.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    private final List<Button> children = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;

    protected Screen(Component title) { this.title = title; }
    protected void init() {}
    public void tick() {}
    public List<Button> children() { return children; }
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    public void onClose() { minecraft.setScreen(null); }
    public boolean isPauseScreen() { return true; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void rebuildWidgets() {
        children.clear();
        init();
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBackground(g, mouseX, mouseY, partialTick);
        // Writes each button's label in brackets as a text line; Minecraft's Screen renders its
        // widgets instead.
        children.forEach(b -> g.drawCenteredString(font, Component.literal("[" + b.getMessage().getString() + "]"), b.x + b.width / 2, b.y + 6, -1));
    }

    public boolean mouseClicked(double x, double y, int button) {
        for (Button b : children) {
            // Presses the first button under the point without checking whether it is active or
            // visible, as Minecraft's buttons do.
            if (x >= b.x && x < b.x + b.width && y >= b.y && y < b.y + b.height) {
                b.onPress();
                return true;
            }
        }
        return false;
    }
}
