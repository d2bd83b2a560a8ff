/*
 * Exercises smithing-table armor upgrades: a template in slot 0, an armor piece in slot 1 and a
 * material in slot 2 yield in slot 3 that piece with a material string in a mod data component,
 * added attribute modifiers, more durability and a tooltip line. Some tests fill the slots
 * directly through smith, which only reads the result. Others click through a menu bound to a
 * player, which also uses up the inputs. The last tests check which items each input slot accepts,
 * item tooltips, and the client screen's preview.
 */
package com.brilalor.kordex.smithing;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.item.ModItems;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import com.brilalor.kordex.client.IAccessoriesState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.junit.jupiter.api.Test;

class SmithingUpgradeTest {
    /**
     * Flattens a stack's modifiers into a sorted map keyed "id@slot". Amounts are rounded to three
     * decimals so float sums compare equal to literals such as 4.2, and entries with the same key
     * are summed. The map is empty when the component is absent.
     */
    static Map<String, Double> mods(ItemStack s) {
        Map<String, Double> m = new TreeMap<>();
        for (ItemAttributeModifiers.Entry e : s.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers())
            m.merge(e.modifier().id() + "@" + e.slot(), Math.round(e.modifier().amount() * 1000) / 1000.0, Double::sum);
        return m;
    }

