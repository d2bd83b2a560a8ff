// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.core.registries;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
public class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Item> ITEM = byKey(Registries.ITEM);
    public static final Registry<Block> BLOCK = byKey(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = byKey(Registries.ENTITY_TYPE);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = byKey(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Attribute> ATTRIBUTE = byKey(Registries.ATTRIBUTE);
    public static final Registry<SoundEvent> SOUND_EVENT = byKey(Registries.SOUND_EVENT);
    public static final Registry<MobEffect> MOB_EFFECT = byKey(Registries.MOB_EFFECT);
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> byKey(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Any key gets an empty registry created on its first lookup in this stub, whereas
        // Minecraft's set of built-in registries is fixed when the game starts.
        return (Registry<T>) ALL.computeIfAbsent(registryKey, k -> new Registry<>((ResourceKey<Registry<Object>>) k));
    }
    public static <T> HolderGetter<T> acquireBootstrapRegistrationLookup(Registry<T> registry) { return registry; }
    static {
        net.minecraft.world.item.Items.bootstrap();
        net.minecraft.world.item.enchantment.Enchantments.bootstrap();
    }
}
