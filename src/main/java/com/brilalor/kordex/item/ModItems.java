/*
 * Declares the kordex items on one NeoForge deferred item register: gloves, a belt, armor
 * upgrades, a visor, spawn eggs, metal materials, armor sets, tools, dolabras, ore and storage
 * block items, and mob part drops. Each public static field queues an entry whose supplier builds
 * the Item only when the item registry event fires. The field initializers run in textual order
 * when the class loads, but no Item exists until register has attached ITEMS to the mod event bus
 * and that event has run. Private helpers turn a name plus a few numbers into Item.Properties, and
 * the public registerDolabra builds a multi-block tool with its own rules and attack modifiers.
 * Every helper repeats the registered name in the item's resource key, and the block item
 * suppliers read ModBlocks entries, so those blocks must already be registered when the suppliers
 * run.
 */
package com.brilalor.kordex.item;

import com.brilalor.kordex.block.ModBlocks;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. Touching any member loads the class, and every field initializer below
 * runs during that one class initialization, so every entry is queued at once.
 */
public class ModItems {
   /**
    * Must stay the first field. The initializers below call ITEMS.register in textual order, and a
    * field placed above this one would find ITEMS still null and throw while the class loads. The
    * namespace literal here is repeated by hand in every Identifier built below, so the two must
    * change together.
    */
   public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("kordex");

   /**
    * The glove arguments are armor, attack damage and block break speed, and registerGlove adds
    * each one flat. Leather gives +0.5 armor and zero for the other two, and those two modifiers
    * are still attached with value 0.0.
    */
   public static final DeferredItem<GloveItem> LEATHER_GLOVES =
         registerGlove("leather_gloves", 0.5, 0.0, 0.0);

   /**
    * Chainmail, copper, golden and zinc gloves share identical values, 1.0 / 0.5 / 0.05. They
    * differ only in their registered name and in the modifier ids derived from it.
    */
   public static final DeferredItem<GloveItem> CHAINMAIL_GLOVES =
         registerGlove("chainmail_gloves", 1.0, 0.5, 0.05);

   public static final DeferredItem<GloveItem> COPPER_GLOVES =
         registerGlove("copper_gloves", 1.0, 0.5, 0.05);

   /**
    * For iron_gloves the three modifiers are kordex:iron_gloves_armor +1.5,
    * kordex:iron_gloves_damage +1.0 and kordex:iron_gloves_speed +0.1.
    */
   public static final DeferredItem<GloveItem> IRON_GLOVES =
         registerGlove("iron_gloves", 1.5, 1.0, 0.1);

   public static final DeferredItem<GloveItem> GOLDEN_GLOVES =
         registerGlove("golden_gloves", 1.0, 0.5, 0.05);

   public static final DeferredItem<GloveItem> DIAMOND_GLOVES =
         registerGlove("diamond_gloves", 2.0, 1.5, 0.15);

   public static final DeferredItem<GloveItem> NETHERITE_GLOVES =
         registerGlove("netherite_gloves", 2.5, 2.0, 0.2);

   public static final DeferredItem<GloveItem> ALUMINUM_GLOVES =
         registerGlove("aluminum_gloves", 1.0, 0.5, 0.08);

   public static final DeferredItem<GloveItem> ZINC_GLOVES =
         registerGlove("zinc_gloves", 1.0, 0.5, 0.05);

   /**
    * Lead matches nickel's 1.5 armor and gives more damage, 1.2 against 1.0, but only 0.05 break
    * speed against nickel's 0.1.
    */
   public static final DeferredItem<GloveItem> LEAD_GLOVES =
         registerGlove("lead_gloves", 1.5, 1.2, 0.05);

   public static final DeferredItem<GloveItem> NICKEL_GLOVES =
         registerGlove("nickel_gloves", 1.5, 1.0, 0.1);

   public static final DeferredItem<GloveItem> CHROMIUM_GLOVES =
         registerGlove("chromium_gloves", 1.8, 1.2, 0.12);

   public static final DeferredItem<GloveItem> SILVER_GLOVES =
         registerGlove("silver_gloves", 1.2, 0.8, 0.1);

   public static final DeferredItem<GloveItem> PLATINUM_GLOVES =
         registerGlove("platinum_gloves", 1.8, 1.0, 0.1);

   /**
    * Cobalt shares diamond's 2.0 armor and 1.5 damage and differs only in break speed, 0.18
    * against 0.15.
    */
   public static final DeferredItem<GloveItem> COBALT_GLOVES =
         registerGlove("cobalt_gloves", 2.0, 1.5, 0.18);

   public static final DeferredItem<GloveItem> TITANIUM_GLOVES =
         registerGlove("titanium_gloves", 2.2, 1.5, 0.12);

   /**
    * Tungsten equals netherite gloves in armor and damage, 2.5 and 2.0, and trails in break speed
    * at 0.15 against 0.2.
    */
   public static final DeferredItem<GloveItem> TUNGSTEN_GLOVES =
         registerGlove("tungsten_gloves", 2.5, 2.0, 0.15);

   /**
    * Osmium carries the largest value of the glove set for all three attributes: 3.0 armor, 2.5
    * damage and 0.25 break speed.
    */
   public static final DeferredItem<GloveItem> OSMIUM_GLOVES =
         registerGlove("osmium_gloves", 3.0, 2.5, 0.25);

   /**
    * The belt starts with an empty CONTAINER component, so every new belt stack already has
    * container contents instead of none. Stack size 1 keeps two belts from merging into one stack.
    */
   public static final DeferredItem<BeltItem> LEATHER_BELT = ITEMS.register("leather_belt", () -> {
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", "leather_belt"));
      return new BeltItem(new Item.Properties().setId(key).stacksTo(1).component(DataComponents.CONTAINER, ItemContainerContents.EMPTY));
   });

   /**
    * Each upgrade's tooltip text comes from four language keys under item.kordex.<name>, for
    * example item.kordex.pauldrons_upgrade.upgrade_desc, so every new upgrade needs those four
    * entries in the language files.
    */
   public static final DeferredItem<ArmorUpgradeItem> PAULDRONS_UPGRADE =
         registerUpgrade("pauldrons_upgrade", "chestplate", EquipmentSlotGroup.CHEST);

   public static final DeferredItem<ArmorUpgradeItem> PLACKART_UPGRADE =
         registerUpgrade("plackart_upgrade", "chestplate", EquipmentSlotGroup.CHEST);

   /**
    * Two upgrades are registered with chestplate arguments, two with leggings, and one each with
    * boots and helmet. All six are built by registerUpgrade.
    */
   public static final DeferredItem<ArmorUpgradeItem> POLEYNS_UPGRADE =
         registerUpgrade("poleyns_upgrade", "leggings", EquipmentSlotGroup.LEGS);

   public static final DeferredItem<ArmorUpgradeItem> TASSETS_UPGRADE =
         registerUpgrade("tassets_upgrade", "leggings", EquipmentSlotGroup.LEGS);

   public static final DeferredItem<ArmorUpgradeItem> SABATONS_UPGRADE =
         registerUpgrade("sabatons_upgrade", "boots", EquipmentSlotGroup.FEET);

   public static final DeferredItem<ArmorUpgradeItem> APEX_MODULE_UPGRADE =
         registerUpgrade("apex_module_upgrade", "helmet", EquipmentSlotGroup.HEAD);

   /**
    * Only the id and a stack size of 1 are set; the visor gets no components here.
    */
   public static final DeferredItem<VisorItem> VISOR = ITEMS.register("visor", () -> {
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", "visor"));
      return new VisorItem(new Item.Properties().setId(key).stacksTo(1));
   });

