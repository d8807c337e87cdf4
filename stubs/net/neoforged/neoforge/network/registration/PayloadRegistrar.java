// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /**
     * Registrations go into these static maps, shared by every registrar and keyed by payload
     * type, instead of NeoForge's network registry.
     */
    public static final Map<Type<?>, Channel<?>> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();

    public record Channel<T>(StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new Channel<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new Channel<>(codec, handler));
        return this;
    }
}
