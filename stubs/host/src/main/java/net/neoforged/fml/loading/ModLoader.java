// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.fml.loading;
import com.mojang.serialization.MapCodec;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.GuiHandlerRegistration;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
public final class ModLoader {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> SPECIAL_RENDERERS = new LinkedHashMap<>();
    public static final GuiHandlerRegistration JEI_GUI_HANDLERS = new GuiHandlerRegistration();
    private static boolean loaded;
    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        // One bus is shared by every mod found, whereas NeoForge gives each mod container its own
        // event bus.
        IEventBus modBus = BusBuilder.builder().build();
        Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            URL toml = tomls.nextElement();
            String text;
            try (InputStream in = toml.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) continue;
            ModContainer container = new ModContainer(id.group(1), modBus);
            MODS.put(container.getModId(), container);
            for (Class<?> c : modClasses(toml, mixinPackages(text))) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(dist)) subscribe(c, modBus);
                if (c.isAnnotationPresent(Mod.class)) construct(c, modBus, container, dist);
                // Only registerGuiHandlers is called on JEI plugins, while JEI itself also calls
                // the plugin's other registration methods.
                if (c.isAnnotationPresent(JeiPlugin.class) && dist == Dist.CLIENT) ((IModPlugin) c.getDeclaredConstructor().newInstance()).registerGuiHandlers(JEI_GUI_HANDLERS);
            }
        }
        // Only these six registries get a RegisterEvent, where NeoForge posts one for every
        // registry.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.DATA_COMPONENT_TYPE, Registries.ENTITY_TYPE, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES)) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
            modBus.post(new RegisterSpecialModelRendererEvent(SPECIAL_RENDERERS));
        }
    }
    private static List<String> mixinPackages(String toml) throws IOException {
        List<String> packages = new ArrayList<>();
        Matcher config = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        while (config.find()) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream(config.group(1))) {
                Matcher pkg = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (pkg.find()) packages.add(pkg.group(1) + ".");
            }
        }
        return packages;
    }
    private static List<Class<?>> modClasses(URL toml, List<String> skipped) throws Exception {
        String url = toml.toString();
        String rootUrl = url.substring(0, url.length() - "META-INF/neoforge.mods.toml".length());
        Path root;
        if (rootUrl.startsWith("jar:")) root = FileSystems.newFileSystem(Path.of(new URL(rootUrl.substring(4, rootUrl.length() - 2)).toURI())).getPath("/");
        else root = Path.of(new URL(rootUrl).toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Class names containing $ are dropped, so nested classes are never subscribed or
            // constructed, unlike NeoForge, which also honours @EventBusSubscriber on nested
            // classes.
            names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.').replace('\\', '.')).sorted().toList();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (skipped.stream().noneMatch(name::startsWith)) classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
        }
        return classes;
    }
    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container, Dist dist) throws Exception {
        Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
        // Constructor parameters other than IEventBus, ModContainer and Dist get null, where
        // NeoForge rejects a mod constructor with an unsupported argument type.
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
        ctor.setAccessible(true);
        ctor.newInstance(args);
    }
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c, IEventBus modBus) {
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
            Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
            m.setAccessible(true);
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(sub.priority(), sub.receiveCanceled(), (Class<Event>) type, e -> {
                try { m.invoke(null, e); } catch (ReflectiveOperationException ex) { throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex); }
            });
        }
    }
}