   /**
    * Both spawn eggs receive nothing but their id, so they keep the default stack size, and which
    * entity they spawn is not set through these properties.
    */
   public static final DeferredItem<CustomSpawnEggItem> FORMALITIES_CONE_SPAWN_EGG = ITEMS.register("formalities_cone_spawn_egg", () -> {
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", "formalities_cone_spawn_egg"));
      return new CustomSpawnEggItem(new Item.Properties().setId(key));
   });

   public static final DeferredItem<DeveloperSpawnEggItem> DEVELOPER_SPAWN_EGG = ITEMS.register("developer_spawn_egg", () -> {
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", "developer_spawn_egg"));
      return new DeveloperSpawnEggItem(new Item.Properties().setId(key));
   });

   /**
    * registerSimpleItem builds a plain Item with default properties and its id already set, so no
    * key has to be built by hand as in the suppliers above.
    */
   public static final DeferredItem<Item> FORMALITIES_CORE = ITEMS.registerSimpleItem("formalities_core");

   /**
    * Built as a ConeItem, the class KordexHandHandler's cone branch tests for. The key literal
    * here must keep matching the registered name.
    */
   public static final DeferredItem<Item> CONE = ITEMS.register("cone", () -> {
      // The field is typed DeferredItem<Item>, so CONE.get() returns Item, and callers reach
      // ConeItem members only through a type test or a cast.
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", "cone"));
      return new ConeItem(new Item.Properties().setId(key));
   });

   /**
    * Each of the eleven metals gets the same three plain items: ingot, nugget and raw form. All
    * are made with registerSimpleItem and have only default properties.
    */
   public static final DeferredItem<Item> ALUMINUM_INGOT = ITEMS.registerSimpleItem("aluminum_ingot");
   public static final DeferredItem<Item> ALUMINUM_NUGGET = ITEMS.registerSimpleItem("aluminum_nugget");
   public static final DeferredItem<Item> RAW_ALUMINUM = ITEMS.registerSimpleItem("raw_aluminum");

   public static final DeferredItem<Item> ZINC_INGOT = ITEMS.registerSimpleItem("zinc_ingot");
   public static final DeferredItem<Item> ZINC_NUGGET = ITEMS.registerSimpleItem("zinc_nugget");
   public static final DeferredItem<Item> RAW_ZINC = ITEMS.registerSimpleItem("raw_zinc");

   public static final DeferredItem<Item> LEAD_INGOT = ITEMS.registerSimpleItem("lead_ingot");
   public static final DeferredItem<Item> LEAD_NUGGET = ITEMS.registerSimpleItem("lead_nugget");
   public static final DeferredItem<Item> RAW_LEAD = ITEMS.registerSimpleItem("raw_lead");

   public static final DeferredItem<Item> NICKEL_INGOT = ITEMS.registerSimpleItem("nickel_ingot");
   public static final DeferredItem<Item> NICKEL_NUGGET = ITEMS.registerSimpleItem("nickel_nugget");
   public static final DeferredItem<Item> RAW_NICKEL = ITEMS.registerSimpleItem("raw_nickel");

   public static final DeferredItem<Item> CHROMIUM_INGOT = ITEMS.registerSimpleItem("chromium_ingot");
   public static final DeferredItem<Item> CHROMIUM_NUGGET = ITEMS.registerSimpleItem("chromium_nugget");
   public static final DeferredItem<Item> RAW_CHROMIUM = ITEMS.registerSimpleItem("raw_chromium");

   public static final DeferredItem<Item> SILVER_INGOT = ITEMS.registerSimpleItem("silver_ingot");
   public static final DeferredItem<Item> SILVER_NUGGET = ITEMS.registerSimpleItem("silver_nugget");
   public static final DeferredItem<Item> RAW_SILVER = ITEMS.registerSimpleItem("raw_silver");

   public static final DeferredItem<Item> PLATINUM_INGOT = ITEMS.registerSimpleItem("platinum_ingot");
   public static final DeferredItem<Item> PLATINUM_NUGGET = ITEMS.registerSimpleItem("platinum_nugget");
   public static final DeferredItem<Item> RAW_PLATINUM = ITEMS.registerSimpleItem("raw_platinum");

   public static final DeferredItem<Item> COBALT_INGOT = ITEMS.registerSimpleItem("cobalt_ingot");
   public static final DeferredItem<Item> COBALT_NUGGET = ITEMS.registerSimpleItem("cobalt_nugget");
   public static final DeferredItem<Item> RAW_COBALT = ITEMS.registerSimpleItem("raw_cobalt");

   public static final DeferredItem<Item> TITANIUM_INGOT = ITEMS.registerSimpleItem("titanium_ingot");
   public static final DeferredItem<Item> TITANIUM_NUGGET = ITEMS.registerSimpleItem("titanium_nugget");
   public static final DeferredItem<Item> RAW_TITANIUM = ITEMS.registerSimpleItem("raw_titanium");

   public static final DeferredItem<Item> TUNGSTEN_INGOT = ITEMS.registerSimpleItem("tungsten_ingot");
   public static final DeferredItem<Item> TUNGSTEN_NUGGET = ITEMS.registerSimpleItem("tungsten_nugget");
   public static final DeferredItem<Item> RAW_TUNGSTEN = ITEMS.registerSimpleItem("raw_tungsten");

   public static final DeferredItem<Item> OSMIUM_INGOT = ITEMS.registerSimpleItem("osmium_ingot");
   public static final DeferredItem<Item> OSMIUM_NUGGET = ITEMS.registerSimpleItem("osmium_nugget");
   public static final DeferredItem<Item> RAW_OSMIUM = ITEMS.registerSimpleItem("raw_osmium");

   /**
    * Armor pieces are plain Item instances. humanoidArmor sets each one up as wearable in the slot
    * its ArmorType names, using the given material, so the four pieces of one metal differ only in
    * type and name.
    */
   public static final DeferredItem<Item> ALUMINUM_HELMET =
         registerArmor("aluminum_helmet", ModArmorMaterials.ALUMINUM, ArmorType.HELMET);

