/*
 * Tests how the mod works with JEI and Curios. The JEI extra-area handlers must reserve a belt
 * panel rectangle on the survival, creative and Curios screens only while a belt sits in custom
 * armor slot 0 and a client player exists. The Curios menu must gain the mod's slots with stable
 * indices, and shift-click must equip into them. The Curios screen must draw the panel and move
 * its button and the offhand slot. Main.start() hands back the same running game to every test, so
 * player, inventory and open screen carry over unless cleanUp resets them.
 */
package com.brilalor.kordex.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;
import com.brilalor.kordex.ui.slot.KordexBeltToolSlot;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.client.screen.CuriosScreen;
import top.theillusivec4.curios.common.inventory.container.CuriosMenu;

class JeiCuriosCompatTest {
    /**
     * Flattens each JEI extra area into [x, y, width, height] so whole lists compare with
     * assertEquals; an empty list means nothing is reserved.
     */
    static List<List<Integer>> areas(AbstractContainerScreen<?> s) {
        return ModLoader.JEI_GUI_HANDLERS.getGuiExtraAreas(s).stream().map(r -> List.of(r.getX(), r.getY(), r.getWidth(), r.getHeight())).toList();
    }

    /**
     * Writes the stack into the given custom armor slot of the shared player, then advances one
     * game tick before the caller checks anything.
     */
    static void wear(int slot, ItemStack stack) throws Exception {
        Main game = Main.start();
        ((IKordexPlayer) game.player()).kordex$setCustomArmorSlot(slot, stack);
        game.tick(1);
    }

    /**
     * Runs after every test: empties both custom slots, clears the inventory and closes the
     * screen, so a belt or open menu from one test cannot change the next test's areas or layout.
     */
    @AfterEach
    void cleanUp() throws Exception {
        wear(0, ItemStack.EMPTY);
        wear(1, ItemStack.EMPTY);
        Main.start().player().getInventory().clearContent();
        Main.start().client.setScreen(null);
    }

    @Test
    void jeiHandlersReserveTheBeltPanelOnlyWhileABeltIsWorn() throws Exception {
        Minecraft mc = Main.start().client;
        LocalPlayer p = mc.player;
        InventoryScreen inv = new InventoryScreen(p);
        mc.setScreen(inv);
        CreativeModeInventoryScreen creative = new CreativeModeInventoryScreen(p);
        // Initialising at 427 by 240 lays the screen out, so the getLeftPos and getTopPos values
        // used in the expected rectangles are set; inv gets its layout through setScreen instead.
        creative.init(427, 240);
        CuriosScreen curios = new CuriosScreen(new CuriosMenu(1, p.getInventory()), p.getInventory(), Component.literal("Curios"));
        curios.init(427, 240);
        // With nothing worn, no screen reserves an area.
        assertEquals(List.of(), areas(inv));
        assertEquals(List.of(), areas(curios));
        wear(0, new ItemStack(ModItems.LEATHER_BELT.get()));
        // With a belt, the panel is 32 by 86 at offset (175, 80) on the survival and Curios
        // screens but (194, 80) on the creative screen; e.g. a leftPos of 100 gives x 275 or 294.
        assertEquals(List.of(List.of(inv.getLeftPos() + 175, inv.getTopPos() + 80, 32, 86)), areas(inv));
        assertEquals(List.of(List.of(creative.getLeftPos() + 194, creative.getTopPos() + 80, 32, 86)), areas(creative));
        assertEquals(List.of(List.of(curios.getLeftPos() + 175, curios.getTopPos() + 80, 32, 86)), areas(curios));
        // With no client player, the areas must vanish even though the belt is still worn; the
        // finally puts the player back so cleanUp and later tests still have one.
        mc.player = null;
        try {
            assertEquals(List.of(), areas(inv));
            assertEquals(List.of(), areas(creative));
            assertEquals(List.of(), areas(curios));
        } finally {
            mc.player = p;
        }
    }

