// Stand-in for Mojang.
package com.mojang.serialization.codecs;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    public static class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
    }
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        /**
         * Handles only two fields and ignores the instance.
         */
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new Codec<>(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                a.field.encode(a.getter.apply(value), map);
                b.field.encode(b.getter.apply(value), map);
                return map;
            }, data -> constructor.apply(a.field.decode((Map<?, ?>) data), b.field.decode((Map<?, ?>) data)));
        }
    }
}
