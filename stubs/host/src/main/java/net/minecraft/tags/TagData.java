// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.tags;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.Identifier;
public class TagData {
    private static final Map<TagKey<?>, Set<Identifier>> TAGS = new HashMap<>();
    public static synchronized Set<Identifier> ids(TagKey<?> tag) {
        Set<Identifier> ids = TAGS.get(tag);
        if (ids == null) { ids = new LinkedHashSet<>(); TAGS.put(tag, ids); load(tag, ids); }
        return ids;
    }
    @SuppressWarnings("unchecked")
    private static void load(TagKey<?> tag, Set<Identifier> ids) {
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath() + "/" + tag.location().getPath() + ".json";
        try {
            for (URL url : Collections.list(TagData.class.getClassLoader().getResources(file))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Map<String, Object> json = new Gson().fromJson(r, Map.class);
                    if (Boolean.TRUE.equals(json.get("replace"))) ids.clear();
                    for (Object o : (List<Object>) json.getOrDefault("values", List.of())) {
                        // An object entry is added by its id even when marked required: false and
                        // absent, where Minecraft skips such entries.
                        String s = o instanceof Map<?, ?> m ? (String) m.get("id") : (String) o;
                        if (s.startsWith("#")) ids.addAll(ids(new TagKey<>(tag.registry(), Identifier.parse(s.substring(1)))));
                        else ids.add(Identifier.parse(s));
                    }
                }
            }
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }
}
