/*
 * Checks the shield hand swap. A main-hand right click moves the stack from custom hand slot 0
 * into the offhand and the offhand stack into that slot. The swap is undone on release, or, if no
 * use starts, on the next tick. ready resets use, sneaking, the inventory and the swap flag, then
 * places the two stacks, so each case starts unswapped; assertSame checks that the very same
 * stacks move.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexPlayer;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;

class ShieldHandSwapTest {
    private static ServerPlayer ready(Main game, ItemStack customHand, ItemStack offhand) {
        ServerPlayer p = game.player();
        p.stopUsingItem();
        p.setShiftKeyDown(false);
        p.getInventory().clearContent();
        IKordexPlayer k = (IKordexPlayer) p;
        k.kordex$setShieldSwapped(false);
        k.kordex$setCustomHandSlot(0, customHand);
        p.setItemInHand(InteractionHand.OFF_HAND, offhand);
        return p;
    }

    @Test
    void rightClickSwapsShieldIntoOffhandAndReleaseSwapsBack() throws Exception {
        Main game = Main.start();
        ItemStack shield = new ItemStack(Items.SHIELD), diamond = new ItemStack(Items.DIAMOND, 3);
        ServerPlayer p = ready(game, shield, diamond);
        IKordexPlayer k = (IKordexPlayer) p;
        // The click returns CONSUME and the main-hand item's own use does not run; instead the
        // shield is raised from the offhand.
        assertEquals(InteractionResult.CONSUME, p.connection.handleUseItem(InteractionHand.MAIN_HAND), "the held item's own use is skipped");
        assertSame(shield, p.getOffhandItem());
        assertSame(diamond, k.kordex$getCustomHandSlots().get(0));
        assertTrue(k.kordex$isShieldSwapped());
        assertTrue(p.isUsingItem());
        assertSame(shield, p.getUseItem());
        assertEquals(InteractionHand.OFF_HAND, p.getUsedItemHand());
        game.tick(3);
        assertSame(shield, p.getOffhandItem(), "still blocking after ticks");
        // Releasing the use swaps back at once and clears the flag, so the following tick has
        // nothing left to undo.
        p.releaseUsingItem();
        assertSame(diamond, p.getOffhandItem());
        assertSame(shield, k.kordex$getCustomHandSlots().get(0));
        assertFalse(k.kordex$isShieldSwapped());
        game.tick(1);
        assertSame(diamond, p.getOffhandItem(), "the tick does not swap a second time");
    }

    @Test
    void totemComesBackOnNextTickAndSaveWritesUnswappedOffhand() throws Exception {
        Main game = Main.start();
        ItemStack totem = new ItemStack(Items.TOTEM_OF_UNDYING), diamond = new ItemStack(Items.DIAMOND);
        ServerPlayer p = ready(game, totem, diamond);
        IKordexPlayer k = (IKordexPlayer) p;
        p.connection.handleUseItem(InteractionHand.MAIN_HAND);
        assertSame(totem, p.getOffhandItem());
        assertTrue(k.kordex$isShieldSwapped());
        // A totem starts no use, so the swap is undone by the next tick instead of by a release.
        assertFalse(p.isUsingItem(), "a totem starts no use");
        game.tick(1);
        assertSame(diamond, p.getOffhandItem());
        assertSame(totem, k.kordex$getCustomHandSlots().get(0));
        assertFalse(k.kordex$isShieldSwapped());

        p.connection.handleUseItem(InteractionHand.MAIN_HAND);
        assertSame(totem, p.getOffhandItem());
        Map<String, Object> saved = new LinkedHashMap<>();
        // Saving while swapped writes the unswapped layout: the diamond under inventory slot 40,
        // the offhand's index, and the totem under custom hand 0.
        p.saveWithoutId(new ValueOutput(saved));
        ValueInput in = new ValueInput(saved);
        ItemStack savedOffhand = in.child("Inventory").flatMap(c -> c.child("Items")).flatMap(c -> c.read("40", ItemStack.CODEC)).orElseThrow();
        ItemStack savedHand = in.child("kordex_custom_hands").flatMap(c -> c.child("Items")).flatMap(c -> c.read("0", ItemStack.CODEC)).orElseThrow();
        assertTrue(savedOffhand.is(Items.DIAMOND));
        assertTrue(savedHand.is(Items.TOTEM_OF_UNDYING));
        // Saving also leaves the live player unswapped with the flag cleared.
        assertSame(diamond, p.getOffhandItem(), "the live player is left unswapped");
        assertFalse(k.kordex$isShieldSwapped());
    }

    @Test
    void sneakingDoubleEventsAndEmptyHandLeaveTheClickAlone() throws Exception {
        Main game = Main.start();
        ItemStack shield = new ItemStack(Items.SHIELD), diamond = new ItemStack(Items.DIAMOND);
        ServerPlayer p = ready(game, shield, diamond);
        IKordexPlayer k = (IKordexPlayer) p;
        // Sneaking leaves the click to vanilla, with no swap and no use.
        p.setShiftKeyDown(true);
        p.connection.handleUseItem(InteractionHand.MAIN_HAND);
        assertSame(diamond, p.getOffhandItem());
        assertFalse(k.kordex$isShieldSwapped());
        assertFalse(p.isUsingItem());

        ItemStack totem = new ItemStack(Items.TOTEM_OF_UNDYING);
        ready(game, shield, totem);
        // The block click and the item click from one press swap only once; the second does not
        // swap back, so the shield stays until release returns the totem.
        assertEquals(InteractionResult.CONSUME, p.connection.handleUseItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 63, 0), Direction.UP));
        p.connection.handleUseItem(InteractionHand.MAIN_HAND);
        assertSame(shield, p.getOffhandItem(), "block and item event of one click swap once");
        assertSame(totem, k.kordex$getCustomHandSlots().get(0));
        p.releaseUsingItem();
        assertSame(totem, p.getOffhandItem());

        // An empty custom hand slot swaps nothing.
        ready(game, ItemStack.EMPTY, diamond);
        p.connection.handleUseItem(InteractionHand.MAIN_HAND);
        assertSame(diamond, p.getOffhandItem());
        assertTrue(k.kordex$getCustomHandSlots().get(0).isEmpty());
        assertFalse(k.kordex$isShieldSwapped());
        assertFalse(p.isUsingItem());
    }
}
