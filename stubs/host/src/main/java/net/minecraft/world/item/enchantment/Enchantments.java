// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.enchantment;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.equipment.Equippable;
public class Enchantments {
    private static final Predicate<ItemStack> ARMOR = s -> { Equippable e = s.get(DataComponents.EQUIPPABLE); return e != null && e.slot().getType() == EquipmentSlot.Type.HUMANOID_ARMOR; };
    private static final Predicate<ItemStack> WEAPON = s -> s.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().stream()
            .anyMatch(e -> e.attribute().equals(Attributes.ATTACK_DAMAGE) && e.slot() == EquipmentSlotGroup.MAINHAND);
    private static final Predicate<ItemStack> MINING = s -> { Tool t = s.get(DataComponents.TOOL); return t != null && !t.rules().isEmpty(); };
    private static final Predicate<ItemStack> DURABLE = ItemStack::isDamageableItem;
    private static final Predicate<ItemStack> CROSSBOW = s -> s.is(Items.CROSSBOW);
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4, 10, ARMOR);
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", 5, 10, WEAPON);
    public static final ResourceKey<Enchantment> FORTUNE = register("fortune", 3, 2, MINING);
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", 3, 5, DURABLE);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1, 2, DURABLE);
    public static final ResourceKey<Enchantment> QUICK_CHARGE = register("quick_charge", 3, 5, CROSSBOW);
    public static final ResourceKey<Enchantment> MULTISHOT = register("multishot", 1, 2, CROSSBOW);
    public static final ResourceKey<Enchantment> PIERCING = register("piercing", 4, 10, CROSSBOW);
    /**
     * Empty here, because entries register when the class loads; in Minecraft enchantments come
     * from data and bootstrap fills a registry context.
     */
    public static void bootstrap() {}
    private static ResourceKey<Enchantment> register(String name, int maxLevel, int weight, Predicate<ItemStack> supported) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
        // Each entry is built with no effect components, so EnchantmentHelper.has never finds an
        // effect on these enchantments.
        BuiltInRegistries.<Enchantment>byKey(Registries.ENCHANTMENT).register(key, new Enchantment(maxLevel, weight, supported, Set.of()));
        return key;
    }
}
