// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.nbt;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public Tag fromJava(Object value) {
        if (value instanceof Map<?, ?> map) {
            CompoundTag tag = new CompoundTag();
            map.forEach((k, v) -> tag.put((String) k, fromJava(v)));
            return tag;
        }
        if (value instanceof List<?> list) {
            ListTag tag = new ListTag();
            for (Object v : list) tag.add(fromJava(v));
            return tag;
        }
        // Every other value is wrapped unchanged in one generic tag, unlike Minecraft, which uses
        // a separate tag type for each primitive kind.
        return new ValueTag(value);
    }
    public Object toJava(Tag tag) {
        if (tag instanceof CompoundTag c) {
            Map<String, Object> map = new LinkedHashMap<>();
            c.tags.forEach((k, v) -> map.put(k, toJava(v)));
            return map;
        }
        if (tag instanceof ListTag l) {
            List<Object> list = new ArrayList<>();
            for (Tag v : l) list.add(toJava(v));
            return list;
        }
        return ((ValueTag) tag).value();
    }
}
