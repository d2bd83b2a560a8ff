// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.storage;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
/**
 * Saved data lives in the public disk map, not in data files on disk as in Minecraft.
 */
public class DimensionDataStorage {
    public final Map<Identifier, Object> disk;
    private final Map<Identifier, SavedData> cache = new HashMap<>();
    private final Map<Identifier, SavedDataType<?>> types = new HashMap<>();
    public DimensionDataStorage(Map<Identifier, Object> disk) { this.disk = disk; }
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        types.put(type.id(), type);
        return (T) cache.computeIfAbsent(type.id(), id -> disk.containsKey(id) ? type.codec().decode(disk.get(id)) : type.constructor().get());
    }
    @SuppressWarnings("unchecked")
    public void save() {
        cache.forEach((id, data) -> {
            if (!data.isDirty()) return;
            disk.put(id, ((SavedDataType<SavedData>) types.get(id)).codec().encode(data));
            data.setDirty(false);
        });
    }
}
