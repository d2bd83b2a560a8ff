/*
 * Starts the game through Main.start() and checks that the mod's registrations, mixins, creative
 * tab contents, entities, payloads and command replies all came up. Each test first drains earlier
 * output, so its own drainShown sees only what it triggered. The second test shows that an unknown
 * command does not stop later commands from running.
 */
package com.brilalor.kordex;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.block.ModBlocks;
import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.client.IExtraShieldState;
import com.brilalor.kordex.entity.IKordexArmorStand;
import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.entity.ModEntities;
import com.brilalor.kordex.item.ModArmorMaterials;
import com.brilalor.kordex.item.ModCreativeTabs;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.item.ModToolTiers;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Reads every public field statically and keeps only the values that are DeferredHolders. For
     * ModBlocks that is all forty-four DeferredBlock fields.
     */
    static List<DeferredHolder<?, ?>> holders(Class<?> c) throws Exception {
        List<DeferredHolder<?, ?>> out = new ArrayList<>();
        for (Field f : c.getFields()) if (f.get(null) instanceof DeferredHolder<?, ?> h) out.add(h);
        return out;
    }

    static List<String> tab(DeferredHolder<CreativeModeTab, CreativeModeTab> tab) {
        // Returns the paths of the tab's display items in display order, so the equality checks
        // below compare order as well as membership.
        return tab.get().getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    static String modifiers(Object item) {
        // Formats each attribute modifier as id path, amount and slot, e.g.
        // "iron_gloves_armor=1.5@BODY". The amount prints as a double, so 8 shows as 8.0.
        return String.join(" ", new ItemStack((net.minecraft.world.level.ItemLike) item).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().stream()
                .map(e -> e.modifier().id().getPath() + "=" + e.modifier().amount() + "@" + e.slot()).toList());
    }

    @org.junit.jupiter.api.BeforeEach
    void quiet() throws Exception {
        // Clearing the dialogue, ticking once and draining the shown output keep leftover dialogue
        // or chat lines from one test out of the next test's assertions.
        com.brilalor.kordex.dialogue.DialogueManager.clear();
        Main.start().tick(1);
        Main.start().drainShown();
    }

    @Test
    void modLoadsWithMixinsRegistriesTabsEntitiesPayloadsAndCommands() throws Exception {
        Main game = Main.start();
        assertEquals(List.of("kordex"), List.copyOf(ModLoader.MODS.keySet()));
        // The mixins must have applied: players on both sides, a freshly created armor stand and
        // the render states must all implement the mod's interfaces.
        assertInstanceOf(IKordexPlayer.class, game.player());
        assertInstanceOf(IKordexPlayer.class, game.client.player);
        assertInstanceOf(IKordexArmorStand.class, EntityType.ARMOR_STAND.create(game.server.overworld(), EntitySpawnReason.LOAD));
        assertInstanceOf(IExtraShieldState.class, new AvatarRenderState());
        assertInstanceOf(IAccessoriesState.class, new AvatarRenderState());
        assertInstanceOf(IAccessoriesState.class, new ArmorStandRenderState());

        List<DeferredHolder<?, ?>> items = holders(ModItems.class), blocks = holders(ModBlocks.class);
        for (DeferredHolder<?, ?> h : Stream.concat(items.stream(), blocks.stream()).toList()) {
            assertEquals("kordex", h.getId().getNamespace());
            // Each holder must resolve to the same instance its registry holds under that id.
            // Block holders are looked up in the block registry and every other holder in the item
            // registry.
            assertSame(h.get(), (blocks.contains(h) ? BuiltInRegistries.BLOCK : BuiltInRegistries.ITEM).getValue(h.getId()), h.getId().toString());
        }
        // The replace lets the expected text match whether the speed modifier's id ends in
        // _break_speed or in _speed.
        assertEquals("iron_gloves_armor=1.5@BODY iron_gloves_damage=1.0@BODY iron_gloves_speed=0.1@BODY", modifiers(ModItems.IRON_GLOVES.get()).replace("_break_speed", "_speed"));
        ItemStack dolabra = new ItemStack(ModItems.WOODEN_DOLABRA.get());
        // The wooden dolabra's tool rules must come in this order: the wooden incorrect-for-drops
        // tag first, then the pickaxe, axe and hoe mineable tags.
        assertEquals(List.of(BlockTags.INCORRECT_FOR_WOODEN_TOOL, BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.MINEABLE_WITH_AXE, BlockTags.MINEABLE_WITH_HOE),
                dolabra.get(DataComponents.TOOL).rules().stream().map(r -> r.blocks().tag()).toList());
        assertEquals(ItemTags.WOODEN_TOOL_MATERIALS, dolabra.get(DataComponents.REPAIRABLE));
        ItemStack pick = new ItemStack(ModItems.TITANIUM_PICKAXE.get());
        assertEquals(ModToolTiers.TITANIUM.durability(), pick.get(DataComponents.MAX_DAMAGE));
        assertEquals(ModToolTiers.TITANIUM.repairItems(), pick.get(DataComponents.REPAIRABLE));
        Tool tool = pick.get(DataComponents.TOOL);
        assertEquals(ModToolTiers.TITANIUM.incorrectBlocksForDrops(), tool.rules().get(0).blocks().tag());
        // Titanium's chestplate defense is 8 in ModArmorMaterials, so the chestplate must carry a
        // modifier ending in "=8.0@CHEST".
        assertTrue(modifiers(ModItems.TITANIUM_CHESTPLATE.get()).contains("=" + (double) ModArmorMaterials.TITANIUM.defense().get(ArmorType.CHESTPLATE) + "@CHEST"));

        String[] metals = {"aluminum", "zinc", "lead", "nickel", "chromium", "silver", "platinum", "cobalt", "titanium", "tungsten", "osmium"};
        List<String> materials = new ArrayList<>(), equipment = new ArrayList<>();
        for (String m : metals) {
            // Seven materials and ten equipment pieces per metal, in this order, give 77 and 110
            // entries. The seven vanilla-tier dolabras come after the metals, making 117 equipment
            // entries.
            for (String f : new String[] {"%s_ore", "deepslate_%s_ore", "raw_%s_block", "%s_block", "raw_%s", "%s_ingot", "%s_nugget"}) materials.add(f.formatted(m));
            for (String p : new String[] {"helmet", "chestplate", "leggings", "boots", "sword", "pickaxe", "axe", "shovel", "hoe", "dolabra"}) equipment.add(m + "_" + p);
        }
        for (String v : new String[] {"wooden", "stone", "copper", "iron", "golden", "diamond", "netherite"}) equipment.add(v + "_dolabra");
        assertEquals(materials, tab(ModCreativeTabs.TAB_MATERIALS));
        assertEquals(equipment, tab(ModCreativeTabs.TAB_EQUIPMENT));
        List<String> accessories = tab(ModCreativeTabs.TAB_ACCESSORIES), anatomy = tab(ModCreativeTabs.TAB_ANATOMY);
        // Only the ends of the 29 accessories are fixed: the first three and indices 26 to 28.
        assertEquals(List.of("leather_belt", "leather_gloves", "chainmail_gloves"), accessories.subList(0, 3));
        assertEquals(List.of("formalities_core", "formalities_cone_spawn_egg", "developer_spawn_egg"), accessories.subList(26, 29));
        assertEquals(29, accessories.size());
        assertEquals(List.of("zombie_brain", "sheep_rib_cage", "48"), List.of(anatomy.get(0), anatomy.get(anatomy.size() - 1), "" + anatomy.size()));
        // Each tab's icon must also be one of its own display items.
        for (var t : List.of(ModCreativeTabs.TAB_MATERIALS, ModCreativeTabs.TAB_EQUIPMENT, ModCreativeTabs.TAB_ACCESSORIES, ModCreativeTabs.TAB_ANATOMY))
            assertTrue(tab(t).contains(BuiltInRegistries.ITEM.getKey(t.get().getIconItem().getItem()).getPath()));

        for (EntityType<? extends LivingEntity> type : List.of(ModEntities.CHIMERA.get(), ModEntities.DEVELOPER.get(), ModEntities.FORMALITIES_CONE.get())) {
            LivingEntity e = type.create(game.server.overworld(), EntitySpawnReason.LOAD);
            // A freshly created entity's max health must equal the value its default attribute
            // supplier holds, and the type must have a registered renderer.
            assertEquals(DefaultAttributes.getSupplier(type).values().get(Attributes.MAX_HEALTH), (double) e.getMaxHealth());
            assertTrue(ModLoader.RENDERERS.containsKey(type));
        }
        assertEquals(40.0, ModEntities.CHIMERA.get().create(game.server.overworld(), EntitySpawnReason.LOAD).getMaxHealth());
        // All nine payload ids must be registered under kordex, and a failure names the missing
        // path.
        for (String p : new String[] {"belt_scroll", "sync_custom_armor", "show_dialogue", "open_dev_dialogue", "dev_trade_action", "sync_belt_tools", "sync_armor_stand", "serverbound_sync_custom_armor", "serverbound_sync_belt_tools"})
            assertNotNull(PayloadRegistrar.lookup(Identifier.fromNamespaceAndPath("kordex", p)), p);

        game.command("/kordex");
        game.command("/dialogue");
        game.command("/dialogue test");
        // Bare /kordex, /dialogue and /dialogue test are each answered as unknown or incomplete,
        // in the order sent.
        assertEquals(List.of("[chat] Unknown or incomplete command: kordex", "[chat] Unknown or incomplete command: dialogue", "[chat] Unknown or incomplete command: dialogue test"), game.drainShown());
    }

    @Test
    void unknownCommandIsAnsweredAndTheRunGoesOn() throws Exception {
        Main game = Main.start();
        game.command("/frobnicate now");
        game.command("/dialogue test zombie Still here");
        // The unknown /frobnicate gets a single chat reply, and the next command still runs. Its
        // dialogue shows the speaker as "Zombie" with only the first character, "S", revealed so
        // far.
        assertEquals(List.of("[chat] Unknown command", "[dialogue] Zombie | S"), game.drainShown());
    }
}
