// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
public class Registry<T> implements HolderLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public Holder.Reference<T> register(ResourceKey<T> k, T value) {
        if (byId.containsKey(k.location()) && byId.get(k.location()).isBound()) throw new IllegalStateException("Duplicate registration " + k);
        Holder.Reference<T> ref = byId.computeIfAbsent(k.location(), l -> new Holder.Reference<>(k, null));
        ref.bind(value);
        byValue.put(value, k.location());
        return ref;
    }
    public T getValue(Identifier id) { Holder.Reference<T> r = byId.get(id); return r == null || !r.isBound() ? null : r.value(); }
    public Identifier getKey(T value) { return byValue.get(value); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { Identifier id = byValue.get(value); return id == null ? Optional.empty() : Optional.of(byId.get(id).key()); }
    public Holder<T> wrapAsHolder(T value) { Identifier id = byValue.get(value); return id == null ? Holder.direct(value) : byId.get(id); }
    public boolean containsKey(Identifier id) { return getValue(id) != null; }
    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byValue.isEmpty() ? Set.of() : new LinkedHashSet<>(byValue.values())); }
    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { Holder.Reference<T> r = byId.get(k.location()); return r != null && r.isBound() ? Optional.of(r) : Optional.empty(); }
    public Holder.Reference<T> getOrCreateHolder(ResourceKey<T> k) { return byId.computeIfAbsent(k.location(), l -> new Holder.Reference<>(k, null)); }
    public List<Holder.Reference<T>> listElements() { return byId.values().stream().filter(Holder.Reference::isBound).toList(); }
    @Override public Iterator<T> iterator() { return listElements().stream().map(Holder.Reference::value).iterator(); }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
