/*
 * Defines the mining tiers for the mod's eleven metal tool sets as ToolMaterial constants, plus
 * the tag keys they point to. Each material pairs a block tag with five numbers and an item tag.
 * The block tag lists the blocks it cannot harvest, which sets its mining level. The numbers are
 * durability, mining speed, attack damage bonus (added on top of each tool type's own base damage)
 * and enchantability, and the item tag holds its repair items. The tags here are only keys, and
 * which blocks or items they contain comes from data files. Changing a tier's reach or repair
 * ingredient can therefore mean editing data instead of this class. OSMIUM alone uses the kordex
 * block tag, so if that tag were empty, osmium tools would have no block they fail to harvest.
 */
package com.brilalor.kordex.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

/**
 * Holds only static constants; nothing in it depends on an instance.
 */
public class ModToolTiers {

    // ==========================================
    // 0. TAG EXCLUSIVO PARA EL TIER OSMIUM
    // (No hace referencia a ningún BlockTag nativo)
    // ==========================================
    public static final TagKey<Block> INCORRECT_FOR_OSMIUM_TOOL = TagKey.create(Registries.BLOCK, 
        Identifier.fromNamespaceAndPath("kordex", "incorrect_for_osmium_tool"));

    // ==========================================
    // 1. TAGS DE COMPATIBILIDAD (Reparación)
    // ==========================================
    
    public static final TagKey<Item> COPPER_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("c", "ingots/copper"));

    /**
     * The eleven metal repair tags live in the kordex namespace, while the copper one above points
     * at the shared c:ingots/copper tag. A tool accepts any item in its material's tag as anvil
     * repair material, so an empty tag allows no material repair at all.
     */
    public static final TagKey<Item> ALUMINUM_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "aluminum_repair_items"));
    public static final TagKey<Item> ZINC_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "zinc_repair_items"));
    public static final TagKey<Item> LEAD_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "lead_repair_items"));
    public static final TagKey<Item> NICKEL_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "nickel_repair_items"));
    public static final TagKey<Item> CHROMIUM_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "chromium_repair_items"));
    public static final TagKey<Item> SILVER_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "silver_repair_items"));
    public static final TagKey<Item> PLATINUM_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "platinum_repair_items"));
    public static final TagKey<Item> COBALT_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "cobalt_repair_items"));
    public static final TagKey<Item> TITANIUM_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "titanium_repair_items"));
    public static final TagKey<Item> TUNGSTEN_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "tungsten_repair_items"));
    public static final TagKey<Item> OSMIUM_REPAIR_ITEMS = TagKey.create(Registries.ITEM, 
        Identifier.fromNamespaceAndPath("kordex", "osmium_repair_items"));

    // ==========================================
    // 2. EXPORTACIÓN DE TIERS DE MINERÍA
    // ==========================================

    // Nivel piedra
    public static final ToolMaterial ALUMINUM = new ToolMaterial(
        BlockTags.INCORRECT_FOR_STONE_TOOL, 
        130,                                
        6.5F,                                
        1.0F,                                
        12,                                 
        ALUMINUM_REPAIR_ITEMS              
    );

    /**
     * Same stone-level harvest tag as ALUMINUM, so the two mine the same blocks. ZINC trades speed
     * for wear: 160 durability against 130, but 4.5 speed against 6.5 and enchantability 10
     * against 12.
     */
    public static final ToolMaterial ZINC = new ToolMaterial(
        BlockTags.INCORRECT_FOR_STONE_TOOL, 
        160,                                
        4.5F,                                
        1.0F,                                
        10,                                 
        ZINC_REPAIR_ITEMS              
    );

    // Nivel hierro
    public static final ToolMaterial LEAD = new ToolMaterial(
        BlockTags.INCORRECT_FOR_IRON_TOOL, 
        200,
        4.0F,                                
        3.5F,                                
        8,                                  
        LEAD_REPAIR_ITEMS
    );

    /**
     * Shares LEAD's iron-level tag, so its gains over LEAD are only in the numbers: 450 durability
     * against 200 and 6.5 speed against 4.0. Its damage bonus is lower, at 2.0 against 3.5.
     */
    public static final ToolMaterial NICKEL = new ToolMaterial(
        BlockTags.INCORRECT_FOR_IRON_TOOL,
        450,                                
        6.5F,                                
        2.0F,                                
        14,                                  
        NICKEL_REPAIR_ITEMS
    );

    /**
     * Beats NICKEL on durability, speed and damage (500, 7.5 and 3.0 against 450, 6.5 and 2.0).
     * Its enchantability is lower, 12 against 14.
     */
    public static final ToolMaterial CHROMIUM = new ToolMaterial(
        BlockTags.INCORRECT_FOR_IRON_TOOL,
        500,
        7.5F,
        3.0F,
        12,
        CHROMIUM_REPAIR_ITEMS
    );

    /**
     * Has the highest enchantability of all eleven materials (22) and the fastest speed on the
     * iron tag (8.0). Its durability is only 140, between ALUMINUM's 130 and ZINC's 160, so it
     * harvests iron-level blocks but wears out like a stone-level tool.
     */
    public static final ToolMaterial SILVER = new ToolMaterial(
        BlockTags.INCORRECT_FOR_IRON_TOOL,
        140,
        8.0F,
        1.5F,
        22,
        SILVER_REPAIR_ITEMS
    );

    /**
     * Its 950 durability is the highest among the iron-level materials and close to COBALT's 1100
     * on the diamond tag.
     */
    public static final ToolMaterial PLATINUM = new ToolMaterial(
        BlockTags.INCORRECT_FOR_IRON_TOOL,
        950,                                 
        6.0F,                               
        2.0F,                                 
        16,                                  
        PLATINUM_REPAIR_ITEMS
    );

    // Nivel diamante
    public static final ToolMaterial COBALT = new ToolMaterial(
        BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
        1100,                               
        10.0F,                                
        3.0F,                                
        15,                                  
        COBALT_REPAIR_ITEMS
    );

    /**
     * Same diamond-level tag as COBALT, trading speed for durability: 1800 uses against 1100, but
     * 7.0 speed against 10.0.
     */
    public static final ToolMaterial TITANIUM = new ToolMaterial(
        BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 
        1800,                                
        7.0F,                                 
        3.5F,                                
        12,                                  
        TITANIUM_REPAIR_ITEMS
    );

    // Nivel Netherite base
    public static final ToolMaterial TUNGSTEN = new ToolMaterial(
        BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
        2600,                               
        7.5F,                               
        4.0F,                               
        10,                                
        TUNGSTEN_REPAIR_ITEMS
    );

    // ==========================================
    // TIER EXCLUSIVO: OSMIUM (Herramienta Divina / Especial)
    // ==========================================
    public static final ToolMaterial OSMIUM = new ToolMaterial(
        INCORRECT_FOR_OSMIUM_TOOL,          // 🛡️ Usa nuestro tag personalizado exclusivo
        3200,                               // 🛡️ Durabilidad masiva (Más que el Netherite de Minecraft)
        9.5F,                               // 🛡️ Velocidad extrema
        4.5F,                               // 🛡️ Poder de ataque devastador (Mayor que Netherite vanilla)
        18,                                 // 🛡️ Encantabilidad
        OSMIUM_REPAIR_ITEMS
    );
}