   public static final DeferredItem<Item> ALUMINUM_CHESTPLATE =
         registerArmor("aluminum_chestplate", ModArmorMaterials.ALUMINUM, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> ALUMINUM_LEGGINGS =
         registerArmor("aluminum_leggings", ModArmorMaterials.ALUMINUM, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> ALUMINUM_BOOTS =
         registerArmor("aluminum_boots", ModArmorMaterials.ALUMINUM, ArmorType.BOOTS);

   public static final DeferredItem<Item> ZINC_HELMET =
         registerArmor("zinc_helmet", ModArmorMaterials.ZINC, ArmorType.HELMET);

   public static final DeferredItem<Item> ZINC_CHESTPLATE =
         registerArmor("zinc_chestplate", ModArmorMaterials.ZINC, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> ZINC_LEGGINGS =
         registerArmor("zinc_leggings", ModArmorMaterials.ZINC, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> ZINC_BOOTS =
         registerArmor("zinc_boots", ModArmorMaterials.ZINC, ArmorType.BOOTS);

   public static final DeferredItem<Item> LEAD_HELMET =
         registerArmor("lead_helmet", ModArmorMaterials.LEAD, ArmorType.HELMET);

   public static final DeferredItem<Item> LEAD_CHESTPLATE =
         registerArmor("lead_chestplate", ModArmorMaterials.LEAD, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> LEAD_LEGGINGS =
         registerArmor("lead_leggings", ModArmorMaterials.LEAD, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> LEAD_BOOTS =
         registerArmor("lead_boots", ModArmorMaterials.LEAD, ArmorType.BOOTS);

   public static final DeferredItem<Item> NICKEL_HELMET =
         registerArmor("nickel_helmet", ModArmorMaterials.NICKEL, ArmorType.HELMET);

   public static final DeferredItem<Item> NICKEL_CHESTPLATE =
         registerArmor("nickel_chestplate", ModArmorMaterials.NICKEL, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> NICKEL_LEGGINGS =
         registerArmor("nickel_leggings", ModArmorMaterials.NICKEL, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> NICKEL_BOOTS =
         registerArmor("nickel_boots", ModArmorMaterials.NICKEL, ArmorType.BOOTS);

   public static final DeferredItem<Item> CHROMIUM_HELMET =
         registerArmor("chromium_helmet", ModArmorMaterials.CHROMIUM, ArmorType.HELMET);

   public static final DeferredItem<Item> CHROMIUM_CHESTPLATE =
         registerArmor("chromium_chestplate", ModArmorMaterials.CHROMIUM, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> CHROMIUM_LEGGINGS =
         registerArmor("chromium_leggings", ModArmorMaterials.CHROMIUM, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> CHROMIUM_BOOTS =
         registerArmor("chromium_boots", ModArmorMaterials.CHROMIUM, ArmorType.BOOTS);

   public static final DeferredItem<Item> SILVER_HELMET =
         registerArmor("silver_helmet", ModArmorMaterials.SILVER, ArmorType.HELMET);

   public static final DeferredItem<Item> SILVER_CHESTPLATE =
         registerArmor("silver_chestplate", ModArmorMaterials.SILVER, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> SILVER_LEGGINGS =
         registerArmor("silver_leggings", ModArmorMaterials.SILVER, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> SILVER_BOOTS =
         registerArmor("silver_boots", ModArmorMaterials.SILVER, ArmorType.BOOTS);

   public static final DeferredItem<Item> PLATINUM_HELMET =
         registerArmor("platinum_helmet", ModArmorMaterials.PLATINUM, ArmorType.HELMET);

   public static final DeferredItem<Item> PLATINUM_CHESTPLATE =
         registerArmor("platinum_chestplate", ModArmorMaterials.PLATINUM, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> PLATINUM_LEGGINGS =
         registerArmor("platinum_leggings", ModArmorMaterials.PLATINUM, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> PLATINUM_BOOTS =
         registerArmor("platinum_boots", ModArmorMaterials.PLATINUM, ArmorType.BOOTS);

   public static final DeferredItem<Item> COBALT_HELMET =
         registerArmor("cobalt_helmet", ModArmorMaterials.COBALT, ArmorType.HELMET);

   public static final DeferredItem<Item> COBALT_CHESTPLATE =
         registerArmor("cobalt_chestplate", ModArmorMaterials.COBALT, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> COBALT_LEGGINGS =
         registerArmor("cobalt_leggings", ModArmorMaterials.COBALT, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> COBALT_BOOTS =
         registerArmor("cobalt_boots", ModArmorMaterials.COBALT, ArmorType.BOOTS);

   public static final DeferredItem<Item> TITANIUM_HELMET =
         registerArmor("titanium_helmet", ModArmorMaterials.TITANIUM, ArmorType.HELMET);

   public static final DeferredItem<Item> TITANIUM_CHESTPLATE =
         registerArmor("titanium_chestplate", ModArmorMaterials.TITANIUM, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> TITANIUM_LEGGINGS =
         registerArmor("titanium_leggings", ModArmorMaterials.TITANIUM, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> TITANIUM_BOOTS =
         registerArmor("titanium_boots", ModArmorMaterials.TITANIUM, ArmorType.BOOTS);

   public static final DeferredItem<Item> TUNGSTEN_HELMET =
         registerArmor("tungsten_helmet", ModArmorMaterials.TUNGSTEN, ArmorType.HELMET);

   public static final DeferredItem<Item> TUNGSTEN_CHESTPLATE =
         registerArmor("tungsten_chestplate", ModArmorMaterials.TUNGSTEN, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> TUNGSTEN_LEGGINGS =
         registerArmor("tungsten_leggings", ModArmorMaterials.TUNGSTEN, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> TUNGSTEN_BOOTS =
         registerArmor("tungsten_boots", ModArmorMaterials.TUNGSTEN, ArmorType.BOOTS);

   public static final DeferredItem<Item> OSMIUM_HELMET =
         registerArmor("osmium_helmet", ModArmorMaterials.OSMIUM, ArmorType.HELMET);

   public static final DeferredItem<Item> OSMIUM_CHESTPLATE =
         registerArmor("osmium_chestplate", ModArmorMaterials.OSMIUM, ArmorType.CHESTPLATE);

   public static final DeferredItem<Item> OSMIUM_LEGGINGS =
         registerArmor("osmium_leggings", ModArmorMaterials.OSMIUM, ArmorType.LEGGINGS);

   public static final DeferredItem<Item> OSMIUM_BOOTS =
         registerArmor("osmium_boots", ModArmorMaterials.OSMIUM, ArmorType.BOOTS);

   /**
    * The two floats are the damage and speed arguments of the vanilla sword helper and are passed
    * through unchanged. The speed works as an offset from the player's base attack speed of 4.0,
    * so -2.2F leaves 1.8 swings per second.
    */
   public static final DeferredItem<Item> ALUMINUM_SWORD =
         registerSword("aluminum_sword", ModToolTiers.ALUMINUM, 2.5F, -2.2F);

   /**
    * Pickaxes use a damage of 1.0F or 1.5F across all the metals. Their speed offsets run from
    * -2.6F to -3.0F, which gives 1.4 down to 1.0 swings per second.
    */
   public static final DeferredItem<Item> ALUMINUM_PICKAXE =
         registerPickaxe("aluminum_pickaxe", ModToolTiers.ALUMINUM, 1.0F, -2.6F);

   /**
    * Within aluminum's set the axe has both the highest damage argument, 4.5F, and the slowest
    * speed, -2.9F, which gives 1.1 swings per second.
    */
   public static final DeferredItem<Item> ALUMINUM_AXE =
         registerAxe("aluminum_axe", ModToolTiers.ALUMINUM, 4.5F, -2.9F);

   public static final DeferredItem<Item> ALUMINUM_SHOVEL =
         registerShovel("aluminum_shovel", ModToolTiers.ALUMINUM, 1.0F, -2.8F);

   /**
    * Hoes pass a negative damage argument, which the vanilla helper combines with the material's
    * damage bonus. A speed of 0.0F leaves the base 4.0 attacks per second unchanged.
    */
   public static final DeferredItem<Item> ALUMINUM_HOE =
         registerHoe("aluminum_hoe", ModToolTiers.ALUMINUM, -2.0F, 0.0F);

   public static final DeferredItem<Item> ZINC_SWORD =
         registerSword("zinc_sword", ModToolTiers.ZINC, 2.5F, -2.4F);

   public static final DeferredItem<Item> ZINC_PICKAXE =
         registerPickaxe("zinc_pickaxe", ModToolTiers.ZINC, 1.0F, -2.8F);

   public static final DeferredItem<Item> ZINC_AXE =
         registerAxe("zinc_axe", ModToolTiers.ZINC, 5.0F, -3.1F);

   public static final DeferredItem<Item> ZINC_SHOVEL =
         registerShovel("zinc_shovel", ModToolTiers.ZINC, 1.5F, -3.0F);

   public static final DeferredItem<Item> ZINC_HOE =
         registerHoe("zinc_hoe", ModToolTiers.ZINC, -2.0F, -1.0F);

   /**
    * Every lead tool has a lower speed offset than the aluminum tool of the same shape, for
    * example sword -2.6F against -2.2F. Its damage argument is equal or higher, for example axe
    * 6.0F against 4.5F.
    */
   public static final DeferredItem<Item> LEAD_SWORD =
         registerSword("lead_sword", ModToolTiers.LEAD, 3.5F, -2.6F);

   public static final DeferredItem<Item> LEAD_PICKAXE =
         registerPickaxe("lead_pickaxe", ModToolTiers.LEAD, 1.5F, -3.0F);

   public static final DeferredItem<Item> LEAD_AXE =
         registerAxe("lead_axe", ModToolTiers.LEAD, 6.0F, -3.3F);

   public static final DeferredItem<Item> LEAD_SHOVEL =
         registerShovel("lead_shovel", ModToolTiers.LEAD, 2.0F, -3.2F);

   public static final DeferredItem<Item> LEAD_HOE =
         registerHoe("lead_hoe", ModToolTiers.LEAD, -2.0F, -1.0F);

   public static final DeferredItem<Item> NICKEL_SWORD =
         registerSword("nickel_sword", ModToolTiers.NICKEL, 3.0F, -2.4F);

   public static final DeferredItem<Item> NICKEL_PICKAXE =
         registerPickaxe("nickel_pickaxe", ModToolTiers.NICKEL, 1.0F, -2.8F);

   public static final DeferredItem<Item> NICKEL_AXE =
         registerAxe("nickel_axe", ModToolTiers.NICKEL, 5.5F, -3.0F);

   public static final DeferredItem<Item> NICKEL_SHOVEL =
         registerShovel("nickel_shovel", ModToolTiers.NICKEL, 1.5F, -3.0F);

   public static final DeferredItem<Item> NICKEL_HOE =
         registerHoe("nickel_hoe", ModToolTiers.NICKEL, -2.0F, 0.0F);

   public static final DeferredItem<Item> CHROMIUM_SWORD =
         registerSword("chromium_sword", ModToolTiers.CHROMIUM, 3.5F, -2.2F);

   public static final DeferredItem<Item> CHROMIUM_PICKAXE =
         registerPickaxe("chromium_pickaxe", ModToolTiers.CHROMIUM, 1.0F, -2.6F);

   public static final DeferredItem<Item> CHROMIUM_AXE =
         registerAxe("chromium_axe", ModToolTiers.CHROMIUM, 5.5F, -2.9F);

   public static final DeferredItem<Item> CHROMIUM_SHOVEL =
         registerShovel("chromium_shovel", ModToolTiers.CHROMIUM, 1.5F, -2.8F);

   public static final DeferredItem<Item> CHROMIUM_HOE =
         registerHoe("chromium_hoe", ModToolTiers.CHROMIUM, -2.0F, 0.0F);

   public static final DeferredItem<Item> SILVER_SWORD =
         registerSword("silver_sword", ModToolTiers.SILVER, 3.0F, -2.2F);

   public static final DeferredItem<Item> SILVER_PICKAXE =
         registerPickaxe("silver_pickaxe", ModToolTiers.SILVER, 1.0F, -2.6F);

   public static final DeferredItem<Item> SILVER_AXE =
         registerAxe("silver_axe", ModToolTiers.SILVER, 5.0F, -2.8F);

   public static final DeferredItem<Item> SILVER_SHOVEL =
         registerShovel("silver_shovel", ModToolTiers.SILVER, 1.5F, -2.8F);

   public static final DeferredItem<Item> SILVER_HOE =
         registerHoe("silver_hoe", ModToolTiers.SILVER, -2.0F, 0.0F);

   public static final DeferredItem<Item> PLATINUM_SWORD =
         registerSword("platinum_sword", ModToolTiers.PLATINUM, 3.0F, -2.4F);

   public static final DeferredItem<Item> PLATINUM_PICKAXE =
         registerPickaxe("platinum_pickaxe", ModToolTiers.PLATINUM, 1.0F, -2.8F);

   public static final DeferredItem<Item> PLATINUM_AXE =
         registerAxe("platinum_axe", ModToolTiers.PLATINUM, 5.5F, -3.0F);

   public static final DeferredItem<Item> PLATINUM_SHOVEL =
         registerShovel("platinum_shovel", ModToolTiers.PLATINUM, 1.5F, -3.0F);

   public static final DeferredItem<Item> PLATINUM_HOE =
         registerHoe("platinum_hoe", ModToolTiers.PLATINUM, -2.0F, 0.0F);

   public static final DeferredItem<Item> COBALT_SWORD =
         registerSword("cobalt_sword", ModToolTiers.COBALT, 3.5F, -2.2F);

   public static final DeferredItem<Item> COBALT_PICKAXE =
         registerPickaxe("cobalt_pickaxe", ModToolTiers.COBALT, 1.0F, -2.6F);

   public static final DeferredItem<Item> COBALT_AXE =
         registerAxe("cobalt_axe", ModToolTiers.COBALT, 5.0F, -2.9F);

   public static final DeferredItem<Item> COBALT_SHOVEL =
         registerShovel("cobalt_shovel", ModToolTiers.COBALT, 1.5F, -2.9F);

   /**
    * Cobalt's hoe is the only hoe with a positive speed offset, 0.5F, which gives 4.5 attacks per
    * second on the 4.0 base. Its damage of -2.5F is also unique among the hoes.
    */
   public static final DeferredItem<Item> COBALT_HOE =
         registerHoe("cobalt_hoe", ModToolTiers.COBALT, -2.5F, 0.5F);

   public static final DeferredItem<Item> TITANIUM_SWORD =
         registerSword("titanium_sword", ModToolTiers.TITANIUM, 3.5F, -2.4F);

   public static final DeferredItem<Item> TITANIUM_PICKAXE =
         registerPickaxe("titanium_pickaxe", ModToolTiers.TITANIUM, 1.0F, -2.8F);

   public static final DeferredItem<Item> TITANIUM_AXE =
         registerAxe("titanium_axe", ModToolTiers.TITANIUM, 5.5F, -3.0F);

   public static final DeferredItem<Item> TITANIUM_SHOVEL =
         registerShovel("titanium_shovel", ModToolTiers.TITANIUM, 1.5F, -3.0F);

   public static final DeferredItem<Item> TITANIUM_HOE =
         registerHoe("titanium_hoe", ModToolTiers.TITANIUM, -3.0F, 0.0F);

   public static final DeferredItem<Item> TUNGSTEN_SWORD =
         registerSword("tungsten_sword", ModToolTiers.TUNGSTEN, 4.0F, -2.5F);

   public static final DeferredItem<Item> TUNGSTEN_PICKAXE =
         registerPickaxe("tungsten_pickaxe", ModToolTiers.TUNGSTEN, 1.5F, -2.8F);

   public static final DeferredItem<Item> TUNGSTEN_AXE =
         registerAxe("tungsten_axe", ModToolTiers.TUNGSTEN, 6.0F, -3.1F);

   public static final DeferredItem<Item> TUNGSTEN_SHOVEL =
         registerShovel("tungsten_shovel", ModToolTiers.TUNGSTEN, 2.0F, -3.0F);

   public static final DeferredItem<Item> TUNGSTEN_HOE =
         registerHoe("tungsten_hoe", ModToolTiers.TUNGSTEN, -3.0F, 0.0F);

   /**
    * Osmium's sword passes the largest sword damage argument of the set, 4.5F.
    */
   public static final DeferredItem<Item> OSMIUM_SWORD =
         registerSword("osmium_sword", ModToolTiers.OSMIUM, 4.5F, -2.4F);

   public static final DeferredItem<Item> OSMIUM_PICKAXE =
         registerPickaxe("osmium_pickaxe", ModToolTiers.OSMIUM, 1.5F, -2.8F);

   public static final DeferredItem<Item> OSMIUM_AXE =
         registerAxe("osmium_axe", ModToolTiers.OSMIUM, 6.5F, -3.0F);

   public static final DeferredItem<Item> OSMIUM_SHOVEL =
         registerShovel("osmium_shovel", ModToolTiers.OSMIUM, 2.0F, -3.0F);

   public static final DeferredItem<Item> OSMIUM_HOE =
         registerHoe("osmium_hoe", ModToolTiers.OSMIUM, -3.0F, 0.0F);

   /**
    * After the material come the mainhand damage and speed offsets, durability, the repair tag and
    * the tag of blocks that give no drops. Wooden reaches 1.0 + 6.0 = 7.0 damage on the player's
    * base of 1.0, and 4.0 - 3.2 = 0.8 attacks per second.
    */
   public static final DeferredItem<DolabraItem> WOODEN_DOLABRA =
         registerDolabra("wooden_dolabra", ToolMaterial.WOOD, 6.0, -3.2, 118,
               ItemTags.WOODEN_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_WOODEN_TOOL);

   public static final DeferredItem<DolabraItem> STONE_DOLABRA =
         registerDolabra("stone_dolabra", ToolMaterial.STONE, 7.0, -3.2, 262,
               ItemTags.STONE_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_STONE_TOOL);

   /**
    * Copper uses vanilla STONE as its material, so its mining speed and enchantability are
    * stone's. Its durability of 380 and its repair tag are its own.
    */
   public static final DeferredItem<DolabraItem> COPPER_DOLABRA =
         registerDolabra("copper_dolabra", ToolMaterial.STONE, 7.5, -3.1, 380,
               ModToolTiers.COPPER_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_STONE_TOOL);

   /**
    * The kordex metals pass ModToolTiers repair tags together with a vanilla no-drop tag. Aluminum
    * and zinc use the stone tag; lead, nickel, chromium, silver and platinum the iron tag; cobalt
    * and titanium the diamond tag; tungsten the netherite tag.
    */
   public static final DeferredItem<DolabraItem> ALUMINUM_DOLABRA =
         registerDolabra("aluminum_dolabra", ModToolTiers.ALUMINUM, 7.0, -2.9, 260,
               ModToolTiers.ALUMINUM_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_STONE_TOOL);

   public static final DeferredItem<DolabraItem> ZINC_DOLABRA =
         registerDolabra("zinc_dolabra", ModToolTiers.ZINC, 7.0, -3.1, 320,
               ModToolTiers.ZINC_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_STONE_TOOL);

   public static final DeferredItem<DolabraItem> IRON_DOLABRA =
         registerDolabra("iron_dolabra", ToolMaterial.IRON, 8.0, -3.1, 500,
               ItemTags.IRON_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   public static final DeferredItem<DolabraItem> LEAD_DOLABRA =
         registerDolabra("lead_dolabra", ModToolTiers.LEAD, 8.5, -3.3, 400,
               ModToolTiers.LEAD_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   public static final DeferredItem<DolabraItem> NICKEL_DOLABRA =
         registerDolabra("nickel_dolabra", ModToolTiers.NICKEL, 8.0, -3.0, 900,
               ModToolTiers.NICKEL_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   public static final DeferredItem<DolabraItem> CHROMIUM_DOLABRA =
         registerDolabra("chromium_dolabra", ModToolTiers.CHROMIUM, 8.5, -2.9, 1000,
               ModToolTiers.CHROMIUM_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   /**
    * Durability is always passed in explicitly, because registerDolabra never reads the material's
    * own durability. Golden gets 64 uses from this argument alone.
    */
   public static final DeferredItem<DolabraItem> GOLDEN_DOLABRA =
         registerDolabra("golden_dolabra", ToolMaterial.GOLD, 6.0, -2.8, 64,
               ItemTags.GOLD_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_GOLD_TOOL);

   public static final DeferredItem<DolabraItem> SILVER_DOLABRA =
         registerDolabra("silver_dolabra", ModToolTiers.SILVER, 7.5, -2.8, 280,
               ModToolTiers.SILVER_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   public static final DeferredItem<DolabraItem> PLATINUM_DOLABRA =
         registerDolabra("platinum_dolabra", ModToolTiers.PLATINUM, 8.0, -3.0, 1900,
               ModToolTiers.PLATINUM_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_IRON_TOOL);

   /**
    * Diamond reaches 1 + 9.0 = 10.0 damage and 4.0 - 3.0 = 1.0 attacks per second, with 3122 uses.
    */
   public static final DeferredItem<DolabraItem> DIAMOND_DOLABRA =
         registerDolabra("diamond_dolabra", ToolMaterial.DIAMOND, 9.0, -3.0, 3122,
               ItemTags.DIAMOND_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_DIAMOND_TOOL);

   public static final DeferredItem<DolabraItem> COBALT_DOLABRA =
         registerDolabra("cobalt_dolabra", ModToolTiers.COBALT, 9.0, -2.9, 2200,
               ModToolTiers.COBALT_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_DIAMOND_TOOL);

   public static final DeferredItem<DolabraItem> TITANIUM_DOLABRA =
         registerDolabra("titanium_dolabra", ModToolTiers.TITANIUM, 9.0, -3.0, 3600,
               ModToolTiers.TITANIUM_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_DIAMOND_TOOL);

   /**
    * Netherite reaches 11.0 damage at 1.0 attacks per second, with 4062 uses.
    */
   public static final DeferredItem<DolabraItem> NETHERITE_DOLABRA =
         registerDolabra("netherite_dolabra", ToolMaterial.NETHERITE, 10.0, -3.0, 4062,
               ItemTags.NETHERITE_TOOL_MATERIALS, BlockTags.INCORRECT_FOR_NETHERITE_TOOL);

   /**
    * Tungsten and osmium both go past netherite's durability, with 5200 and 6400 uses against
    * 4062.
    */
   public static final DeferredItem<DolabraItem> TUNGSTEN_DOLABRA =
         registerDolabra("tungsten_dolabra", ModToolTiers.TUNGSTEN, 9.5, -3.0, 5200,
               ModToolTiers.TUNGSTEN_REPAIR_ITEMS, BlockTags.INCORRECT_FOR_NETHERITE_TOOL);

   /**
    * Osmium is the only dolabra whose no-drop tag comes from ModToolTiers rather than from a
    * vanilla BlockTags entry.
    */
   public static final DeferredItem<DolabraItem> OSMIUM_DOLABRA =
         registerDolabra("osmium_dolabra", ModToolTiers.OSMIUM, 10.5, -3.0, 6400,
               ModToolTiers.OSMIUM_REPAIR_ITEMS, ModToolTiers.INCORRECT_FOR_OSMIUM_TOOL);

   /**
    * This is an alias, not a second registration: it holds the very same DeferredItem as
    * TITANIUM_DOLABRA. It must stay below that field, or it would capture null during class
    * initialization.
    */
   public static final DeferredItem<DolabraItem> DOLABRA = TITANIUM_DOLABRA;

   /**
    * Each of the eleven metals gets block items for its stone ore, deepslate ore, storage block
    * and raw block. Each name string is paired by hand with a ModBlocks field, so both must change
    * together or an item will carry one name and place another block.
    */
   public static final DeferredItem<BlockItem> TITANIUM_ORE = registerBlockItem("titanium_ore", ModBlocks.TITANIUM_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_TITANIUM_ORE = registerBlockItem("deepslate_titanium_ore", ModBlocks.DEEPSLATE_TITANIUM_ORE);
   public static final DeferredItem<BlockItem> TITANIUM_BLOCK = registerBlockItem("titanium_block", ModBlocks.TITANIUM_BLOCK);
   public static final DeferredItem<BlockItem> RAW_TITANIUM_BLOCK = registerBlockItem("raw_titanium_block", ModBlocks.RAW_TITANIUM_BLOCK);

   public static final DeferredItem<BlockItem> TUNGSTEN_ORE = registerBlockItem("tungsten_ore", ModBlocks.TUNGSTEN_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_TUNGSTEN_ORE = registerBlockItem("deepslate_tungsten_ore", ModBlocks.DEEPSLATE_TUNGSTEN_ORE);
   public static final DeferredItem<BlockItem> TUNGSTEN_BLOCK = registerBlockItem("tungsten_block", ModBlocks.TUNGSTEN_BLOCK);
   public static final DeferredItem<BlockItem> RAW_TUNGSTEN_BLOCK = registerBlockItem("raw_tungsten_block", ModBlocks.RAW_TUNGSTEN_BLOCK);

   public static final DeferredItem<BlockItem> COBALT_ORE = registerBlockItem("cobalt_ore", ModBlocks.COBALT_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_COBALT_ORE = registerBlockItem("deepslate_cobalt_ore", ModBlocks.DEEPSLATE_COBALT_ORE);
   public static final DeferredItem<BlockItem> COBALT_BLOCK = registerBlockItem("cobalt_block", ModBlocks.COBALT_BLOCK);
   public static final DeferredItem<BlockItem> RAW_COBALT_BLOCK = registerBlockItem("raw_cobalt_block", ModBlocks.RAW_COBALT_BLOCK);

   public static final DeferredItem<BlockItem> OSMIUM_ORE = registerBlockItem("osmium_ore", ModBlocks.OSMIUM_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_OSMIUM_ORE = registerBlockItem("deepslate_osmium_ore", ModBlocks.DEEPSLATE_OSMIUM_ORE);
   public static final DeferredItem<BlockItem> OSMIUM_BLOCK = registerBlockItem("osmium_block", ModBlocks.OSMIUM_BLOCK);
   public static final DeferredItem<BlockItem> RAW_OSMIUM_BLOCK = registerBlockItem("raw_osmium_block", ModBlocks.RAW_OSMIUM_BLOCK);

   public static final DeferredItem<BlockItem> CHROMIUM_ORE = registerBlockItem("chromium_ore", ModBlocks.CHROMIUM_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_CHROMIUM_ORE = registerBlockItem("deepslate_chromium_ore", ModBlocks.DEEPSLATE_CHROMIUM_ORE);
   public static final DeferredItem<BlockItem> CHROMIUM_BLOCK = registerBlockItem("chromium_block", ModBlocks.CHROMIUM_BLOCK);
   public static final DeferredItem<BlockItem> RAW_CHROMIUM_BLOCK = registerBlockItem("raw_chromium_block", ModBlocks.RAW_CHROMIUM_BLOCK);

   public static final DeferredItem<BlockItem> NICKEL_ORE = registerBlockItem("nickel_ore", ModBlocks.NICKEL_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_NICKEL_ORE = registerBlockItem("deepslate_nickel_ore", ModBlocks.DEEPSLATE_NICKEL_ORE);
   public static final DeferredItem<BlockItem> NICKEL_BLOCK = registerBlockItem("nickel_block", ModBlocks.NICKEL_BLOCK);
   public static final DeferredItem<BlockItem> RAW_NICKEL_BLOCK = registerBlockItem("raw_nickel_block", ModBlocks.RAW_NICKEL_BLOCK);

   public static final DeferredItem<BlockItem> PLATINUM_ORE = registerBlockItem("platinum_ore", ModBlocks.PLATINUM_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_PLATINUM_ORE = registerBlockItem("deepslate_platinum_ore", ModBlocks.DEEPSLATE_PLATINUM_ORE);
   public static final DeferredItem<BlockItem> PLATINUM_BLOCK = registerBlockItem("platinum_block", ModBlocks.PLATINUM_BLOCK);
   public static final DeferredItem<BlockItem> RAW_PLATINUM_BLOCK = registerBlockItem("raw_platinum_block", ModBlocks.RAW_PLATINUM_BLOCK);

   public static final DeferredItem<BlockItem> LEAD_ORE = registerBlockItem("lead_ore", ModBlocks.LEAD_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_LEAD_ORE = registerBlockItem("deepslate_lead_ore", ModBlocks.DEEPSLATE_LEAD_ORE);
   public static final DeferredItem<BlockItem> LEAD_BLOCK = registerBlockItem("lead_block", ModBlocks.LEAD_BLOCK);
   public static final DeferredItem<BlockItem> RAW_LEAD_BLOCK = registerBlockItem("raw_lead_block", ModBlocks.RAW_LEAD_BLOCK);

   public static final DeferredItem<BlockItem> ZINC_ORE = registerBlockItem("zinc_ore", ModBlocks.ZINC_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_ZINC_ORE = registerBlockItem("deepslate_zinc_ore", ModBlocks.DEEPSLATE_ZINC_ORE);
   public static final DeferredItem<BlockItem> ZINC_BLOCK = registerBlockItem("zinc_block", ModBlocks.ZINC_BLOCK);
   public static final DeferredItem<BlockItem> RAW_ZINC_BLOCK = registerBlockItem("raw_zinc_block", ModBlocks.RAW_ZINC_BLOCK);

   public static final DeferredItem<BlockItem> ALUMINUM_ORE = registerBlockItem("aluminum_ore", ModBlocks.ALUMINUM_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_ALUMINUM_ORE = registerBlockItem("deepslate_aluminum_ore", ModBlocks.DEEPSLATE_ALUMINUM_ORE);
   public static final DeferredItem<BlockItem> ALUMINUM_BLOCK = registerBlockItem("aluminum_block", ModBlocks.ALUMINUM_BLOCK);
   public static final DeferredItem<BlockItem> RAW_ALUMINUM_BLOCK = registerBlockItem("raw_aluminum_block", ModBlocks.RAW_ALUMINUM_BLOCK);

   public static final DeferredItem<BlockItem> SILVER_ORE = registerBlockItem("silver_ore", ModBlocks.SILVER_ORE);
   public static final DeferredItem<BlockItem> DEEPSLATE_SILVER_ORE = registerBlockItem("deepslate_silver_ore", ModBlocks.DEEPSLATE_SILVER_ORE);
   public static final DeferredItem<BlockItem> SILVER_BLOCK = registerBlockItem("silver_block", ModBlocks.SILVER_BLOCK);
   public static final DeferredItem<BlockItem> RAW_SILVER_BLOCK = registerBlockItem("raw_silver_block", ModBlocks.RAW_SILVER_BLOCK);

   /**
    * Mob part items for zombie, skeleton, spider, pig, cow and sheep are plain items. No stack
    * size or component is set on them here.
    */
   public static final DeferredItem<Item> ZOMBIE_BRAIN = ITEMS.registerSimpleItem("zombie_brain");
   public static final DeferredItem<Item> ZOMBIE_EYE = ITEMS.registerSimpleItem("zombie_eye");
   public static final DeferredItem<Item> ZOMBIE_HEART = ITEMS.registerSimpleItem("zombie_heart");
   public static final DeferredItem<Item> ZOMBIE_TENDONS = ITEMS.registerSimpleItem("zombie_tendons");
   public static final DeferredItem<Item> ZOMBIE_MUSCLE_FIBERS = ITEMS.registerSimpleItem("zombie_muscle_fibers");
   public static final DeferredItem<Item> ZOMBIE_ROTTEN_FEMUR = ITEMS.registerSimpleItem("zombie_rotten_femur");
   public static final DeferredItem<Item> ZOMBIE_JAWBONE = ITEMS.registerSimpleItem("zombie_jawbone");

   public static final DeferredItem<Item> SKELETON_SPINE_WITH_MARROW = ITEMS.registerSimpleItem("skeleton_spine_with_marrow");
   public static final DeferredItem<Item> SKELETON_CRANIAL_BONE = ITEMS.registerSimpleItem("skeleton_cranial_bone");
   public static final DeferredItem<Item> SKELETON_CRANIAL_NERVE = ITEMS.registerSimpleItem("skeleton_cranial_nerve");
   public static final DeferredItem<Item> SKELETON_RIB_CAGE = ITEMS.registerSimpleItem("skeleton_rib_cage");
   public static final DeferredItem<Item> SKELETON_PELVIS = ITEMS.registerSimpleItem("skeleton_pelvis");
   public static final DeferredItem<Item> SKELETON_RADIUS_BONE = ITEMS.registerSimpleItem("skeleton_radius_bone");
   public static final DeferredItem<Item> SKELETON_CLAVICLE = ITEMS.registerSimpleItem("skeleton_clavicle");
   public static final DeferredItem<Item> SKELETON_BONE_PHALANGES = ITEMS.registerSimpleItem("skeleton_bone_phalanges");

   public static final DeferredItem<Item> SPIDER_COMPOUND_EYE = ITEMS.registerSimpleItem("spider_compound_eye");
   public static final DeferredItem<Item> SPIDER_VENOM_GLAND = ITEMS.registerSimpleItem("spider_venom_gland");
   public static final DeferredItem<Item> SPIDER_NERVE_GANGLION = ITEMS.registerSimpleItem("spider_nerve_ganglion");
   public static final DeferredItem<Item> SPIDER_MANDIBLES = ITEMS.registerSimpleItem("spider_mandibles");
   public static final DeferredItem<Item> SPIDER_CHITIN_EXOSKELETON = ITEMS.registerSimpleItem("spider_chitin_exoskeleton");
   public static final DeferredItem<Item> SPIDER_CHITIN_JOINTS = ITEMS.registerSimpleItem("spider_chitin_joints");

   public static final DeferredItem<Item> PIG_BRAIN = ITEMS.registerSimpleItem("pig_brain");
   public static final DeferredItem<Item> PIG_HEART = ITEMS.registerSimpleItem("pig_heart");
   public static final DeferredItem<Item> PIG_SEBACEOUS_GLAND = ITEMS.registerSimpleItem("pig_sebaceous_gland");
   public static final DeferredItem<Item> PIG_STOMACH = ITEMS.registerSimpleItem("pig_stomach");
   public static final DeferredItem<Item> PIG_SNOUT_CARTILAGE = ITEMS.registerSimpleItem("pig_snout_cartilage");
   public static final DeferredItem<Item> PIG_FEMUR = ITEMS.registerSimpleItem("pig_femur");
   public static final DeferredItem<Item> PIG_RIBS = ITEMS.registerSimpleItem("pig_ribs");
   public static final DeferredItem<Item> PIG_SCAPULA = ITEMS.registerSimpleItem("pig_scapula");

   /**
    * Cow has the largest group, eleven parts; zombie has seven, skeleton and pig eight each,
    * spider six and sheep nine.
    */
   public static final DeferredItem<Item> COW_BRAIN = ITEMS.registerSimpleItem("cow_brain");
   public static final DeferredItem<Item> COW_HEART = ITEMS.registerSimpleItem("cow_heart");
   public static final DeferredItem<Item> COW_LIVER = ITEMS.registerSimpleItem("cow_liver");
   public static final DeferredItem<Item> COW_STOMACH = ITEMS.registerSimpleItem("cow_stomach");
   public static final DeferredItem<Item> COW_EYE = ITEMS.registerSimpleItem("cow_eye");
   public static final DeferredItem<Item> COW_MUSCLE_FIBERS = ITEMS.registerSimpleItem("cow_muscle_fibers");
   public static final DeferredItem<Item> COW_HORN_CORE = ITEMS.registerSimpleItem("cow_horn_core");
   public static final DeferredItem<Item> COW_SKULL = ITEMS.registerSimpleItem("cow_skull");
   public static final DeferredItem<Item> COW_TIBIA = ITEMS.registerSimpleItem("cow_tibia");
   public static final DeferredItem<Item> COW_VERTEBRAL_DISC = ITEMS.registerSimpleItem("cow_vertebral_disc");
   public static final DeferredItem<Item> COW_RIB_BONE = ITEMS.registerSimpleItem("cow_rib_bone");

   public static final DeferredItem<Item> SHEEP_BRAIN = ITEMS.registerSimpleItem("sheep_brain");
   public static final DeferredItem<Item> SHEEP_HEART = ITEMS.registerSimpleItem("sheep_heart");
   public static final DeferredItem<Item> SHEEP_LUNGS = ITEMS.registerSimpleItem("sheep_lungs");
   public static final DeferredItem<Item> SHEEP_EYE = ITEMS.registerSimpleItem("sheep_eye");
   public static final DeferredItem<Item> SHEEP_TENDONS = ITEMS.registerSimpleItem("sheep_tendons");
   public static final DeferredItem<Item> SHEEP_TWISTED_HORN = ITEMS.registerSimpleItem("sheep_twisted_horn");
   public static final DeferredItem<Item> SHEEP_SCAPULA = ITEMS.registerSimpleItem("sheep_scapula");
   public static final DeferredItem<Item> SHEEP_HOOF_BONE = ITEMS.registerSimpleItem("sheep_hoof_bone");
   public static final DeferredItem<Item> SHEEP_RIB_CAGE = ITEMS.registerSimpleItem("sheep_rib_cage");

   /**
    * Builds a single-stack GloveItem whose attribute modifiers component adds the three given
    * amounts flat to armor, attack damage and block break speed. Each modifier id is the item name
    * plus an _armor, _damage or _speed suffix, so every glove's bonus on each attribute has its
    * own id.
    */
   private static DeferredItem<GloveItem> registerGlove(String name, double armor, double attackDamage, double breakSpeed) {
      return ITEMS.register(name, () -> {
         // The name is captured by the lambda, so the key is built at registry time together with
         // the item, and it always matches the name passed to ITEMS.register.
         ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name));

         // All three modifiers are attached to the BODY slot group, so they count only while the
         // stack sits in the body equipment slot, not while it is held in a hand.
         ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
               .add(
                     Attributes.ARMOR,
                     new AttributeModifier(
                           Identifier.fromNamespaceAndPath("kordex", name + "_armor"),
                           armor,
                           AttributeModifier.Operation.ADD_VALUE
                     ),
                     EquipmentSlotGroup.BODY
               )
               .add(
                     Attributes.ATTACK_DAMAGE,
                     new AttributeModifier(
                           Identifier.fromNamespaceAndPath("kordex", name + "_damage"),
                           attackDamage,
                           AttributeModifier.Operation.ADD_VALUE
                     ),
                     EquipmentSlotGroup.BODY
               )
               .add(
                     Attributes.BLOCK_BREAK_SPEED,
                     new AttributeModifier(
                           Identifier.fromNamespaceAndPath("kordex", name + "_speed"),
                           breakSpeed,
                           AttributeModifier.Operation.ADD_VALUE
                     ),
                     EquipmentSlotGroup.BODY
               )
               .build();

         // Because the modifiers are attached as a default data component, every new stack of this
         // glove starts with them.
         return new GloveItem(
               new Item.Properties()
                     .setId(key)
                     .component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers)
                     .stacksTo(1)
         );
      });
   }

   /**
    * Builds a single-stack ArmorUpgradeItem from its name and four translatable components whose
    * keys follow item.kordex.<name>.<suffix>. For sabatons_upgrade, the first key is
    * item.kordex.sabatons_upgrade.applies_to.
    */
   private static DeferredItem<ArmorUpgradeItem> registerUpgrade(String name, String typeKey, EquipmentSlotGroup slot) {
      return ITEMS.register(name, () -> {
         ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name));

         // These components hold keys, not text, so their wording is looked up from the active
         // language whenever they are displayed, not when the item is built.
         MutableComponent appliesTo = Component.translatable("item.kordex." + name + ".applies_to");
         MutableComponent ingredients = Component.translatable("item.kordex." + name + ".ingredients");
         MutableComponent upgradeDesc = Component.translatable("item.kordex." + name + ".upgrade_desc");
         MutableComponent baseSlotDesc = Component.translatable("item.kordex." + name + ".base_slot_desc");

         return new ArmorUpgradeItem(
               name,
               appliesTo,
               ingredients,
               upgradeDesc,
               baseSlotDesc,
               new Item.Properties().setId(key).stacksTo(1)
         );
      });
   }

   /**
    * block.get() is called inside the supplier, at item registration time; calling it while this
    * field initializes would fail because the block is not registered yet. The item id comes from
    * the name argument, separately from the block's own id.
    */
   private static DeferredItem<BlockItem> registerBlockItem(String name, DeferredBlock<Block> block) {
      return ITEMS.register(name, () -> new BlockItem(
            block.get(),
            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
      ));
   }

   /**
    * Returns a plain Item; humanoidArmor supplies the armor setup from the material and type, so
    * no armor subclass is needed.
    */
   private static DeferredItem<Item> registerArmor(String name, ArmorMaterial material, ArmorType type) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .humanoidArmor(material, type)
      ));
   }

   /**
    * The five tool helpers share one shape and differ only in which vanilla Properties helper they
    * call. Each builds the key from the name and forwards the material, damage and speed
    * unchanged.
    */
   private static DeferredItem<Item> registerSword(String name, ToolMaterial material, float attackDamageBase, float attackSpeed) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .sword(material, attackDamageBase, attackSpeed)
      ));
   }

   /**
    * Unlike registerDolabra, which sets its tool rules by hand, this leaves the mining rules to
    * the vanilla pickaxe helper for the given material.
    */
   private static DeferredItem<Item> registerPickaxe(String name, ToolMaterial material, float attackDamageBase, float attackSpeed) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .pickaxe(material, attackDamageBase, attackSpeed)
      ));
   }

   private static DeferredItem<Item> registerAxe(String name, ToolMaterial material, float attackDamageBase, float attackSpeed) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .axe(material, attackDamageBase, attackSpeed)
      ));
   }

   private static DeferredItem<Item> registerShovel(String name, ToolMaterial material, float attackDamageBase, float attackSpeed) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .shovel(material, attackDamageBase, attackSpeed)
      ));
   }

   private static DeferredItem<Item> registerHoe(String name, ToolMaterial material, float attackDamageBase, float attackSpeed) {
      return ITEMS.register(name, () -> new Item(
            new Item.Properties()
                  .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name)))
                  .hoe(material, attackDamageBase, attackSpeed)
      ));
   }

   /**
    * Public, unlike the other helpers. Builds a DolabraItem that digs pickaxe, axe and hoe blocks
    * at the material's speed and carries explicit mainhand attack modifiers and durability. The
    * material is used only for speed() and enchantmentValue(); its damage bonus and durability are
    * ignored.
    */
   public static DeferredItem<DolabraItem> registerDolabra(
         String name,
         ToolMaterial material,
         double attackDamage,
         double attackSpeed,
         int durability,
         TagKey<Item> repairItems,
         TagKey<Block> incorrectBlocks
   ) {
      return ITEMS.register(name, () -> {
         ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("kordex", name));

         // Tool rules need holder sets rather than tag keys. This bootstrap lookup over the block
         // registry turns each tag key into one while the supplier runs at item registration.
         HolderGetter<Block> blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);

         // Order matters because each tool lookup takes the first rule that matches and has a
         // value. deniesDrops comes first and sets no speed. So for a block in both
         // incorrectBlocks and the pickaxe tag, the speed lookup falls through to the pickaxe
         // rule, while the drop check stops at deniesDrops and returns false: the block breaks
         // quickly but drops nothing.
         List<Tool.Rule> rules = List.of(
               Tool.Rule.deniesDrops(blocks.getOrThrow(incorrectBlocks)),
               Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_PICKAXE), material.speed()),
               Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_AXE), material.speed()),
               Tool.Rule.minesAndDrops(blocks.getOrThrow(BlockTags.MINEABLE_WITH_HOE), material.speed())
         );

         // Uses the vanilla base attack ids, so these modifiers fill the same slot as a vanilla
         // weapon's base stats in the main hand. Both are flat additions on the player's base
         // values: stone's 7.0 gives 8.0 damage, and its -3.2 gives 0.8 attacks per second.
         ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
               .add(
                     Attributes.ATTACK_DAMAGE,
                     new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                     EquipmentSlotGroup.MAINHAND
               )
               .add(
                     Attributes.ATTACK_SPEED,
                     new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE),
                     EquipmentSlotGroup.MAINHAND
               )
               .build();

         // The TOOL component is Tool(rules, 1.0F mining speed for blocks that match no rule, 1
         // durability lost per block broken, true to allow breaking blocks in creative).
         // Durability comes from the argument, and enchantability from the material.
         Item.Properties props = new Item.Properties()
               .setId(key)
               .durability(durability)
               .enchantable(material.enchantmentValue())
               .component(DataComponents.TOOL, new Tool(rules, 1.0F, 1, true))
               .attributes(modifiers);

         // With a null tag no repairable component is set, so the dolabra has no repair
         // ingredient; durability still applies.
         if (repairItems != null) {
            props.repairable(repairItems);
         }

         // Properties methods change props in place, so a repairable set in the branch above is
         // included in what the item receives here.
         return new DolabraItem(props);
      });
   }

   /**
    * Call this once with the mod event bus while the mod is being constructed; NeoForge rejects a
    * second bus. Touching ITEMS loads this class and queues every field's entry first, and the
    * suppliers run later, when the bus fires the item registry event.
    */
   public static void register(IEventBus modEventBus) {
      ITEMS.register(modEventBus);
   }
}
