// Stand-in for Mojang.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;
public record MapCodec<A>(String name, Codec<A> codec) {
    public void encode(A value, Map<String, Object> map) { map.put(name, codec.encoder().apply(value)); }
    /**
     * A missing key gives null here, where the library's MapCodec returns an error result.
     */
    public A decode(Map<?, ?> map) { return map.containsKey(name) ? codec.decoder().apply(map.get(name)) : null; }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
