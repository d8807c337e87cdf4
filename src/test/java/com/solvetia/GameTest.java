/*
 * Base for the tests: before each one it loads both mod classes, starts a server in a fresh
 * temporary world with an empty config and one player, and closes any client screen. Helpers fill
 * the player's first slot, spawn item entities, run server ticks and press buttons by label.
 */
package com.solvetia;

import com.solvetia.client.SolveTiaClient;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the loader joins it: a server in a temporary world, one player joined, and the client. */
public abstract class GameTest {

    protected final Minecraft mc = Minecraft.getInstance();
    protected MinecraftServer server;
    protected ServerPlayer player;
    @TempDir
    protected Path world;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load(Dist.CLIENT, SolveTia.class, SolveTiaClient.class);
        startServer("");
        // The client is one shared instance, so a screen left open by the previous test would
        // otherwise carry over.
        mc.setScreen(null);
    }

    /** A server whose config file holds this TOML, and a player joined at 0, 64, 0. */
    protected void startServer(String toml) throws Exception {
        // Tests call this again to swap in a new server and player with other config values.
        Files.createDirectories(world.resolve("serverconfig"));
        Files.writeString(world.resolve("serverconfig/solvetia-server.toml"), toml);
        server = new MinecraftServer(world);
        player = server.join(0, 64, 0);
    }

    protected ItemStack give(Item item) {
        ItemStack stack = new ItemStack(item);
        player.getInventory().setItem(0, stack);
        return stack;
    }

    protected ItemEntity drop(Item item, double x, double y) {
        ItemEntity entity = new ItemEntity(server.level, x, y, 0, new ItemStack(item));
        server.level.addFreshEntity(entity);
        return entity;
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick(player);
        }
    }

    protected void click(String label) {
        Button b = mc.screen.children().stream().filter(x -> x.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        // Clicks one pixel inside the first button whose label starts with the text, then ticks
        // the client so the screen and client events run.
        mc.screen.mouseClicked(b.x + 1, b.y + 1, 0);
        mc.tick();
    }
}
