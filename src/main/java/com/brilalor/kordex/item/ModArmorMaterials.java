/*
 * Defines eleven armor materials as constants, each built by material(). That method packs the
 * four per-piece defense values into a map keyed by ArmorType and uses the iron equip sound for
 * every metal. Each constant reads its repair tag from ModToolTiers, so loading this class also
 * initialises that one.
 */
package com.brilalor.kordex.item;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * The arguments are, in order: the durability multiplier, the armor of boots, leggings,
 * chestplate and helmet, enchantability, toughness, knockback resistance, the repair tag shared
 * with ModToolTiers, and the name of the equipment asset under kordex. Each metal keeps the rank
 * it has in ModToolTiers.
 */
public class ModArmorMaterials {
    public static final ArmorMaterial ALUMINUM = material(12, 1, 4, 5, 2, 12, 0.0F, 0.0F, ModToolTiers.ALUMINUM_REPAIR_ITEMS, "aluminum");
    public static final ArmorMaterial ZINC = material(13, 1, 4, 5, 2, 10, 0.0F, 0.0F, ModToolTiers.ZINC_REPAIR_ITEMS, "zinc");
    /**
     * Lead is one of only three materials, with tungsten and osmium, that have any knockback
     * resistance. Toughness is zero for every metal except chromium and those from platinum up.
     */
    public static final ArmorMaterial LEAD = material(16, 2, 5, 6, 2, 8, 0.0F, 0.05F, ModToolTiers.LEAD_REPAIR_ITEMS, "lead");
    public static final ArmorMaterial NICKEL = material(17, 2, 5, 6, 2, 14, 0.0F, 0.0F, ModToolTiers.NICKEL_REPAIR_ITEMS, "nickel");
    public static final ArmorMaterial CHROMIUM = material(20, 2, 6, 7, 2, 12, 0.5F, 0.0F, ModToolTiers.CHROMIUM_REPAIR_ITEMS, "chromium");

    // Silver wears out fast but enchants best, like its tools.
    public static final ArmorMaterial SILVER = material(10, 2, 4, 5, 2, 22, 0.0F, 0.0F, ModToolTiers.SILVER_REPAIR_ITEMS, "silver");
    public static final ArmorMaterial PLATINUM = material(28, 2, 5, 7, 2, 16, 1.0F, 0.0F, ModToolTiers.PLATINUM_REPAIR_ITEMS, "platinum");
    public static final ArmorMaterial COBALT = material(30, 3, 6, 8, 3, 15, 2.0F, 0.0F, ModToolTiers.COBALT_REPAIR_ITEMS, "cobalt");
    public static final ArmorMaterial TITANIUM = material(35, 3, 6, 8, 3, 12, 2.5F, 0.0F, ModToolTiers.TITANIUM_REPAIR_ITEMS, "titanium");
    public static final ArmorMaterial TUNGSTEN = material(40, 3, 6, 8, 3, 10, 3.0F, 0.1F, ModToolTiers.TUNGSTEN_REPAIR_ITEMS, "tungsten");
    /**
     * Osmium has the highest durability multiplier and the highest defense on every piece (4, 7, 9
     * and 4, summing to 24), but silver still beats it on enchantability.
     */
    public static final ArmorMaterial OSMIUM = material(45, 4, 7, 9, 4, 18, 3.5F, 0.15F, ModToolTiers.OSMIUM_REPAIR_ITEMS, "osmium");

    private static ArmorMaterial material(int durability, int boots, int leggings, int chestplate, int helmet, int enchantability,
                                          float toughness, float knockbackResistance, TagKey<Item> repairItems, String asset) {
        // The asset key sits under the equipment-asset root, so "titanium" becomes kordex:titanium
        // there. The worn look is found through that key, not through the item.
        return new ArmorMaterial(
                durability,
                Map.of(ArmorType.BOOTS, boots, ArmorType.LEGGINGS, leggings, ArmorType.CHESTPLATE, chestplate, ArmorType.HELMET, helmet),
                enchantability,
                SoundEvents.ARMOR_EQUIP_IRON,
                toughness,
                knockbackResistance,
                repairItems,
                ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("kordex", asset))
        );
    }
}
