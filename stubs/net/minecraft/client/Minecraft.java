// Stand-in for Minecraft's client, with the host's tick, key press and render.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Every screen gets 427 by 240 here; Minecraft passes the window's scaled size.
            screen.init(this, 427, 240);
        }
    }

    public void pressKey(int keyCode) {
        keyMappings.stream().filter(k -> k.keyCode == keyCode).forEach(k -> k.clicks++);
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        }
        // Only Post fires; NeoForge also posts ClientTickEvent.Pre.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public List<String> render() {
        GuiGraphics g = new GuiGraphics();
        if (screen != null) {
            screen.render(g, 0, 0, 0);
        }
        return g.lines;
    }
}
