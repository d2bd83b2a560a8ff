// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.storage;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
/**
 * A class writing into a plain backing map, whereas Minecraft declares ValueOutput as an
 * interface.
 */
public class ValueOutput {
    public final Map<String, Object> map;
    public ValueOutput(Map<String, Object> map) { this.map = map; }
    public ValueOutput child(String key) { Map<String, Object> m = new LinkedHashMap<>(); map.put(key, m); return new ValueOutput(m); }
    public void putString(String key, String value) { map.put(key, value); }
    public void putInt(String key, int value) { map.put(key, value); }
    public void putDouble(String key, double value) { map.put(key, value); }
    public void putFloat(String key, float value) { map.put(key, value); }
    public void putBoolean(String key, boolean value) { map.put(key, value); }
    public <T> void store(String key, Codec<T> codec, T value) { map.put(key, codec.encode(value)); }
}
