// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
public interface MapCodec<A> {
    /**
     * Writes into a plain Java map, while DataFixerUpper's MapCodec encodes through DynamicOps and
     * decodes to a DataResult.
     */
    void encode(A value, Map<String, Object> map);
    A decode(Map<String, Object> map);
    static <A> MapCodec<A> of(BiConsumer<A, Map<String, Object>> encoder, Function<Map<String, Object>, A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, Map<String, Object> map) { encoder.accept(value, map); }
            public A decode(Map<String, Object> map) { return decoder.apply(map); }
        };
    }
    static <A> MapCodec<A> unit(A value) { return of((v, m) -> {}, m -> value); }
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    @SuppressWarnings("unchecked")
    default Codec<A> codec() {
        return Codec.of(v -> { Map<String, Object> m = new LinkedHashMap<>(); encode(v, m); return m; }, o -> decode((Map<String, Object>) o));
    }
}
