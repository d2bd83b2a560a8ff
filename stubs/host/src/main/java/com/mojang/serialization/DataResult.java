// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package com.mojang.serialization;
import java.util.function.Supplier;
public final class DataResult<R> {
    private final R value;
    private final String error;
    private DataResult(R value, String error) { this.value = value; this.error = error; }
    static <R> DataResult<R> of(Supplier<R> result) {
        try { return new DataResult<>(result.get(), null); } catch (RuntimeException e) { return new DataResult<>(null, String.valueOf(e)); }
    }
    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }
}
