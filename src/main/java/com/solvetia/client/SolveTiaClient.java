/*
 * Binds two client keys and turns their presses into actions once per client tick: the toggle key
 * sends a toggle request to the server, while the GUI key opens the magnet menu locally. The key
 * mappings are registered on the mod bus and polled from the game bus, so both listeners must be
 * attached for either key to work.
 */
package com.solvetia.client;

import com.solvetia.SolveTia;
import com.solvetia.gui.MagnetScreen;
import com.solvetia.network.ActionPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-only entry point: keybindings and keypress polling.
 *
 * <p>The toggle and GUI keys are polled once per client tick via
 * {@code ClientTickEvent.Post}.</p>
 */
@Mod(value = SolveTia.MODID, dist = Dist.CLIENT)
public class SolveTiaClient {

    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.solvetia.toggle",
            InputConstants.KEY_M,
            "key.categories.solvetia");

    public static final KeyMapping GUI_KEY = new KeyMapping(
            "key.solvetia.gui",
            InputConstants.KEY_K,
            "key.categories.solvetia");

    public SolveTiaClient(IEventBus modBus, ModContainer container) {
        modBus.addListener(SolveTiaClient::registerKeys);
        NeoForge.EVENT_BUS.addListener(SolveTiaClient::onClientTick);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_KEY);
        event.register(GUI_KEY);
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player there is nothing to act on; returning early also leaves any queued
        // presses unconsumed until a player exists.
        if (mc.player == null) return;

        // Looping drains every press queued since the last tick, so two quick presses within one
        // tick send two separate toggle packets.
        while (TOGGLE_KEY.consumeClick()) {
            PacketDistributor.sendToServer(new ActionPayload(ActionPayload.TOGGLE, ""));
        }

        // Only opens from gameplay, never over another open screen.
        while (GUI_KEY.consumeClick()) {
            // The loop still drains every GUI press, but after the first one sets a screen the
            // rest do nothing, so several presses open only one menu.
            if (mc.screen == null) {
                mc.setScreen(new MagnetScreen());
            }
        }
    }
}
