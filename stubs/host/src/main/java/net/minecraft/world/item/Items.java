// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
public class Items {
    /**
     * Every material here uses the iron equip sound, where the game gives chainmail, gold, diamond
     * and netherite their own. The defense maps also lack the BODY entry that the game's materials
     * carry.
     */
    private static final ArmorMaterial LEATHER_ARMOR = new ArmorMaterial(5, Map.of(ArmorType.BOOTS, 1, ArmorType.LEGGINGS, 2, ArmorType.CHESTPLATE, 3, ArmorType.HELMET, 1), 15, SoundEvents.ARMOR_EQUIP_LEATHER, 0F, 0F, ItemTags.REPAIRS_LEATHER_ARMOR, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("leather")));
    private static final ArmorMaterial CHAINMAIL_ARMOR = new ArmorMaterial(15, Map.of(ArmorType.BOOTS, 1, ArmorType.LEGGINGS, 4, ArmorType.CHESTPLATE, 5, ArmorType.HELMET, 2), 12, SoundEvents.ARMOR_EQUIP_IRON, 0F, 0F, ItemTags.IRON_TOOL_MATERIALS, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("chainmail")));
    private static final ArmorMaterial IRON_ARMOR = new ArmorMaterial(15, Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2), 9, SoundEvents.ARMOR_EQUIP_IRON, 0F, 0F, ItemTags.IRON_TOOL_MATERIALS, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("iron")));
    private static final ArmorMaterial GOLDEN_ARMOR = new ArmorMaterial(7, Map.of(ArmorType.BOOTS, 1, ArmorType.LEGGINGS, 3, ArmorType.CHESTPLATE, 5, ArmorType.HELMET, 2), 25, SoundEvents.ARMOR_EQUIP_IRON, 0F, 0F, ItemTags.GOLD_TOOL_MATERIALS, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("gold")));
    private static final ArmorMaterial DIAMOND_ARMOR = new ArmorMaterial(33, Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3), 10, SoundEvents.ARMOR_EQUIP_IRON, 2F, 0F, ItemTags.DIAMOND_TOOL_MATERIALS, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("diamond")));
    private static final ArmorMaterial NETHERITE_ARMOR = new ArmorMaterial(37, Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3), 15, SoundEvents.ARMOR_EQUIP_IRON, 3F, 0.1F, ItemTags.NETHERITE_TOOL_MATERIALS, ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace("netherite")));
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item EMERALD = register("emerald", new Item.Properties());
    public static final Item AMETHYST_SHARD = register("amethyst_shard", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item WHITE_BANNER = register("white_banner", new Item.Properties().stacksTo(16));
    /**
     * This totem has no DEATH_PROTECTION component, which the game's totem carries, so nothing on
     * it marks it as saving its holder from death.
     */
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item.Properties().stacksTo(1));
    public static final Item SHIELD = register("shield", new Item.Properties().durability(336), 72000);
    public static final Item BOW = register("bow", new Item.Properties().durability(384).enchantable(1), 72000);
    public static final Item CROSSBOW = register("crossbow", new Item.Properties().durability(465).enchantable(1), 25);
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1).component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY));
    public static final Item STONE_SWORD = register("stone_sword", new Item.Properties().sword(ToolMaterial.STONE, 3F, -2.4F));
    /**
     * Axes and the shovel are built as plain Item instances. The game builds them as AxeItem and
     * ShovelItem, which add block interactions.
     */
    public static final Item STONE_AXE = register("stone_axe", new Item.Properties().axe(ToolMaterial.STONE, 7F, -3.2F));
    public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().sword(ToolMaterial.IRON, 3F, -2.4F));
    public static final Item IRON_AXE = register("iron_axe", new Item.Properties().axe(ToolMaterial.IRON, 6F, -3.1F));
    public static final Item IRON_SHOVEL = register("iron_shovel", new Item.Properties().shovel(ToolMaterial.IRON, 1.5F, -3.0F));
    public static final Item GOLDEN_SWORD = register("golden_sword", new Item.Properties().sword(ToolMaterial.GOLD, 3F, -2.4F));
    public static final Item GOLDEN_AXE = register("golden_axe", new Item.Properties().axe(ToolMaterial.GOLD, 6F, -3.0F));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().sword(ToolMaterial.DIAMOND, 3F, -2.4F));
    public static final Item DIAMOND_AXE = register("diamond_axe", new Item.Properties().axe(ToolMaterial.DIAMOND, 5F, -3.0F));
    public static final Item NETHERITE_SWORD = register("netherite_sword", new Item.Properties().sword(ToolMaterial.NETHERITE, 3F, -2.4F));
    public static final Item LEATHER_HELMET = register("leather_helmet", new Item.Properties().humanoidArmor(LEATHER_ARMOR, ArmorType.HELMET));
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", new Item.Properties().humanoidArmor(LEATHER_ARMOR, ArmorType.CHESTPLATE));
    public static final Item LEATHER_LEGGINGS = register("leather_leggings", new Item.Properties().humanoidArmor(LEATHER_ARMOR, ArmorType.LEGGINGS));
    public static final Item LEATHER_BOOTS = register("leather_boots", new Item.Properties().humanoidArmor(LEATHER_ARMOR, ArmorType.BOOTS));
    public static final Item CHAINMAIL_HELMET = register("chainmail_helmet", new Item.Properties().humanoidArmor(CHAINMAIL_ARMOR, ArmorType.HELMET));
    public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate", new Item.Properties().humanoidArmor(CHAINMAIL_ARMOR, ArmorType.CHESTPLATE));
    public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings", new Item.Properties().humanoidArmor(CHAINMAIL_ARMOR, ArmorType.LEGGINGS));
    public static final Item CHAINMAIL_BOOTS = register("chainmail_boots", new Item.Properties().humanoidArmor(CHAINMAIL_ARMOR, ArmorType.BOOTS));
    public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().humanoidArmor(IRON_ARMOR, ArmorType.HELMET));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item.Properties().humanoidArmor(IRON_ARMOR, ArmorType.CHESTPLATE));
    public static final Item IRON_LEGGINGS = register("iron_leggings", new Item.Properties().humanoidArmor(IRON_ARMOR, ArmorType.LEGGINGS));
    public static final Item IRON_BOOTS = register("iron_boots", new Item.Properties().humanoidArmor(IRON_ARMOR, ArmorType.BOOTS));
    public static final Item GOLDEN_HELMET = register("golden_helmet", new Item.Properties().humanoidArmor(GOLDEN_ARMOR, ArmorType.HELMET));
    public static final Item GOLDEN_CHESTPLATE = register("golden_chestplate", new Item.Properties().humanoidArmor(GOLDEN_ARMOR, ArmorType.CHESTPLATE));
    public static final Item GOLDEN_LEGGINGS = register("golden_leggings", new Item.Properties().humanoidArmor(GOLDEN_ARMOR, ArmorType.LEGGINGS));
    public static final Item GOLDEN_BOOTS = register("golden_boots", new Item.Properties().humanoidArmor(GOLDEN_ARMOR, ArmorType.BOOTS));
    public static final Item DIAMOND_HELMET = register("diamond_helmet", new Item.Properties().humanoidArmor(DIAMOND_ARMOR, ArmorType.HELMET));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item.Properties().humanoidArmor(DIAMOND_ARMOR, ArmorType.CHESTPLATE));
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", new Item.Properties().humanoidArmor(DIAMOND_ARMOR, ArmorType.LEGGINGS));
    public static final Item DIAMOND_BOOTS = register("diamond_boots", new Item.Properties().humanoidArmor(DIAMOND_ARMOR, ArmorType.BOOTS));
    public static final Item NETHERITE_HELMET = register("netherite_helmet", new Item.Properties().humanoidArmor(NETHERITE_ARMOR, ArmorType.HELMET));
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new Item.Properties().humanoidArmor(NETHERITE_ARMOR, ArmorType.CHESTPLATE));
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", new Item.Properties().humanoidArmor(NETHERITE_ARMOR, ArmorType.LEGGINGS));
    public static final Item NETHERITE_BOOTS = register("netherite_boots", new Item.Properties().humanoidArmor(NETHERITE_ARMOR, ArmorType.BOOTS));
    public static void bootstrap() {}
    private static Item register(String name, Item.Properties p) { return register(name, p, 0); }
    private static Item register(String name, Item.Properties p, int useDuration) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        // Any nonzero use duration gives an anonymous Item that only fixes getUseDuration. The
        // game's shield, bow and crossbow have their own item classes with use and release
        // behaviour, which these lack.
        Item item = useDuration == 0 ? new Item(p.setId(key)) : new Item(p.setId(key)) {
            @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return useDuration; }
        };
        BuiltInRegistries.ITEM.register(key, item);
        return item;
    }
}
