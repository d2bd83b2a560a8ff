// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.network.chat;
import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
public class Language {
    private static Map<String, String> table;
    /**
     * Merges every namespace's en_us.json found on the classpath, with files read in sorted path
     * order and later files overwriting earlier keys; there is no language selection.
     */
    public static synchronized String get(String key) {
        if (table == null) table = load();
        return table.get(key);
    }
    @SuppressWarnings("unchecked")
    private static Map<String, String> load() {
        Map<String, String> out = new HashMap<>();
        Set<String> files = new TreeSet<>();
        try {
            ClassLoader cl = Language.class.getClassLoader();
            for (URL url : Collections.list(cl.getResources("assets"))) {
                if (url.getProtocol().equals("file")) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(url.toURI()))) {
                        for (Path ns : ds) files.add("assets/" + ns.getFileName() + "/lang/en_us.json");
                    }
                } else if (url.getProtocol().equals("jar")) {
                    String p = url.getPath();
                    try (JarFile jar = new JarFile(Paths.get(new URL(p.substring(0, p.indexOf('!'))).toURI()).toFile())) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.matches("assets/[^/]+/lang/en_us\\.json")).forEach(files::add);
                    }
                }
            }
            for (String f : files) for (URL u : Collections.list(cl.getResources(f))) {
                try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) { out.putAll(new Gson().fromJson(r, Map.class)); }
            }
        } catch (IOException | java.net.URISyntaxException e) { throw new IllegalStateException(e); }
        return out;
    }
}
