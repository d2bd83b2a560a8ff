/*
 * Tests the player belt: Alt plus mouse wheel rotates belt tools into the main hand, belt tool
 * slots accept only certain items, and a totem on the belt can save the player from death. fresh
 * resets keys, inventory, hotbar selection, effects and health. It then puts a leather belt in
 * custom armor slot 0 and fills the four belt tool slots. scroll feeds a wheel event to the client
 * mouse handler, and belt lists a player's belt as items, with null for empty slots, so server and
 * client players compare directly.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.ModItems;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BeltTest {
    /**
     * Set by each fresh call and read by scroll and the client checks, so fresh must run before
     * scroll.
     */
    static Main game;

    static ServerPlayer fresh(Item... belt) throws Exception {
        game = Main.start();
        game.client.getWindow().keysDown.clear();
        ServerPlayer p = game.player();
        p.getInventory().clearContent();
        p.getInventory().setSelectedSlot(0);
        game.client.player.getInventory().setSelectedSlot(0);
        p.removeAllEffects();
        p.setHealth(p.getMaxHealth());
        IKordexPlayer k = (IKordexPlayer) p;
        k.kordex$setCustomArmorSlot(0, new ItemStack(ModItems.LEATHER_BELT.get()));
        // Missing or null entries become empty slots. So fresh() leaves the whole belt empty, and
        // fresh(x) fills only index 0.
        for (int i = 0; i < 4; i++) k.kordex$setBeltToolSlot(i, i < belt.length && belt[i] != null ? new ItemStack(belt[i]) : ItemStack.EMPTY);
        return p;
    }

    static void scroll(double dy, boolean alt) {
        // Alt sits in the window's key set for this one scroll only and is cleared right after, so
        // a later plain scroll sees no held key.
        if (alt) game.client.getWindow().keysDown.add(GLFW.GLFW_KEY_LEFT_ALT);
        game.client.mouseHandler.onScroll(0, dy);
        game.client.getWindow().keysDown.clear();
    }

    static List<Item> belt(Object player) {
        return ((IKordexPlayer) player).kordex$getBeltToolSlots().stream().map(s -> s.isEmpty() ? null : s.getItem()).toList();
    }

    @Test
    void altScrollSwapsTheHeldToolWithTheBeltAndSyncsTheClient() throws Exception {
        ServerPlayer p = fresh(Items.IRON_SWORD, Items.TOTEM_OF_UNDYING, Items.DIAMOND_AXE, null);
        p.getInventory().setItem(0, new ItemStack(Items.STONE_AXE));
        // Scroll 1 with belt [sword, totem, diamond axe, empty] and a stone axe held. The belt
        // shifts one place right, and the sword, now at index 1, trades with the hand. That gives
        // [empty, stone axe, totem, diamond axe], and the hotbar selection stays at 0.
        scroll(1, true);
        assertTrue(p.getMainHandItem().is(Items.IRON_SWORD));
        assertEquals(java.util.Arrays.asList(null, Items.STONE_AXE, Items.TOTEM_OF_UNDYING, Items.DIAMOND_AXE), belt(p));
        assertEquals(belt(p), belt(game.client.player));
        assertEquals(0, game.client.player.getInventory().getSelectedSlot());
    }

    @Test
    void rotationBothWaysSkipsTotemsAndStowsNonGear() throws Exception {
        ServerPlayer p = fresh(Items.IRON_SWORD, Items.DIAMOND_AXE, Items.STONE_AXE, Items.TOTEM_OF_UNDYING);
        p.getInventory().setItem(0, new ItemStack(Items.GOLDEN_AXE));
        // Scrolling -1 shifts the belt left instead. The stone axe reaches index 1 and trades with
        // the golden axe.
        scroll(-1, true);
        assertTrue(p.getMainHandItem().is(Items.STONE_AXE));
        assertEquals(List.of(Items.DIAMOND_AXE, Items.GOLDEN_AXE, Items.TOTEM_OF_UNDYING, Items.IRON_SWORD), belt(p));
        fresh(Items.TOTEM_OF_UNDYING, Items.IRON_SWORD, null, null);
        p.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 16));
        // With a totem in front, the sword still comes to the hand and the totem ends at index 1.
        // The 16 diamonds are not belt gear, so they go to inventory slot 1 rather than onto the
        // belt.
        scroll(1, true);
        assertTrue(p.getMainHandItem().is(Items.IRON_SWORD));
        assertEquals(16, p.getInventory().getItem(1).getCount());
        assertEquals(java.util.Arrays.asList(null, Items.TOTEM_OF_UNDYING, null, null), belt(p));
        fresh(Items.IRON_SWORD);
        // Slots 1 to 35 are full, so the displaced diamonds have nowhere to go and must drop as a
        // single item entity near the player.
        for (int i = 1; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Items.EMERALD, 64));
        p.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 16));
        scroll(1, true);
        assertTrue(p.getMainHandItem().is(Items.IRON_SWORD));
        List<ItemEntity> dropped = p.level().getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(3), e -> e.getItem().is(Items.DIAMOND));
        assertEquals(1, dropped.size());
        dropped.forEach(ItemEntity::discard);
        fresh(Items.IRON_SWORD);
        // Without Alt the wheel acts as usual: the client hotbar selection moves from 0 to 8, and
        // the belt keeps its sword.
        scroll(1, false);
        assertEquals(8, game.client.player.getInventory().getSelectedSlot());
        assertEquals(java.util.Arrays.asList(Items.IRON_SWORD, null, null, null), belt(p));
        // a harmless mistake: Alt+scroll with an empty belt leaves the held item and belt alone
        fresh();
        p.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 16));
        scroll(1, true);
        assertEquals(16, p.getMainHandItem().getCount());
        assertEquals(java.util.Arrays.asList(null, null, null, null), belt(p));
        p.getInventory().clearContent();
    }

    @Test
    void beltToolSlotsTakeSingleDamageableToolsAndTotemsWhileABeltIsWorn() throws Exception {
        ServerPlayer p = fresh();
        // Menu index 46 is expected to be a belt tool slot, active only while a belt is worn.
        Slot slot = p.inventoryMenu.getSlot(46);
        assertTrue(slot.isActive());
        assertTrue(slot.mayPlace(new ItemStack(Items.IRON_SWORD)));
        assertTrue(slot.mayPlace(new ItemStack(Items.TOTEM_OF_UNDYING)));
        assertFalse(slot.mayPlace(new ItemStack(Items.IRON_CHESTPLATE)));
        assertFalse(slot.mayPlace(new ItemStack(Items.SHIELD)));
        assertFalse(slot.mayPlace(new ItemStack(ModItems.LEATHER_BELT.get())));
        assertFalse(slot.mayPlace(new ItemStack(Items.DIAMOND)));
        ((IKordexPlayer) p).kordex$setCustomArmorSlot(0, ItemStack.EMPTY);
        assertFalse(slot.isActive());
    }

    @Test
    void aBeltTotemSavesFromDeathUnlessTheDamageBypassesInvulnerability() throws Exception {
        ServerPlayer p = fresh(Items.IRON_SWORD, Items.TOTEM_OF_UNDYING, Items.TOTEM_OF_UNDYING);
        p.addEffect(new net.minecraft.world.effect.MobEffectInstance(MobEffects.SLOWNESS, 100));
        // A lethal generic hit uses the first belt totem at index 1. The player is left on 1
        // health with Regeneration II, Absorption and Fire Resistance, and Slowness is cleared.
        // The second totem stays at index 2, and one totem use is counted.
        p.hurtServer(p.level(), p.damageSources().generic(), 100);
        assertTrue(p.isAlive());
        assertEquals(1.0f, p.getHealth());
        assertEquals(1, p.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.ABSORPTION) && p.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertFalse(p.hasEffect(MobEffects.SLOWNESS));
        assertEquals(java.util.Arrays.asList(Items.IRON_SWORD, null, Items.TOTEM_OF_UNDYING, null), belt(p));
        assertEquals(belt(p), belt(game.client.player));
        assertEquals(1, p.getStats().get(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING)));
        // Out-of-world damage kills the player despite the remaining totem, which stays in its
        // slot. Respawning afterwards brings back a live player.
        p.hurtServer(p.level(), p.damageSources().fellOutOfWorld(), 100);
        assertTrue(p.isDeadOrDying());
        assertTrue(((IKordexPlayer) p).kordex$getBeltToolSlots().get(2).is(Items.TOTEM_OF_UNDYING));
        p.getServer().getPlayerList().respawn(p, false);
    }
}
