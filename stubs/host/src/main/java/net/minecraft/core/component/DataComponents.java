// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import java.util.function.UnaryOperator;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
public class DataComponents {
    /**
     * Accepts any int; Minecraft limits stack size to 1 through 99 and syncs it over the network.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", b -> b.persistent(Codec.INT));
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", b -> b.persistent(Codec.INT));
    public static final DataComponentType<Integer> DAMAGE = register("damage", b -> b.persistent(Codec.INT));
    public static final DataComponentType<Integer> ENCHANTABLE = register("enchantable", b -> b.persistent(Codec.INT));
    /**
     * Stores a tag key as a string; Minecraft's repairable component is a Repairable record
     * holding an item holder set.
     */
    public static final DataComponentType<TagKey<Item>> REPAIRABLE = register("repairable", b -> b.persistent(Codec.STRING.xmap(s -> TagKey.create(Registries.ITEM, Identifier.parse(s)), t -> t.location().toString())));
    /**
     * Gets no persistent codec here, whereas Minecraft saves item names as well as syncing them.
     */
    public static final DataComponentType<Component> ITEM_NAME = register("item_name", b -> b.networkSynchronized(ComponentSerialization.STREAM_CODEC));
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", b -> b.persistent(ItemAttributeModifiers.CODEC));
    /**
     * Equippable and tool get no codecs in this stub, while Minecraft gives both persistent and
     * network codecs.
     */
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable", b -> b);
    public static final DataComponentType<Tool> TOOL = register("tool", b -> b);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", b -> b.persistent(ItemEnchantments.CODEC));
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments", b -> b.persistent(ItemEnchantments.CODEC));
    public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", b -> b.persistent(ItemContainerContents.CODEC));
    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> op) {
        DataComponentType<T> type = op.apply(DataComponentType.builder()).build();
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceKey.create(Registries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name)), type);
        return type;
    }
}
