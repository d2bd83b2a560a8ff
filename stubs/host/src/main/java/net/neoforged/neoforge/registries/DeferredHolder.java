// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.registries;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
/**
 * Holds a key and the holder that DeferredRegister binds to it; unlike NeoForge, it never resolves
 * the key from the registry itself.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> holder;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    void bind(Holder<R> holder) { this.holder = holder; }
    public R value() {
        if (holder == null) throw new IllegalStateException("Registry object not bound yet: " + key);
        return holder.value();
    }
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }
    public Identifier getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