    @Test
    void curiosMenuGetsTheKordexSlotsAndShiftClickEquips() throws Exception {
        ServerPlayer p = Main.start().player();
        p.getInventory().clearContent();
        // Belt in inventory slot 9 and gloves in slot 10; the shift-clicks on menu slots 9 and 10
        // below are expected to empty exactly these two slots.
        p.getInventory().setItem(9, new ItemStack(ModItems.LEATHER_BELT.get()));
        p.getInventory().setItem(10, new ItemStack(ModItems.IRON_GLOVES.get()));
        CuriosMenu menu = new CuriosMenu(1, p.getInventory());
        p.containerMenu = menu;
        // The layout is checked, rebuilt with resetSlots and checked again, so rebuilding must
        // give the same 53 slots: belt tool slots at 36 to 39, accessory slots for belt, gloves
        // and shield at 40 to 42, then inventory slot 0 at 43 through the offhand (inventory slot
        // 40) at 52.
        for (int round = 0; round < 2; round++) {
            assertEquals(53, menu.slots.size());
            // Each slot's index must equal its position in the list, so the added slots leave no
            // gaps or duplicates.
            for (int i = 0; i < 53; i++) assertEquals(i, menu.slots.get(i).index);
            for (int i = 36; i < 40; i++) assertInstanceOf(KordexBeltToolSlot.class, menu.slots.get(i));
            assertEquals(List.of("belt", "gloves", "shield"), menu.slots.subList(40, 43).stream().map(s -> ((KordexAccessorySlot) s).getIconRes()).toList());
            assertEquals(0, menu.slots.get(43).getContainerSlot());
            assertEquals(40, menu.slots.get(52).getContainerSlot());
            menu.resetSlots();
        }
        // After the rebuild, the offhand slot at 52 shows no empty-slot icon.
        assertNull(menu.slots.get(52).getNoItemIcon());
        Level level = p.level();
        // Clearing the recorded events first makes the sound count below cover only these two
        // clicks.
        level.recorded.clear();
        menu.clicked(9, 0, ClickType.QUICK_MOVE, p);
        menu.clicked(10, 0, ClickType.QUICK_MOVE, p);
        IKordexPlayer kp = (IKordexPlayer) p;
        assertEquals(ModItems.LEATHER_BELT.get(), kp.kordex$getCustomArmorSlots().get(0).getItem());
        assertEquals(ModItems.IRON_GLOVES.get(), kp.kordex$getCustomArmorSlots().get(1).getItem());
        assertTrue(p.getInventory().getItem(9).isEmpty() && p.getInventory().getItem(10).isEmpty());
        // Both equips, the iron gloves included, must play the leather equip sound, so the count
        // is 2.
        assertEquals(2, level.recorded.stream().filter(r -> r instanceof Level.PlayedSound s && s.sound() == SoundEvents.ARMOR_EQUIP_LEATHER.value()).count());
        // A second belt cannot go into the filled custom slot 0; its shift-click is expected to
        // land it in inventory slot 0 instead.
        p.getInventory().setItem(11, new ItemStack(ModItems.LEATHER_BELT.get()));
        menu.clicked(11, 0, ClickType.QUICK_MOVE, p);
        assertEquals(ModItems.LEATHER_BELT.get(), p.getInventory().getItem(0).getItem());
        // Puts back the player's normal menu so the Curios menu does not outlive this test.
        p.containerMenu = p.inventoryMenu;
    }

    @Test
    void curiosScreenDrawsThePanelAndMovesItsButtonAndSlots() throws Exception {
        Minecraft mc = Main.start().client;
        LocalPlayer p = mc.player;
        CuriosScreen screen = new CuriosScreen(new CuriosMenu(1, p.getInventory()), p.getInventory(), Component.literal("Curios"));
        mc.setScreen(screen);
        // Expected positions below are offsets from the screen origin l, t.
        int l = screen.getLeftPos(), t = screen.getTopPos();
        // The first child widget, the screen's button, must sit at offset (94, 61).
        assertEquals(List.of(l + 94, t + 61), List.of(screen.children().get(0).getX(), screen.children().get(0).getY()));
        wear(0, new ItemStack(ModItems.LEATHER_BELT.get()));
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        // extractRenderState records draw calls into g.drawn; blits are turned into
        // "texture@dx,dy" strings relative to the screen origin.
        screen.extractRenderState(g, 0, 0, 0);
        List<String> blits = g.drawn.stream().filter(d -> d.kind().equals("blit")).map(d -> d.what() + "@" + (d.x() - l) + "," + (d.y() - t)).toList();
        // Expected: the inventory background at the origin, the belt panel at (175, 80), the empty
        // gloves and left hand icons down column x 77, and the inventory texture again at (76,
        // 61), where the button sits.
        assertTrue(blits.containsAll(List.of("kordex:textures/gui/container/inventory.png@0,0", "kordex:textures/gui/container/belt_gui.png@175,80",
                "kordex:textures/gui/empty_gloves.png@77,26", "kordex:textures/gui/left_hand.png@77,44", "kordex:textures/gui/container/inventory.png@76,61")), blits.toString());
        // The belt is worn, so its empty-slot icon at (77, 8) must not be drawn.
        assertFalse(blits.contains("kordex:textures/gui/empty_belt.png@77,8"));
        assertTrue(g.drawn.stream().anyMatch(d -> "".equals(d.what()) && d.kind().equals("text")));
        // The offhand is the Inventory slot with container index 40; it must sit at (77, 44),
        // under the left hand icon drawn above.
        Slot offhand = screen.getMenu().slots.stream().filter(s -> s.container instanceof Inventory && s.getContainerSlot() == 40).findFirst().orElseThrow();
        assertEquals(List.of(77, 44), List.of(offhand.x, offhand.y));
        // No other plain slot may share column x 77, so that column holds only accessory slots and
        // the offhand.
        assertFalse(screen.getMenu().slots.stream().anyMatch(s -> s.x == 77 && !(s instanceof KordexAccessorySlot) && s != offhand));
    }
}
