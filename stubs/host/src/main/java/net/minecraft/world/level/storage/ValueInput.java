// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.level.storage;
import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;
/**
 * A class reading from a plain backing map, whereas Minecraft declares ValueInput as an interface.
 */
public class ValueInput {
    public final Map<String, Object> map;
    public ValueInput(Map<String, Object> map) { this.map = map; }
    @SuppressWarnings("unchecked")
    public Optional<ValueInput> child(String key) { return map.get(key) instanceof Map<?, ?> m ? Optional.of(new ValueInput((Map<String, Object>) m)) : Optional.empty(); }
    public String getStringOr(String key, String fallback) { return map.get(key) instanceof String s ? s : fallback; }
    public int getIntOr(String key, int fallback) { return map.get(key) instanceof Number n ? n.intValue() : fallback; }
    public double getDoubleOr(String key, double fallback) { return map.get(key) instanceof Number n ? n.doubleValue() : fallback; }
    public float getFloatOr(String key, float fallback) { return map.get(key) instanceof Number n ? n.floatValue() : fallback; }
    public boolean getBooleanOr(String key, boolean fallback) { return map.get(key) instanceof Boolean b ? b : fallback; }
    public <T> Optional<T> read(String key, Codec<T> codec) { return map.containsKey(key) ? Optional.of(codec.decode(map.get(key))) : Optional.empty(); }
}
