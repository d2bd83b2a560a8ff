/*
 * Declares four creative-menu tabs under the kordex namespace and fills each one with mod items in
 * a fixed order. Each tab is registered lazily. The builder lambda runs when the deferred register
 * fires, the icon supplier runs when the tab needs its icon, and the displayItems lambda runs when
 * the tab's contents are built, so no ModItems value is read while this class loads. Every
 * displayItems callback passes its item suppliers through addItems, which resolves them and hands
 * them to the tab output in argument order. None of the tabs exist until register has been called
 * with an event bus.
 */
package com.brilalor.kordex.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Creative tabs de KorDex.
 */
public class ModCreativeTabs {

    /**
     * Register for creative tabs in the kordex namespace, so the four entries below become
     * kordex:materials, kordex:equipment, kordex:accessories and kordex:anatomy. It must stay
     * declared above the TAB_ fields. Static fields initialize top to bottom, and each of those
     * fields calls register on this one, which would still be null if it were declared later. Tab
     * titles use translation keys of the form itemGroup.kordex.<name>. Each tab's icon is built on
     * demand from one of its own items.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "kordex");

    // ─── Tab 1: Materiales y Metal ───────────────────────────────────────
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB_MATERIALS = CREATIVE_MODE_TABS.register(
            "materials", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kordex.materials"))
                    .icon(() -> new ItemStack(ModItems.TITANIUM_INGOT.get()))
                    .displayItems((params, output) -> {
                        // ALUMINIO
                        addItems(output,
                            ModItems.ALUMINUM_ORE, ModItems.DEEPSLATE_ALUMINUM_ORE, ModItems.RAW_ALUMINUM_BLOCK, ModItems.ALUMINUM_BLOCK, ModItems.RAW_ALUMINUM, ModItems.ALUMINUM_INGOT, ModItems.ALUMINUM_NUGGET,
                            // ZINC
                            ModItems.ZINC_ORE, ModItems.DEEPSLATE_ZINC_ORE, ModItems.RAW_ZINC_BLOCK, ModItems.ZINC_BLOCK, ModItems.RAW_ZINC, ModItems.ZINC_INGOT, ModItems.ZINC_NUGGET,
                            // LEAD
                            ModItems.LEAD_ORE, ModItems.DEEPSLATE_LEAD_ORE, ModItems.RAW_LEAD_BLOCK, ModItems.LEAD_BLOCK, ModItems.RAW_LEAD, ModItems.LEAD_INGOT, ModItems.LEAD_NUGGET,
                            // NICKEL
                            ModItems.NICKEL_ORE, ModItems.DEEPSLATE_NICKEL_ORE, ModItems.RAW_NICKEL_BLOCK, ModItems.NICKEL_BLOCK, ModItems.RAW_NICKEL, ModItems.NICKEL_INGOT, ModItems.NICKEL_NUGGET,
                            // CHROMIUM
                            ModItems.CHROMIUM_ORE, ModItems.DEEPSLATE_CHROMIUM_ORE, ModItems.RAW_CHROMIUM_BLOCK, ModItems.CHROMIUM_BLOCK, ModItems.RAW_CHROMIUM, ModItems.CHROMIUM_INGOT, ModItems.CHROMIUM_NUGGET,
                            // SILVER
                            ModItems.SILVER_ORE, ModItems.DEEPSLATE_SILVER_ORE, ModItems.RAW_SILVER_BLOCK, ModItems.SILVER_BLOCK, ModItems.RAW_SILVER, ModItems.SILVER_INGOT, ModItems.SILVER_NUGGET,
                            // PLATINUM
                            ModItems.PLATINUM_ORE, ModItems.DEEPSLATE_PLATINUM_ORE, ModItems.RAW_PLATINUM_BLOCK, ModItems.PLATINUM_BLOCK, ModItems.RAW_PLATINUM, ModItems.PLATINUM_INGOT, ModItems.PLATINUM_NUGGET,
                            // COBALT
                            ModItems.COBALT_ORE, ModItems.DEEPSLATE_COBALT_ORE, ModItems.RAW_COBALT_BLOCK, ModItems.COBALT_BLOCK, ModItems.RAW_COBALT, ModItems.COBALT_INGOT, ModItems.COBALT_NUGGET,
                            // TITANIUM
                            ModItems.TITANIUM_ORE, ModItems.DEEPSLATE_TITANIUM_ORE, ModItems.RAW_TITANIUM_BLOCK, ModItems.TITANIUM_BLOCK, ModItems.RAW_TITANIUM, ModItems.TITANIUM_INGOT, ModItems.TITANIUM_NUGGET,
                            // TUNGSTEN
                            ModItems.TUNGSTEN_ORE, ModItems.DEEPSLATE_TUNGSTEN_ORE, ModItems.RAW_TUNGSTEN_BLOCK, ModItems.TUNGSTEN_BLOCK, ModItems.RAW_TUNGSTEN, ModItems.TUNGSTEN_INGOT, ModItems.TUNGSTEN_NUGGET,
                            // OSMIUM
                            ModItems.OSMIUM_ORE, ModItems.DEEPSLATE_OSMIUM_ORE, ModItems.RAW_OSMIUM_BLOCK, ModItems.OSMIUM_BLOCK, ModItems.RAW_OSMIUM, ModItems.OSMIUM_INGOT, ModItems.OSMIUM_NUGGET
                        );
                    }).build());

    // ─── Tab 2: Herramientas y Armas ─────────────────────────────────────
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB_EQUIPMENT = CREATIVE_MODE_TABS.register(
            "equipment", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kordex.equipment"))
                    .icon(() -> new ItemStack(ModItems.TITANIUM_CHESTPLATE.get()))
                    .displayItems((params, output) -> {
                        // ALUMINIO GEAR
                        addItems(output,
                            ModItems.ALUMINUM_HELMET, ModItems.ALUMINUM_CHESTPLATE, ModItems.ALUMINUM_LEGGINGS, ModItems.ALUMINUM_BOOTS,
                            ModItems.ALUMINUM_SWORD, ModItems.ALUMINUM_PICKAXE, ModItems.ALUMINUM_AXE, ModItems.ALUMINUM_SHOVEL, ModItems.ALUMINUM_HOE, ModItems.ALUMINUM_DOLABRA,
                            // ZINC GEAR
                            ModItems.ZINC_HELMET, ModItems.ZINC_CHESTPLATE, ModItems.ZINC_LEGGINGS, ModItems.ZINC_BOOTS,
                            ModItems.ZINC_SWORD, ModItems.ZINC_PICKAXE, ModItems.ZINC_AXE, ModItems.ZINC_SHOVEL, ModItems.ZINC_HOE, ModItems.ZINC_DOLABRA,
                            // LEAD GEAR
                            ModItems.LEAD_HELMET, ModItems.LEAD_CHESTPLATE, ModItems.LEAD_LEGGINGS, ModItems.LEAD_BOOTS,
                            ModItems.LEAD_SWORD, ModItems.LEAD_PICKAXE, ModItems.LEAD_AXE, ModItems.LEAD_SHOVEL, ModItems.LEAD_HOE, ModItems.LEAD_DOLABRA,
                            // NICKEL GEAR
                            ModItems.NICKEL_HELMET, ModItems.NICKEL_CHESTPLATE, ModItems.NICKEL_LEGGINGS, ModItems.NICKEL_BOOTS,
                            ModItems.NICKEL_SWORD, ModItems.NICKEL_PICKAXE, ModItems.NICKEL_AXE, ModItems.NICKEL_SHOVEL, ModItems.NICKEL_HOE, ModItems.NICKEL_DOLABRA,
                            // CHROMIUM GEAR
                            ModItems.CHROMIUM_HELMET, ModItems.CHROMIUM_CHESTPLATE, ModItems.CHROMIUM_LEGGINGS, ModItems.CHROMIUM_BOOTS,
                            ModItems.CHROMIUM_SWORD, ModItems.CHROMIUM_PICKAXE, ModItems.CHROMIUM_AXE, ModItems.CHROMIUM_SHOVEL, ModItems.CHROMIUM_HOE, ModItems.CHROMIUM_DOLABRA,
                            // SILVER GEAR
                            ModItems.SILVER_HELMET, ModItems.SILVER_CHESTPLATE, ModItems.SILVER_LEGGINGS, ModItems.SILVER_BOOTS,
                            ModItems.SILVER_SWORD, ModItems.SILVER_PICKAXE, ModItems.SILVER_AXE, ModItems.SILVER_SHOVEL, ModItems.SILVER_HOE, ModItems.SILVER_DOLABRA,
                            // PLATINUM GEAR
                            ModItems.PLATINUM_HELMET, ModItems.PLATINUM_CHESTPLATE, ModItems.PLATINUM_LEGGINGS, ModItems.PLATINUM_BOOTS,
                            ModItems.PLATINUM_SWORD, ModItems.PLATINUM_PICKAXE, ModItems.PLATINUM_AXE, ModItems.PLATINUM_SHOVEL, ModItems.PLATINUM_HOE, ModItems.PLATINUM_DOLABRA,
                            // COBALT GEAR
                            ModItems.COBALT_HELMET, ModItems.COBALT_CHESTPLATE, ModItems.COBALT_LEGGINGS, ModItems.COBALT_BOOTS,
                            ModItems.COBALT_SWORD, ModItems.COBALT_PICKAXE, ModItems.COBALT_AXE, ModItems.COBALT_SHOVEL, ModItems.COBALT_HOE, ModItems.COBALT_DOLABRA,
                            // TITANIUM GEAR
                            ModItems.TITANIUM_HELMET, ModItems.TITANIUM_CHESTPLATE, ModItems.TITANIUM_LEGGINGS, ModItems.TITANIUM_BOOTS,
                            ModItems.TITANIUM_SWORD, ModItems.TITANIUM_PICKAXE, ModItems.TITANIUM_AXE, ModItems.TITANIUM_SHOVEL, ModItems.TITANIUM_HOE, ModItems.TITANIUM_DOLABRA,
                            // TUNGSTEN GEAR
                            ModItems.TUNGSTEN_HELMET, ModItems.TUNGSTEN_CHESTPLATE, ModItems.TUNGSTEN_LEGGINGS, ModItems.TUNGSTEN_BOOTS,
                            ModItems.TUNGSTEN_SWORD, ModItems.TUNGSTEN_PICKAXE, ModItems.TUNGSTEN_AXE, ModItems.TUNGSTEN_SHOVEL, ModItems.TUNGSTEN_HOE, ModItems.TUNGSTEN_DOLABRA,
                            // OSMIUM GEAR
                            ModItems.OSMIUM_HELMET, ModItems.OSMIUM_CHESTPLATE, ModItems.OSMIUM_LEGGINGS, ModItems.OSMIUM_BOOTS,
                            ModItems.OSMIUM_SWORD, ModItems.OSMIUM_PICKAXE, ModItems.OSMIUM_AXE, ModItems.OSMIUM_SHOVEL, ModItems.OSMIUM_HOE, ModItems.OSMIUM_DOLABRA,
                            // GENERICOS DOLABRA
                            ModItems.WOODEN_DOLABRA, ModItems.STONE_DOLABRA, ModItems.COPPER_DOLABRA, ModItems.IRON_DOLABRA, ModItems.GOLDEN_DOLABRA, ModItems.DIAMOND_DOLABRA, ModItems.NETHERITE_DOLABRA
                        );
                    }).build());

    // ─── Tab 3: Accesorios, Plantillas y Spawn Eggs ──────────────────────
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB_ACCESSORIES = CREATIVE_MODE_TABS.register(
            "accessories", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kordex.accessories"))
                    .icon(() -> new ItemStack(ModItems.LEATHER_BELT.get()))
                    .displayItems((params, output) -> {
                        // Unlike the other tabs, this one is a single flat list with no metal
                        // groups. It holds 29 entries: the belt, 18 gloves, the visor, six upgrade
                        // items, a core and two spawn eggs. For comparison, the materials tab has
                        // 11 metals times 7 forms, or 77 entries; equipment has 11 times 10 plus 7
                        // generic dolabras, or 117; anatomy has 48. The belt is both this tab's
                        // icon and its first slot. The order written here is the order players
                        // see.
                        addItems(output,
                            ModItems.LEATHER_BELT, ModItems.LEATHER_GLOVES, ModItems.CHAINMAIL_GLOVES, ModItems.COPPER_GLOVES, ModItems.ALUMINUM_GLOVES, ModItems.ZINC_GLOVES,
                            ModItems.IRON_GLOVES, ModItems.LEAD_GLOVES, ModItems.NICKEL_GLOVES, ModItems.CHROMIUM_GLOVES, ModItems.GOLDEN_GLOVES, ModItems.SILVER_GLOVES,
                            ModItems.PLATINUM_GLOVES, ModItems.DIAMOND_GLOVES, ModItems.COBALT_GLOVES, ModItems.TITANIUM_GLOVES, ModItems.NETHERITE_GLOVES, ModItems.TUNGSTEN_GLOVES, ModItems.OSMIUM_GLOVES,
                            ModItems.VISOR, ModItems.PAULDRONS_UPGRADE, ModItems.PLACKART_UPGRADE, ModItems.POLEYNS_UPGRADE, ModItems.TASSETS_UPGRADE, ModItems.SABATONS_UPGRADE,
                            ModItems.APEX_MODULE_UPGRADE, ModItems.FORMALITIES_CORE, ModItems.FORMALITIES_CONE_SPAWN_EGG, ModItems.DEVELOPER_SPAWN_EGG
                        );
                    }).build());

    // ─── Tab 4: Materiales y Anatomía Mob ────────────────────────────────
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB_ANATOMY = CREATIVE_MODE_TABS.register(
            "anatomy", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.kordex.anatomy"))
                    .icon(() -> new ItemStack(ModItems.ZOMBIE_HEART.get()))
                    .displayItems((params, output) -> {
                        // ZOMBIE 
                        addItems(output,
                            ModItems.ZOMBIE_BRAIN, ModItems.ZOMBIE_EYE, ModItems.ZOMBIE_HEART, ModItems.ZOMBIE_TENDONS,
                            ModItems.ZOMBIE_MUSCLE_FIBERS, ModItems.ZOMBIE_ROTTEN_FEMUR, ModItems.ZOMBIE_JAWBONE,
                            // ESQUELETO 
                            ModItems.SKELETON_SPINE_WITH_MARROW, ModItems.SKELETON_CRANIAL_BONE,
                            ModItems.SKELETON_CRANIAL_NERVE, ModItems.SKELETON_RIB_CAGE, ModItems.SKELETON_PELVIS,
                            ModItems.SKELETON_RADIUS_BONE, ModItems.SKELETON_CLAVICLE, ModItems.SKELETON_BONE_PHALANGES,
                            // ARAÑA 
                            ModItems.SPIDER_COMPOUND_EYE, ModItems.SPIDER_VENOM_GLAND,
                            ModItems.SPIDER_NERVE_GANGLION, ModItems.SPIDER_MANDIBLES,
                            ModItems.SPIDER_CHITIN_EXOSKELETON, ModItems.SPIDER_CHITIN_JOINTS,
                            // CERDO 
                            ModItems.PIG_BRAIN, ModItems.PIG_HEART, ModItems.PIG_SEBACEOUS_GLAND, ModItems.PIG_STOMACH,
                            ModItems.PIG_SNOUT_CARTILAGE, ModItems.PIG_FEMUR, ModItems.PIG_RIBS, ModItems.PIG_SCAPULA,
                            // VACA (Cow)
                            ModItems.COW_BRAIN, ModItems.COW_HEART, ModItems.COW_STOMACH, ModItems.COW_EYE,
                            ModItems.COW_MUSCLE_FIBERS, ModItems.COW_HORN_CORE, ModItems.COW_SKULL,
                            ModItems.COW_TIBIA, ModItems.COW_VERTEBRAL_DISC, ModItems.COW_RIB_BONE,
                            // OVEJA (Sheep)
                            ModItems.SHEEP_BRAIN, ModItems.SHEEP_HEART, ModItems.SHEEP_LUNGS, ModItems.SHEEP_EYE,
                            ModItems.SHEEP_TENDONS, ModItems.SHEEP_TWISTED_HORN, ModItems.SHEEP_SCAPULA,
                            ModItems.SHEEP_HOOF_BONE, ModItems.SHEEP_RIB_CAGE
                        );
                    }).build());

    @SafeVarargs
    private static void addItems(CreativeModeTab.Output output, Supplier<? extends ItemLike>... suppliers) {
        // Each supplier's get() runs here, inside displayItems, so an item is looked up only when
        // tab contents are built and not when this class loads. Entries reach the output one by
        // one in argument order, which becomes their slot order in the tab. An empty argument list
        // adds nothing, and a null supplier among the arguments would throw a NullPointerException
        // here.
        for (Supplier<? extends ItemLike> s : suppliers) output.accept(s.get());
    }

    /**
     * Attaches the deferred register to the given bus so the four tabs are actually created during
     * registration; until then the TAB_ holders are unbound. Call it once during mod construction,
     * before the registration events fire, or none of the tabs will appear.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
