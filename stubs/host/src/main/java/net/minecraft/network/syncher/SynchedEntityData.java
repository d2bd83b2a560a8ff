// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Map<Integer, DataValue<?>> items;
    private final Set<Integer> dirty = new HashSet<>();
    private SynchedEntityData(Map<Integer, DataValue<?>> items) { this.items = items; }
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) if (ID_COUNTS.containsKey(c)) { id = ID_COUNTS.get(c); break; }
        // No upper bound is checked, while Minecraft throws once an id passes 254.
        ID_COUNTS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        DataValue<?> v = items.get(accessor.id());
        if (v == null) throw new IllegalArgumentException("Data value id is unknown: " + accessor.id());
        return (T) v.value();
    }
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        // The owning entity is never notified of the change, unlike Minecraft.
        if (!Objects.equals(get(accessor), value)) { items.put(accessor.id(), new DataValue<>(accessor.id(), accessor.serializer(), value)); dirty.add(accessor.id()); }
    }
    public boolean isDirty() { return !dirty.isEmpty(); }
    /**
     * Returns an empty list when nothing is dirty, where Minecraft returns null.
     */
    public List<DataValue<?>> packDirty() {
        List<DataValue<?>> out = new ArrayList<>();
        for (int id : dirty) out.add(items.get(id));
        dirty.clear();
        return out;
    }
    public List<DataValue<?>> packAll() { return new ArrayList<>(items.values()); }
    /**
     * Overwrites without a serializer check or entity notification, and accepts ids never defined.
     */
    public void assignValues(List<DataValue<?>> values) { for (DataValue<?> v : values) items.put(v.id(), v); }
    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {}
    public static class Builder {
        private final Map<Integer, DataValue<?>> items = new TreeMap<>();
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (items.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            items.put(accessor.id(), new DataValue<>(accessor.id(), accessor.serializer(), value));
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(items); }
    }
}
