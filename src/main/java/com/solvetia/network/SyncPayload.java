/*
 * Defines the server-to-client packet that carries a player's magnet state: an enabled flag, a
 * mode number and a list of filter strings. ModNetwork registers its handler for client play, and
 * that handler passes the three fields straight to ClientMagnetState.update, so the local cache
 * mirrors whatever the server sends.
 */
package com.solvetia.network;

import com.solvetia.SolveTia;
import com.solvetia.magnet.MagnetData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Server -> client: magnet state (enabled flag, mode and filter list). */
public record SyncPayload(boolean enabled, int mode, List<String> filter) implements CustomPacketPayload {

    public static final Type<SyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(SolveTia.MODID, "sync"));

    /**
     * On the wire the fields go in record order: a boolean, a VarInt, then a list. Each filter
     * string is capped at 128 UTF-8 characters and the list at MagnetData.MAX_FILTER entries, so
     * the codec rejects an over-long string or list.
     */
    public static final StreamCodec<ByteBuf, SyncPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SyncPayload::enabled,
            ByteBufCodecs.VAR_INT, SyncPayload::mode,
            ByteBufCodecs.stringUtf8(128).apply(ByteBufCodecs.list(MagnetData.MAX_FILTER)), SyncPayload::filter,
            SyncPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
