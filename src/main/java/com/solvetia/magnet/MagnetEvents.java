/*
 * Static handlers route player events into the magnet logic. After each server player's tick, the
 * attraction pass runs. Login and respawn push the saved settings to that player's client. A clone
 * copies the saved settings onto the new player entity.
 */
package com.solvetia.magnet;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Wires player lifecycle events to the magnet manager. */
public final class MagnetEvents {

    private MagnetEvents() {}

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            MagnetManager.tick(sp);
        }
    }

    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            MagnetManager.sync(sp);
        }
    }

    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Re-sync after respawn so the client reflects the restored state.
        if (event.getEntity() instanceof ServerPlayer sp) {
            MagnetManager.sync(sp);
        }
    }

    public static void onClone(PlayerEvent.Clone event) {
        // This handler has no ServerPlayer check, so it copies for whatever player pair the event
        // carries.
        MagnetData.copy(event.getOriginal(), event.getEntity());
    }
}
