package com.solvetia.network;

import com.solvetia.SolveTia;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client -> server magnet action.
 *
 * @param action one of the {@link #TOGGLE}, {@link #CYCLE_MODE},
 *               {@link #TOGGLE_HELD}, {@link #REMOVE} or {@link #CLEAR} codes.
 * @param value  extra argument for the action, at most 128 characters.
 */
public record ActionPayload(int action, String value) implements CustomPacketPayload {

    /**
     * Action codes travel as VarInts, so client and server must agree on these numbers, and
     * renumbering breaks peers running another build.
     */
    public static final int TOGGLE = 0;
    public static final int CYCLE_MODE = 1;
    public static final int TOGGLE_HELD = 2;
    public static final int REMOVE = 3;
    public static final int CLEAR = 4;

    public static final Type<ActionPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(SolveTia.MODID, "action"));

    /**
     * Fields are encoded in this order. A value over 128 characters fails to encode or decode, so
     * senders must trim it first.
     */
    public static final StreamCodec<ByteBuf, ActionPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ActionPayload::action,
            ByteBufCodecs.stringUtf8(128), ActionPayload::value,
            ActionPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
