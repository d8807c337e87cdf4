// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
        int v = value;
        for (; (v & ~0x7F) != 0; v >>>= 7) {
            buf.writeByte(v & 0x7F | 0x80);
        }
        buf.writeByte(v);
    }, buf -> {
        int v = 0;
        // Reads bytes until one lacks the 0x80 bit, with no cap, whereas Minecraft's var-int
        // reader throws after five bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
    });

    static StreamCodec<ByteBuf, String> stringUtf8(int max) {
        return StreamCodec.of((buf, s) -> {
            checkSize(s.length(), max);
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            VAR_INT.encode(buf, bytes.length);
            buf.writeBytes(bytes);
        }, buf -> buf.readCharSequence(VAR_INT.decode(buf), StandardCharsets.UTF_8).toString());
    }

    static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list(int max) {
        return codec -> StreamCodec.of((buf, list) -> {
            checkSize(list.size(), max);
            VAR_INT.encode(buf, list.size());
            list.forEach(v -> codec.encode(buf, v));
        }, buf -> {
            List<V> list = new ArrayList<>();
            // n is not checked against max here, unlike Minecraft, which throws on a larger count.
            for (int n = VAR_INT.decode(buf); n > 0; n--) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }

    private static void checkSize(int size, int max) {
        if (size > max) {
            throw new IllegalArgumentException("Too long to encode: " + size + " > " + max);
        }
    }
}
