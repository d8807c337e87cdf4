// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player.serverPlayer);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        LocalPlayer client = Minecraft.getInstance().player;
        if (client.serverPlayer == player) {
            deliver(PayloadRegistrar.TO_CLIENT, payload, client);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Channel<?>> channels, T payload, Player receiver) {
        PayloadRegistrar.Channel<T> channel = (PayloadRegistrar.Channel<T>) channels.get(payload.type());
        ByteBuf buf = Unpooled.buffer();
        channel.codec().encode(buf, payload);
        // Delivery is immediate: the payload is encoded, decoded and handled on the calling thread
        // before the send returns.
        channel.handler().handle(channel.codec().decode(buf), () -> receiver);
    }
}
