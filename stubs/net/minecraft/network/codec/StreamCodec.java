// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    default <O> StreamCodec<B, O> apply(Function<StreamCodec<B, V>, StreamCodec<B, O>> operation) { return operation.apply(this); }

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    static <B, C1, C2, V> StreamCodec<B, V> composite(StreamCodec<? super B, C1> c1, Function<V, C1> g1,
            StreamCodec<? super B, C2> c2, Function<V, C2> g2, BiFunction<C1, C2, V> factory) {
        return of((buf, v) -> {
            c1.encode(buf, g1.apply(v));
            c2.encode(buf, g2.apply(v));
        }, buf -> factory.apply(c1.decode(buf), c2.decode(buf)));
    }

    static <B, C1, C2, C3, V> StreamCodec<B, V> composite(StreamCodec<? super B, C1> c1, Function<V, C1> g1,
            StreamCodec<? super B, C2> c2, Function<V, C2> g2, StreamCodec<? super B, C3> c3, Function<V, C3> g3,
            Function3<C1, C2, C3, V> factory) {
        return of((buf, v) -> {
            c1.encode(buf, g1.apply(v));
            c2.encode(buf, g2.apply(v));
            c3.encode(buf, g3.apply(v));
        }, buf -> factory.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf)));
    }
}
