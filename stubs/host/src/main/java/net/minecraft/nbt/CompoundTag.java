// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.nbt;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = Codec.of(NbtOps.INSTANCE::toJava, o -> (CompoundTag) NbtOps.INSTANCE.fromJava(o));
    final Map<String, Tag> tags = new LinkedHashMap<>();
    public Tag put(String key, Tag value) { return tags.put(key, value); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public void putLong(String key, long value) { tags.put(key, new ValueTag(value)); }
    public void putBoolean(String key, boolean value) { tags.put(key, new ValueTag(value)); }
    public Optional<Long> getLong(String key) { return tags.get(key) instanceof ValueTag v && v.value() instanceof Number n ? Optional.of(n.longValue()) : Optional.empty(); }
    /**
     * Only a value stored as a Java boolean reads back here; Minecraft stores booleans as byte
     * tags, so any numeric tag under the key counts as true when it is nonzero.
     */
    public Optional<Boolean> getBoolean(String key) { return tags.get(key) instanceof ValueTag v && v.value() instanceof Boolean b ? Optional.of(b) : Optional.empty(); }
}
