package com.solvetia.network;

import com.solvetia.magnet.ClientMagnetState;
import com.solvetia.magnet.MagnetManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers and wires up this mod's client/server payloads. */
public final class ModNetwork {

    private ModNetwork() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // Payload protocol version. Peers that register a different version string do not match,
        // so bump it whenever a payload's wire format changes.
        PayloadRegistrar registrar = event.registrar("1");

        // Client -> server: user actions on a magnet.
        registrar.playToServer(ActionPayload.TYPE, ActionPayload.CODEC, (payload, ctx) -> {
            Player player = ctx.player();
            // Only server-side players are handled, and anything else is dropped without a reply.
            if (player instanceof ServerPlayer sp) {
                MagnetManager.handle(sp, payload);
            }
        });

        // Server -> client: refresh the locally cached magnet state.
        registrar.playToClient(SyncPayload.TYPE, SyncPayload.CODEC, (payload, ctx) ->
                ClientMagnetState.update(payload.enabled(), payload.mode(), payload.filter()));
    }
}
