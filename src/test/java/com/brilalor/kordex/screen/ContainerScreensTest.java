/*
 * Checks the inventory screens: the Alt slot-layout editor, plus the custom textures and the belt
 * panel in the survival and creative inventories. draw records every draw call of one frame at a
 * mouse position, and has looks for one entry by kind, text or texture id and exact position. Most
 * checks add the screen's left and top to menu coordinates. After each case, close releases held
 * keys, closes the screen and takes the belt off; the layout test also puts its slot and file
 * back.
 */
package com.brilalor.kordex.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.mixin.SlotAccessor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.main.Main;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ContainerScreensTest {
    static List<Drawn> draw(Screen s, int mx, int my) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        // Uses partial tick 0; the recording extractor keeps each draw call as a Drawn entry.
        s.extractRenderState(g, mx, my, 0);
        return g.drawn;
    }

    static boolean has(List<Drawn> d, String kind, String what, int x, int y) {
        // Positions must match exactly, so a one-pixel shift fails the check.
        return d.stream().anyMatch(e -> e.kind().equals(kind) && what.equals(String.valueOf(e.what())) && e.x() == x && e.y() == y);
    }

    static void wearBelt(boolean on) throws Exception {
        Main game = Main.start();
        ((IKordexPlayer) game.player()).kordex$setCustomArmorSlot(0, on ? new ItemStack(ModItems.LEATHER_BELT.get()) : ItemStack.EMPTY);
        // One tick passes so the change in custom armor slot 0 is in place before the next draw.
        game.tick(1);
    }

    @AfterEach
    void close() throws Exception {
        Minecraft mc = Main.start().client;
        mc.getWindow().keysDown.clear();
        mc.setScreen(null);
        wearBelt(false);
    }

    @Test
    void altDragMovesASlotAndAltPWritesTheLayout() throws Exception {
        Main game = Main.start();
        Minecraft mc = game.client;
        Path file = Path.of("kordex_layout.txt");
        // Saves any existing layout file so the finally block can restore it.
        byte[] before = Files.exists(file) ? Files.readAllBytes(file) : null;
        InventoryScreen screen = new InventoryScreen(mc.player);
        mc.setScreen(screen);
        int l = screen.getLeftPos(), t = screen.getTopPos();
        Slot slot = mc.player.inventoryMenu.getSlot(9);
        int ox = slot.x, oy = slot.y;
        try {
            // Holding left Alt turns clicks on the screen into layout editing.
            mc.getWindow().keysDown.add(GLFW.GLFW_KEY_LEFT_ALT);
            assertTrue(screen.mouseClicked(new MouseButtonEvent(l + ox + 4, t + oy + 4, 0), false));
            assertTrue(screen.mouseDragged(new MouseButtonEvent(l + 100, t + 50, 0), 0, 0));
            // The slot's new position is the drag point minus 8 on each axis, (100, 50) − 8 = (92,
            // 42), whichever point inside the slot was grabbed.
            assertEquals(92, slot.x);
            assertEquals(42, slot.y);
            List<Drawn> d = draw(screen, 0, 0);
            assertTrue(has(d, "text", "9", l + 92, t + 42));
            // While dragged, the slot's index is drawn at its new spot in red, 0xFFFF0000.
            assertEquals(0xFFFF0000, d.stream().filter(e -> "9".equals(e.what())).findFirst().orElseThrow().color());
            assertTrue(screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_P)));
            game.tick(1);
            List<String> lines = Files.readAllLines(file);
            assertEquals("Layout for InventoryScreen", lines.get(0));
            assertEquals(mc.player.inventoryMenu.slots.size() + 1, lines.size());
            assertEquals("Slot 9: x=92, y=42", lines.get(10));
            assertTrue(game.drainShown().contains("[chat] Layout saved to kordex_layout.txt"));
            assertTrue(screen.mouseReleased(new MouseButtonEvent(l + 100, t + 50, 0)));
            // Release ends the drag only once; a second release and a later drag are not handled,
            // and the slot stays at (92, 42).
            assertFalse(screen.mouseReleased(new MouseButtonEvent(l + 100, t + 50, 0)));
            assertFalse(screen.mouseDragged(new MouseButtonEvent(l + 10, t + 10, 0), 0, 0));
            assertEquals(92, slot.x);
            assertFalse(has(draw(screen, 0, 0), "text", "9", l + 92, t + 42));
            mc.getWindow().keysDown.clear();
            // With no drag and the mouse elsewhere, or with Alt released, no index label is drawn.
            assertFalse(has(draw(screen, l + 93, t + 43), "text", "9", l + 92, t + 42));
        } finally {
            ((SlotAccessor) slot).setX(ox);
            ((SlotAccessor) slot).setY(oy);
            // The slot position and the file are restored even if an assertion fails, because
            // later cases share the menu and the working directory.
            if (before != null) Files.write(file, before); else Files.deleteIfExists(file);
        }
    }

    @Test
    void withoutAltClicksReachVanillaAndAltClickOnNothingIsConsumed() throws Exception {
        Main game = Main.start();
        Minecraft mc = game.client;
        mc.player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 5));
        InventoryScreen screen = new InventoryScreen(mc.player);
        mc.setScreen(screen);
        int l = screen.getLeftPos(), t = screen.getTopPos();
        Slot slot = mc.player.inventoryMenu.getSlot(9);
        mc.getWindow().keysDown.add(GLFW.GLFW_KEY_LEFT_ALT);
        // Hovering a slot with Alt held draws its index in green, 0xFF00FF00.
        assertTrue(has(draw(screen, l + slot.x + 3, t + slot.y + 3), "text", "9", l + slot.x, t + slot.y));
        assertEquals(0xFF00FF00, draw(screen, l + slot.x + 3, t + slot.y + 3).stream().filter(e -> "9".equals(e.what())).findFirst().orElseThrow().color());
        // An Alt click on empty space is consumed, but nothing is grabbed, so the drag and release
        // that follow are not handled.
        assertTrue(screen.mouseClicked(new MouseButtonEvent(l - 40, t - 20, 0), false));
        assertFalse(screen.mouseDragged(new MouseButtonEvent(l + 60, t + 60, 0), 0, 0));
        assertFalse(screen.mouseReleased(new MouseButtonEvent(l + 60, t + 60, 0)));
        assertTrue(screen.mouseClicked(new MouseButtonEvent(l + slot.x + 3, t + slot.y + 3, 0), false));
        // An Alt click on the slot holding 5 diamonds grabs the slot itself, not the stack.
        assertTrue(mc.player.inventoryMenu.getCarried().isEmpty());
        assertTrue(screen.mouseReleased(new MouseButtonEvent(l + slot.x + 3, t + slot.y + 3, 0)));
        mc.getWindow().keysDown.clear();
        // Without Alt, P is not handled, and a click picks up all 5 diamonds.
        assertFalse(screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_P)));
        assertTrue(screen.mouseClicked(new MouseButtonEvent(l + slot.x + 3, t + slot.y + 3, 0), false));
        assertEquals(5, mc.player.inventoryMenu.getCarried().getCount());
        // Clears the carried stack so it does not carry into later cases.
        mc.player.inventoryMenu.setCarried(ItemStack.EMPTY);
    }

    @Test
    void inventoryDrawsKordexBackgroundAndBeltPanelOnlyWithABelt() throws Exception {
        Minecraft mc = Main.start().client;
        mc.player.getInventory().clearContent();
        InventoryScreen screen = new InventoryScreen(mc.player);
        mc.setScreen(screen);
        int l = screen.getLeftPos(), t = screen.getTopPos();
        List<Drawn> d = draw(screen, 0, 0);
        // The kordex inventory background replaces the vanilla one at the screen's corner.
        assertTrue(has(d, "blit", "kordex:textures/gui/container/inventory.png", l, t));
        assertFalse(d.stream().anyMatch(e -> String.valueOf(e.what()).startsWith("minecraft:textures/gui/container/inventory")));
        // With no belt, placeholders for belt, gloves and left hand appear at x 77, y 8, 26 and
        // 44, an empty text at (97, 6), and no belt panel.
        assertTrue(has(d, "blit", "kordex:textures/gui/empty_belt.png", l + 77, t + 8));
        assertTrue(has(d, "blit", "kordex:textures/gui/empty_gloves.png", l + 77, t + 26));
        assertTrue(has(d, "blit", "kordex:textures/gui/left_hand.png", l + 77, t + 44));
        assertTrue(has(d, "text", "", l + 97, t + 6));
        assertFalse(d.stream().anyMatch(e -> String.valueOf(e.what()).contains("belt_gui")));
        wearBelt(true);
        d = draw(screen, 0, 0);
        // With a belt worn, the panel is drawn at (175, 80) and the belt placeholder disappears.
        assertTrue(has(d, "blit", "kordex:textures/gui/container/belt_gui.png", l + 175, t + 80));
        assertFalse(has(d, "blit", "kordex:textures/gui/empty_belt.png", l + 77, t + 8));
    }

    @Test
    void creativeInventoryTabPlacesAndDrawsTheCustomSlots() throws Exception {
        Minecraft mc = Main.start().client;
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(mc.player);
        mc.setScreen(screen);
        int l = screen.getLeftPos(), t = screen.getTopPos();
        screen.selectTab(CreativeModeTab.builder().displayItems((p, o) -> o.accept(Items.DIAMOND)).build());
        // On an item tab, menu slot 0 sits at x 9 and nothing from kordex is drawn.
        assertEquals(9, screen.getMenu().getSlot(0).x);
        assertFalse(draw(screen, 0, 0).stream().anyMatch(e -> String.valueOf(e.what()).startsWith("kordex:")));
        screen.selectTab(CreativeModeTab.builder().type(CreativeModeTab.Type.INVENTORY).build());
        // Each row gives a slot index, then its x and y on the creative inventory tab.
        int[][] at = {{5, 54, 6}, {8, 108, 33}, {45, 36, 29}, {46, 203, 88}, {49, 203, 142}, {50, 126, 29}, {51, 126, 10}, {52, 36, 10}, {9, 8, 84}};
        for (int[] a : at) assertEquals(List.of(a[1], a[2]), List.of(screen.getMenu().getSlot(a[0]).x, screen.getMenu().getSlot(a[0]).y), "slot " + a[0]);
        wearBelt(true);
        List<Drawn> d = draw(screen, 0, 0);
        assertTrue(has(d, "blit", "kordex:textures/gui/empty_gloves.png", l + 126, t + 10));
        assertTrue(has(d, "blit", "kordex:textures/gui/left_hand.png", l + 36, t + 29));
        // Here the belt panel is drawn at (195, 80), 20 pixels further right than in the survival
        // inventory.
        assertTrue(has(d, "blit", "kordex:textures/gui/container/belt_gui.png", l + 195, t + 80));
        wearBelt(false);
        assertFalse(draw(screen, 0, 0).stream().anyMatch(e -> String.valueOf(e.what()).contains("belt_gui")));
    }
}
