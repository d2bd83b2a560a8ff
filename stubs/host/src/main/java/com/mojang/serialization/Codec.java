// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.serialization;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
public interface Codec<A> {
    Codec<String> STRING = of(v -> v, v -> (String) v);
    Codec<Integer> INT = of(v -> v, v -> ((Number) v).intValue());
    Object encode(A value);
    A decode(Object value);
    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object value) { return decoder.apply(value); }
        };
    }
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return DataResult.of(() -> ops.fromJava(encode(value))); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.of(() -> decode(ops.toJava(input))); }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), o -> to.apply(decode(o)));
    }
    default Codec<List<A>> listOf() {
        return of(list -> { List<Object> out = new ArrayList<>(); for (A a : list) out.add(encode(a)); return out; },
                o -> { List<A> out = new ArrayList<>(); for (Object x : (List<?>) o) out.add(decode(x)); return out; });
    }
    /**
     * Encoding here always writes the field, even when the value equals the default, whereas
     * DataFixerUpper leaves out a value equal to the default.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of((v, m) -> m.put(name, encode(v)), m -> m.containsKey(name) ? decode(m.get(name)) : defaultValue);
    }
}
