// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
/**
 * Holds an item's registry key, translation key and an unmodifiable copy of its default
 * components, and Properties builds those components for armor, tools and weapons.
 */
public class Item implements ItemLike {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> key;
    private final String descriptionId;
    public Item(Properties properties) {
        if (properties.id == null) throw new IllegalStateException("Item id not set");
        key = properties.id;
        descriptionId = "item." + key.location().getNamespace() + "." + key.location().getPath().replace('/', '.');
        components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
    }
    @Override public Item asItem() { return this; }
    public Map<DataComponentType<?>, Object> components() { return components; }
    public String getDescriptionId() { return descriptionId; }
    public Component getName() { return Component.translatable(getDescriptionId()); }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    @Deprecated
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {}
    @Override public String toString() { return key.location().toString(); }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private ResourceKey<Item> id;
        public Properties() { components.put(DataComponents.MAX_STACK_SIZE, 64); }
        public Properties setId(ResourceKey<Item> key) { id = key; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
        public Properties durability(int max) { component(DataComponents.MAX_DAMAGE, max); component(DataComponents.DAMAGE, 0); return stacksTo(1); }
        public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, value); }
        public Properties repairable(TagKey<Item> tag) { return component(DataComponents.REPAIRABLE, tag); }
        public Properties attributes(ItemAttributeModifiers mods) { return component(DataComponents.ATTRIBUTE_MODIFIERS, mods); }
        public Properties humanoidArmor(ArmorMaterial m, ArmorType type) {
            EquipmentSlotGroup group = type.getGroup();
            Identifier mid = Identifier.withDefaultNamespace("armor." + type.getName());
            ItemAttributeModifiers.Builder b = ItemAttributeModifiers.builder()
                    .add(Attributes.ARMOR, new AttributeModifier(mid, m.defense().getOrDefault(type, 0), AttributeModifier.Operation.ADD_VALUE), group)
                    .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(mid, m.toughness(), AttributeModifier.Operation.ADD_VALUE), group);
            if (m.knockbackResistance() > 0) b.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(mid, m.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE), group);
            return durability(type.getDurability(m.durability())).enchantable(m.enchantmentValue()).repairable(m.repairIngredient()).attributes(b.build())
                    .component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), m.equipSound(), Optional.of(m.assetId())));
        }
        private Properties weapon(ToolMaterial m, float damage, float speed, Tool tool) {
            return durability(m.durability()).enchantable(m.enchantmentValue()).repairable(m.repairItems()).component(DataComponents.TOOL, tool)
                    .attributes(ItemAttributeModifiers.builder()
                            .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, damage + m.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                            .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, speed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build());
        }
        private Properties tool(ToolMaterial m, TagKey<Block> mineable, float damage, float speed) {
            var blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);
            return weapon(m, damage, speed, new Tool(List.of(Tool.Rule.deniesDrops(blocks.getOrThrow(m.incorrectBlocksForDrops())), Tool.Rule.minesAndDrops(blocks.getOrThrow(mineable), m.speed())), 1.0F, 1, true));
        }
        /**
         * Gives swords no mining rules, whereas the game's swords cut cobwebs quickly and mine
         * sword-efficient blocks faster.
         */
        public Properties sword(ToolMaterial m, float damage, float speed) { return weapon(m, damage, speed, new Tool(List.of(), 1.0F, 2, false)); }
        public Properties pickaxe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_PICKAXE, damage, speed); }
        public Properties axe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_AXE, damage, speed); }
        public Properties shovel(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_SHOVEL, damage, speed); }
        public Properties hoe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_HOE, damage, speed); }
    }
}