    static List<String> tooltip(ItemStack s, ServerPlayer p) {
        // Tooltip lines as plain strings, built with an empty context and the normal flag.
        return s.getTooltipLines(Item.TooltipContext.EMPTY, p, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    /**
     * Builds a new menu on each call and only sets the inputs, so slot 3 shows the computed result
     * without consuming anything; an empty stack means no upgrade matched.
     */
    static ItemStack smith(ItemStack template, ItemStack base, ItemStack addition) throws Exception {
        SmithingMenu menu = new SmithingMenu(1, Main.start().player().getInventory());
        menu.getSlot(0).set(template);
        menu.getSlot(1).set(base);
        menu.getSlot(2).set(addition);
        return menu.getSlot(3).getItem();
    }

    @Test
    void visorFittedAtTheSmithingTableAndShownInTheTooltip() throws Exception {
        Main game = Main.start();
        ServerPlayer p = game.player();
        // Clears the inventory so slots 9 to 11 hold only the three inputs placed below.
        p.getInventory().clearContent();
        p.getInventory().setItem(9, new ItemStack(ModItems.VISOR.get()));
        p.getInventory().setItem(10, new ItemStack(Items.IRON_HELMET));
        p.getInventory().setItem(11, new ItemStack(ModItems.TITANIUM_INGOT.get(), 3));
        SmithingMenu menu = new SmithingMenu(1, p.getInventory());
        p.containerMenu = menu;
        // In the smithing menu, slots 0 to 3 are template, base, addition and result, and
        // inventory slot 9 onward start at menu slot 4. These two shift-clicks route the visor and
        // the helmet to their input slots.
        menu.clicked(4, 0, ClickType.QUICK_MOVE, p);
        menu.clicked(5, 0, ClickType.QUICK_MOVE, p);
        // Picks up the three ingots and drops all of them into the addition slot.
        menu.clicked(6, 0, ClickType.PICKUP, p);
        menu.clicked(2, 0, ClickType.PICKUP, p);
        assertEquals(ModItems.VISOR.get(), menu.getSlot(0).getItem().getItem());
        assertEquals(3, menu.getSlot(2).getItem().getCount());
        // Taking the result uses up the template and one ingot, as the checks after the modifiers
        // confirm.
        menu.clicked(3, 0, ClickType.PICKUP, p);
        ItemStack helmet = menu.getCarried();
        assertEquals(Items.IRON_HELMET, helmet.getItem());
        assertEquals("titanium", helmet.get(ModDataComponents.VISOR.get()));
        // A titanium visor adds 4.2 armor, 3.25 toughness and 0.1 knockback resistance on the
        // head, plus 225 durability.
        assertEquals(Map.of("kordex:visor_armor@HEAD", 4.2, "kordex:visor_toughness@HEAD", 3.25, "kordex:visor_kb_res@HEAD", 0.1), mods(helmet));
        assertEquals(new ItemStack(Items.IRON_HELMET).get(DataComponents.MAX_DAMAGE) + 225, helmet.get(DataComponents.MAX_DAMAGE));
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertEquals(2, menu.getSlot(2).getItem().getCount());
        assertTrue(menu.getSlot(3).getItem().isEmpty());
        assertTrue(tooltip(helmet, p).contains("Visor: Titanium"), tooltip(helmet, p).toString());
        // The player object is shared with later tests, so its open menu goes back to the
        // inventory.
        p.containerMenu = p.inventoryMenu;
    }

    @Test
    void upgradeRulesPerSlotAndMaterial() throws Exception {
        ServerPlayer p = Main.start().player();
        ItemStack pauldrons = smith(new ItemStack(ModItems.PAULDRONS_UPGRADE.get()), new ItemStack(Items.DIAMOND_CHESTPLATE, 2), new ItemStack(Items.NETHERITE_INGOT));
        assertEquals("netherite", pauldrons.get(ModDataComponents.PAULDRONS.get()));
        // A base stack of two chestplates still gives a single upgraded piece.
        assertEquals(1, pauldrons.getCount());
        assertEquals(11.0, mods(pauldrons).get("kordex:pauldrons_upgrade_armor@CHEST"));
        assertEquals(new ItemStack(Items.DIAMOND_CHESTPLATE).get(DataComponents.MAX_DAMAGE) + 300, pauldrons.get(DataComponents.MAX_DAMAGE));
        assertTrue(tooltip(pauldrons, p).contains("Pauldrons: Netherite"), tooltip(pauldrons, p).toString());
        // The same upgrade cannot be applied twice, even with a different material.
        assertTrue(smith(new ItemStack(ModItems.PAULDRONS_UPGRADE.get()), pauldrons, new ItemStack(Items.DIAMOND)).isEmpty());
        // A different upgrade does stack on an upgraded piece: a diamond plackart adds its own
        // 14.75 armor modifier.
        assertEquals(14.75, mods(smith(new ItemStack(ModItems.PLACKART_UPGRADE.get()), pauldrons, new ItemStack(Items.DIAMOND))).get("kordex:plackart_upgrade_armor@CHEST"));

        // Each template is paired with an armor piece it does not fit. The formalities core is
        // accepted as an addition, so only the mismatched piece can leave these results empty.
        Item[][] wrongSlot = {{ModItems.PAULDRONS_UPGRADE.get(), Items.DIAMOND_LEGGINGS}, {ModItems.PLACKART_UPGRADE.get(), Items.IRON_BOOTS},
                {ModItems.TASSETS_UPGRADE.get(), Items.IRON_CHESTPLATE}, {ModItems.POLEYNS_UPGRADE.get(), Items.IRON_BOOTS},
                {ModItems.SABATONS_UPGRADE.get(), Items.IRON_LEGGINGS}, {ModItems.APEX_MODULE_UPGRADE.get(), Items.IRON_CHESTPLATE}};
        for (Item[] w : wrongSlot) assertTrue(smith(new ItemStack(w[0]), new ItemStack(w[1]), new ItemStack(ModItems.FORMALITIES_CORE.get())).isEmpty(), w[0] + " on " + w[1]);
        // Material strings differ per upgrade: sabatons store "iron" and tassets "amethyst", while
        // the visor keeps "amethyst_shard".
        assertEquals("iron", smith(new ItemStack(ModItems.SABATONS_UPGRADE.get()), new ItemStack(Items.IRON_BOOTS), new ItemStack(Items.IRON_INGOT)).get(ModDataComponents.SABATONS.get()));
        ItemStack tassets = smith(new ItemStack(ModItems.TASSETS_UPGRADE.get()), new ItemStack(Items.IRON_LEGGINGS), new ItemStack(Items.AMETHYST_SHARD));
        assertEquals("amethyst", tassets.get(ModDataComponents.TASSETS.get()));
        assertEquals(7.0, mods(tassets).get("kordex:tassets_upgrade_armor@LEGS"));
        assertEquals(0.05, mods(tassets).get("kordex:tassets_kb_res@LEGS"));
        // The apex module accepts only the formalities core as its material.
        assertTrue(smith(new ItemStack(ModItems.APEX_MODULE_UPGRADE.get()), new ItemStack(Items.IRON_HELMET), new ItemStack(Items.DIAMOND)).isEmpty());
        ItemStack apex = smith(new ItemStack(ModItems.APEX_MODULE_UPGRADE.get()), new ItemStack(Items.IRON_HELMET), new ItemStack(ModItems.FORMALITIES_CORE.get()));
        assertEquals("formalities_core", apex.get(ModDataComponents.APEX_MODULE.get()));
        assertTrue(tooltip(apex, p).contains("Apex Module installed"));

        ItemStack visor = smith(new ItemStack(ModItems.VISOR.get()), new ItemStack(Items.GOLDEN_HELMET), new ItemStack(Items.AMETHYST_SHARD));
        assertEquals("amethyst_shard", visor.get(ModDataComponents.VISOR.get()));
        // A helmet that already has a visor, boots, or an empty addition slot each give no result.
        assertTrue(smith(new ItemStack(ModItems.VISOR.get()), visor, new ItemStack(Items.DIAMOND)).isEmpty());
        assertTrue(smith(new ItemStack(ModItems.VISOR.get()), new ItemStack(Items.IRON_BOOTS), new ItemStack(Items.DIAMOND)).isEmpty());
        assertTrue(smith(new ItemStack(ModItems.VISOR.get()), new ItemStack(Items.IRON_HELMET), ItemStack.EMPTY).isEmpty());
        assertTrue(smith(new ItemStack(ModItems.PAULDRONS_UPGRADE.get()), new ItemStack(Items.IRON_CHESTPLATE), ItemStack.EMPTY).isEmpty());
    }

    @Test
    void slotFiltersAndTooltipLines() throws Exception {
        ServerPlayer p = Main.start().player();
        SmithingMenu menu = new SmithingMenu(1, p.getInventory());
        // Template slot accepts upgrade templates, base slot accepts armor such as leather boots,
        // and the addition slot accepts ingots, the core and shards but not a glass bottle.
        assertTrue(menu.getSlot(0).mayPlace(new ItemStack(ModItems.SABATONS_UPGRADE.get())));
        assertFalse(menu.getSlot(0).mayPlace(new ItemStack(Items.IRON_INGOT)));
        assertTrue(menu.getSlot(1).mayPlace(new ItemStack(Items.LEATHER_BOOTS)));
        assertFalse(menu.getSlot(1).mayPlace(new ItemStack(Items.IRON_INGOT)));
        assertTrue(menu.getSlot(2).mayPlace(new ItemStack(Items.IRON_INGOT)));
        assertTrue(menu.getSlot(2).mayPlace(new ItemStack(ModItems.FORMALITIES_CORE.get())));
        assertTrue(menu.getSlot(2).mayPlace(new ItemStack(Items.AMETHYST_SHARD)));
        assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Items.GLASS_BOTTLE)));
        // The third tooltip line is empty and separates the name and purpose from the stat
        // summary.
        assertEquals(List.of("Visor", "Fits a visor onto a helmet", "", "+2 Armor, +3 Toughness, +0.1 Knockback Resistance, by material"), tooltip(new ItemStack(ModItems.VISOR.get()), p));
        assertEquals("+50% knockback dealt", tooltip(new ItemStack(ModItems.IRON_GLOVES.get()), p).get(1));
        assertTrue(tooltip(new ItemStack(ModItems.LEATHER_BELT.get()), p).get(1).startsWith("Holds 4 tools"));
    }

    @Test
    void smithingScreenPreviewsTheResultAndHoverShowsItsTooltip() throws Exception {
        Main game = Main.start();
        Minecraft mc = game.client;
        SmithingMenu menu = new SmithingMenu(2, mc.player.getInventory());
        SmithingScreen screen = new SmithingScreen(menu, mc.player.getInventory(), Component.literal("Upgrade Gear"));
        mc.setScreen(screen);
        menu.getSlot(0).set(new ItemStack(ModItems.TASSETS_UPGRADE.get()));
        menu.getSlot(1).set(new ItemStack(Items.IRON_LEGGINGS));
        menu.getSlot(2).set(new ItemStack(Items.GOLD_INGOT));
        // One tick lets the open screen update its armor stand preview from the menu.
        game.tick(1);
        // The preview stand exposes the upgrade materials it shows through IAccessoriesState.
        IAccessoriesState state = (IAccessoriesState) screen.getArmorStandPreview();
        assertEquals("gold", state.kordex$getTassets());
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        // The mouse is placed on the result slot, which makes the screen draw the result's tooltip
        // line.
        screen.extractRenderState(g, screen.getLeftPos() + 102, screen.getTopPos() + 52, 0);
        assertTrue(g.drawn.stream().anyMatch(d -> "Tassets: Gold".equals(d.what())));
        menu.getSlot(0).set(new ItemStack(ModItems.VISOR.get()));
        menu.getSlot(1).set(new ItemStack(Items.IRON_HELMET));
        game.tick(1);
        assertEquals("gold", state.kordex$getVisorMaterial());
        // Once the inputs change, the preview shows only the new result: the gold visor is set and
        // the earlier tassets are cleared.
        assertNull(state.kordex$getTassets());
        mc.setScreen(null);
    }
}
