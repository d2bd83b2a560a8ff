/*
 * Registers forty-four blocks, four for each of eleven metals, as static fields whose initialisers
 * each call one of three private factories that differ only in strength and sound. Java runs these
 * initialisers in the order the fields are written, so each metal's ore, deepslate ore, storage
 * block and raw block reach Kordex.BLOCKS in that order, one metal after another. Nothing is
 * registered until the class is first touched. A call to load() only forces that first
 * initialisation, and later calls do nothing.
 */
package com.brilalor.kordex.block;

import com.brilalor.kordex.Kordex;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Ore, deepslate ore, storage block and raw block for each mod metal, registered on
 * Kordex.BLOCKS when the class loads. ModItems gives each one a block item of the same name.
 */
public class ModBlocks {
    /**
     * Every block here comes from registerSimpleBlock, so each is a plain Block with no behaviour
     * of its own. The returned DeferredBlock resolves to that block only after registration, and
     * the name becomes its path under the kordex namespace, e.g. kordex:aluminum_ore.
     */
    public static final DeferredBlock<Block> ALUMINUM_ORE = ore("aluminum_ore");
    public static final DeferredBlock<Block> DEEPSLATE_ALUMINUM_ORE = deepslateOre("deepslate_aluminum_ore");
    public static final DeferredBlock<Block> ALUMINUM_BLOCK = storage("aluminum_block");
    /**
     * Raw blocks also go through storage(), so they get the ingot block's strength and metal sound
     * rather than the ore's.
     */
    public static final DeferredBlock<Block> RAW_ALUMINUM_BLOCK = storage("raw_aluminum_block");

    public static final DeferredBlock<Block> ZINC_ORE = ore("zinc_ore");
    public static final DeferredBlock<Block> DEEPSLATE_ZINC_ORE = deepslateOre("deepslate_zinc_ore");
    public static final DeferredBlock<Block> ZINC_BLOCK = storage("zinc_block");
    public static final DeferredBlock<Block> RAW_ZINC_BLOCK = storage("raw_zinc_block");

    public static final DeferredBlock<Block> LEAD_ORE = ore("lead_ore");
    public static final DeferredBlock<Block> DEEPSLATE_LEAD_ORE = deepslateOre("deepslate_lead_ore");
    public static final DeferredBlock<Block> LEAD_BLOCK = storage("lead_block");
    public static final DeferredBlock<Block> RAW_LEAD_BLOCK = storage("raw_lead_block");

    public static final DeferredBlock<Block> NICKEL_ORE = ore("nickel_ore");
    public static final DeferredBlock<Block> DEEPSLATE_NICKEL_ORE = deepslateOre("deepslate_nickel_ore");
    public static final DeferredBlock<Block> NICKEL_BLOCK = storage("nickel_block");
    public static final DeferredBlock<Block> RAW_NICKEL_BLOCK = storage("raw_nickel_block");

    public static final DeferredBlock<Block> CHROMIUM_ORE = ore("chromium_ore");
    public static final DeferredBlock<Block> DEEPSLATE_CHROMIUM_ORE = deepslateOre("deepslate_chromium_ore");
    public static final DeferredBlock<Block> CHROMIUM_BLOCK = storage("chromium_block");
    public static final DeferredBlock<Block> RAW_CHROMIUM_BLOCK = storage("raw_chromium_block");

    public static final DeferredBlock<Block> SILVER_ORE = ore("silver_ore");
    public static final DeferredBlock<Block> DEEPSLATE_SILVER_ORE = deepslateOre("deepslate_silver_ore");
    public static final DeferredBlock<Block> SILVER_BLOCK = storage("silver_block");
    public static final DeferredBlock<Block> RAW_SILVER_BLOCK = storage("raw_silver_block");

    public static final DeferredBlock<Block> PLATINUM_ORE = ore("platinum_ore");
    public static final DeferredBlock<Block> DEEPSLATE_PLATINUM_ORE = deepslateOre("deepslate_platinum_ore");
    public static final DeferredBlock<Block> PLATINUM_BLOCK = storage("platinum_block");
    public static final DeferredBlock<Block> RAW_PLATINUM_BLOCK = storage("raw_platinum_block");

    public static final DeferredBlock<Block> COBALT_ORE = ore("cobalt_ore");
    public static final DeferredBlock<Block> DEEPSLATE_COBALT_ORE = deepslateOre("deepslate_cobalt_ore");
    public static final DeferredBlock<Block> COBALT_BLOCK = storage("cobalt_block");
    public static final DeferredBlock<Block> RAW_COBALT_BLOCK = storage("raw_cobalt_block");

    public static final DeferredBlock<Block> TITANIUM_ORE = ore("titanium_ore");
    public static final DeferredBlock<Block> DEEPSLATE_TITANIUM_ORE = deepslateOre("deepslate_titanium_ore");
    public static final DeferredBlock<Block> TITANIUM_BLOCK = storage("titanium_block");
    public static final DeferredBlock<Block> RAW_TITANIUM_BLOCK = storage("raw_titanium_block");

    public static final DeferredBlock<Block> TUNGSTEN_ORE = ore("tungsten_ore");
    public static final DeferredBlock<Block> DEEPSLATE_TUNGSTEN_ORE = deepslateOre("deepslate_tungsten_ore");
    public static final DeferredBlock<Block> TUNGSTEN_BLOCK = storage("tungsten_block");
    public static final DeferredBlock<Block> RAW_TUNGSTEN_BLOCK = storage("raw_tungsten_block");

    public static final DeferredBlock<Block> OSMIUM_ORE = ore("osmium_ore");
    public static final DeferredBlock<Block> DEEPSLATE_OSMIUM_ORE = deepslateOre("deepslate_osmium_ore");
    public static final DeferredBlock<Block> OSMIUM_BLOCK = storage("osmium_block");
    public static final DeferredBlock<Block> RAW_OSMIUM_BLOCK = storage("raw_osmium_block");

    /**
     * Does nothing itself. Calling it loads the class, which registers every field above.
     */
    public static void load() {
    }

    /**
     * Stone ore has hardness 3 and blast resistance 3. With requiresCorrectToolForDrops the block
     * drops nothing unless the breaking tool counts as correct for it, which the tool's block-tag
     * rules decide.
     */
    private static DeferredBlock<Block> ore(String name) {
        return Kordex.BLOCKS.registerSimpleBlock(name, BlockBehaviour.Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops().sound(SoundType.STONE));
    }

    /**
     * Only the hardness rises, to 4.5, so this ore takes 1.5 times as long to mine as the stone
     * ore. The resistance stays 3, and the sound switches to deepslate.
     */
    private static DeferredBlock<Block> deepslateOre(String name) {
        return Kordex.BLOCKS.registerSimpleBlock(name, BlockBehaviour.Properties.of().strength(4.5F, 3.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE));
    }

    /**
     * Hardness 5 and blast resistance 6 are the highest of the three factories, and this factory
     * uses the metal sound.
     */
    private static DeferredBlock<Block> storage(String name) {
        return Kordex.BLOCKS.registerSimpleBlock(name, BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL));
    }
}
