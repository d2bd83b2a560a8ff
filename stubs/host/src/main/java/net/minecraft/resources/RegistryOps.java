// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.resources;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.RegistryAccess;
public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private RegistryOps(DynamicOps<T> delegate) { this.delegate = delegate; }
    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, RegistryAccess registries) { return new RegistryOps<>(delegate); }
    @Override public T fromJava(Object value) { return delegate.fromJava(value); }
    @Override public Object toJava(T value) { return delegate.toJava(value); }
}
