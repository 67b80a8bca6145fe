// Stand-in for Mojang.
package com.mojang.serialization;
import java.util.function.Function;
public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    /**
     * Decoding only casts, so a wrong type throws ClassCastException here, where the library's
     * codecs return an error result.
     */
    public static final Codec<String> STRING = new Codec<>(v -> v, d -> (String) d);
    public static final Codec<Long> LONG = new Codec<>(v -> v, d -> (Long) d);
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
