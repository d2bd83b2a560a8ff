/*
 * Exercises the extra player equipment reached through IKordexPlayer: custom armor slot 0 holds a
 * belt and slot 1 gloves, custom hand slot 0 holds a shield or totem, and four belt tool slots
 * follow. Items enter through inventory menu clicks, client payloads and creative packets. The
 * tests then check the server player, its client copy and a tracking client's copy, per-tick
 * attribute and effect changes, and persistence across save, load and respawn. Every test resets
 * the shared player with fresh first, and most reset it again at the end.
 */
package com.brilalor.kordex.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.ModItems;
import com.brilalor.kordex.network.ServerboundSyncBeltToolsPayload;
import com.brilalor.kordex.network.ServerboundSyncCustomArmorPayload;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.Test;

class EquipmentSlotsTest {
    /**
     * Menu indices in the player's InventoryMenu: 50 maps to custom armor 0, 51 to custom armor 1,
     * 52 to custom hand 0, and 45 is the vanilla offhand.
     */
    static final int BELT = 50, GLOVES = 51, SHIELD = 52, OFFHAND = 45;

    /**
     * Empties the inventory, effects, rain and all seven extra slots and restores full health,
     * then ticks once so per-tick effects and attributes are recomputed from the empty state.
     */
    static ServerPlayer fresh(Main game) {
        ServerPlayer p = game.player();
        p.getInventory().clearContent();
        p.removeAllEffects();
        p.setHealth(p.getMaxHealth());
        p.level().setRaining(false);
        IKordexPlayer k = (IKordexPlayer) p;
        for (int i = 0; i < 2; i++) k.kordex$setCustomArmorSlot(i, ItemStack.EMPTY);
        for (int i = 0; i < 4; i++) k.kordex$setBeltToolSlot(i, ItemStack.EMPTY);
        k.kordex$setCustomHandSlot(0, ItemStack.EMPTY);
        game.tick(1);
        return p;
    }

    /**
     * The three slot lists as one string, in the order armor, hand, belt, so whole states can be
     * compared and edited as text.
     */
    static String slots(Object p) {
        IKordexPlayer k = (IKordexPlayer) p;
        return List.of(k.kordex$getCustomArmorSlots(), k.kordex$getCustomHandSlots(), k.kordex$getBeltToolSlots()).toString();
    }

    static double[] attrs(ServerPlayer p) {
        return new double[] {p.getAttributeValue(Attributes.ARMOR), p.getAttributeValue(Attributes.ATTACK_DAMAGE), p.getAttributeValue(Attributes.BLOCK_BREAK_SPEED)};
    }

    @Test
    void glovesAndBeltEquipThroughTheMenuReachTheClientAndChangeAttributes() throws Exception {
        Main game = Main.start();
        ServerPlayer p = fresh(game);
        double[] base = attrs(p);
        InventoryMenu menu = p.inventoryMenu;
        p.getInventory().setItem(9, new ItemStack(ModItems.IRON_GLOVES.get()));
        // Menu slot 9 is inventory slot 9; a shift-click routes the gloves to their own slot and
        // empties the source.
        menu.clicked(9, 0, ClickType.QUICK_MOVE, p);
        menu.setCarried(new ItemStack(ModItems.LEATHER_BELT.get()));
        menu.clicked(BELT, 0, ClickType.PICKUP, p);
        IKordexPlayer k = (IKordexPlayer) p, client = (IKordexPlayer) game.client.player;
        assertTrue(p.getInventory().getItem(9).isEmpty());
        assertTrue(k.kordex$getCustomArmorSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        assertTrue(k.kordex$getCustomArmorSlots().get(1).is(ModItems.IRON_GLOVES.get()));
        // The client's copy already holds both items without a tick, so each change is sent as it
        // happens.
        assertTrue(client.kordex$getCustomArmorSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        assertTrue(client.kordex$getCustomArmorSlots().get(1).is(ModItems.IRON_GLOVES.get()));
        game.tick(1);
        // With iron gloves and a leather belt worn, armor rises by 1.5, attack damage by 1.0 and
        // block break speed by 0.1 after a tick.
        assertArrayEquals(new double[] {base[0] + 1.5, base[1] + 1.0, base[2] + 0.1}, attrs(p), 1e-6);
        menu.clicked(GLOVES, 0, ClickType.PICKUP, p);
        assertTrue(menu.getCarried().is(ModItems.IRON_GLOVES.get()));
        // Taking the gloves off clears the client copy at once; the attributes return to base only
        // after the next tick.
        assertTrue(client.kordex$getCustomArmorSlots().get(1).isEmpty());
        game.tick(1);
        assertArrayEquals(base, attrs(p), 1e-6);
        // Empties the cursor so the stack does not carry into later tests on the same menu.
        menu.setCarried(ItemStack.EMPTY);
    }

    @Test
    void trackersReceiveAnotherPlayersSlots() throws Exception {
        Main game = Main.start();
        ServerPlayer dev = fresh(game);
        // A second server player 20 blocks away whose belt is set before it enters the world.
        ServerPlayer alex = new ServerPlayer(dev.getServer(), dev.level(), UUID.randomUUID(), "Alex");
        alex.setPos(20.5, 64, 20.5);
        ((IKordexPlayer) alex).kordex$setCustomArmorSlot(0, new ItemStack(ModItems.LEATHER_BELT.get()));
        dev.level().addFreshEntity(alex);
        IKordexPlayer seen = (IKordexPlayer) game.client.level.getEntity(alex.getId());
        // The belt arrives with the entity's spawn on the client; gloves set after spawning reach
        // the tracking client without a tick.
        assertTrue(seen.kordex$getCustomArmorSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        ((IKordexPlayer) alex).kordex$setCustomArmorSlot(1, new ItemStack(ModItems.IRON_GLOVES.get()));
        assertTrue(seen.kordex$getCustomArmorSlots().get(1).is(ModItems.IRON_GLOVES.get()));
        alex.remove(Entity.RemovalReason.DISCARDED);
        game.tick(1);
        // After removal and one tick the client no longer holds the entity.
        assertNull(game.client.level.getEntity(alex.getId()));
    }

    @Test
    void slotFiltersShiftClickAndOffhandRefusal() throws Exception {
        Main game = Main.start();
        ServerPlayer p = fresh(game);
        InventoryMenu menu = p.inventoryMenu;
        ItemStack glove = new ItemStack(ModItems.OSMIUM_GLOVES.get()), belt = new ItemStack(ModItems.LEATHER_BELT.get());
        ItemStack shield = new ItemStack(Items.SHIELD), totem = new ItemStack(Items.TOTEM_OF_UNDYING);
        assertTrue(menu.getSlot(BELT).mayPlace(belt));
        assertFalse(menu.getSlot(BELT).mayPlace(glove));
        assertTrue(menu.getSlot(GLOVES).mayPlace(glove));
        assertFalse(menu.getSlot(GLOVES).mayPlace(belt));
        assertTrue(menu.getSlot(SHIELD).mayPlace(shield));
        assertTrue(menu.getSlot(SHIELD).mayPlace(totem));
        assertFalse(menu.getSlot(SHIELD).mayPlace(new ItemStack(Items.IRON_SWORD)));
        // The offhand refuses shields and totems, which belong in the SHIELD slot instead.
        assertFalse(menu.getSlot(OFFHAND).mayPlace(shield));
        assertFalse(menu.getSlot(OFFHAND).mayPlace(totem));
        assertTrue(menu.getSlot(OFFHAND).mayPlace(new ItemStack(Items.IRON_SWORD)));
        menu.setCarried(shield);
        // Clicking the offhand with a shield leaves it empty and the shield stays on the cursor,
        // ready for the SHIELD click.
        menu.clicked(OFFHAND, 0, ClickType.PICKUP, p);
        assertTrue(p.getOffhandItem().isEmpty());
        menu.clicked(SHIELD, 0, ClickType.PICKUP, p);
        assertTrue(((IKordexPlayer) p).kordex$getCustomHandSlots().get(0).is(Items.SHIELD));
        // a second glove is refused while one is worn: shift-click leaves it in the inventory
        p.getInventory().setItem(0, glove);
        // Menu slot 36 is inventory slot 0, the first hotbar slot; this shift-click equips the
        // osmium glove.
        menu.clicked(36, 0, ClickType.QUICK_MOVE, p);
        p.getInventory().setItem(0, new ItemStack(ModItems.IRON_GLOVES.get()));
        menu.clicked(36, 0, ClickType.QUICK_MOVE, p);
        assertTrue(((IKordexPlayer) p).kordex$getCustomArmorSlots().get(1).is(ModItems.OSMIUM_GLOVES.get()));
        assertTrue(p.getInventory().items.stream().anyMatch(s -> s.is(ModItems.IRON_GLOVES.get())));
        // The offhand slot sits at (77, 44) with no empty-slot icon, while the SHIELD slot shows
        // the vanilla shield icon.
        assertEquals(77, menu.getSlot(OFFHAND).x);
        assertEquals(44, menu.getSlot(OFFHAND).y);
        assertNull(menu.getSlot(OFFHAND).getNoItemIcon());
        assertEquals(InventoryMenu.EMPTY_ARMOR_SLOT_SHIELD, menu.getSlot(SHIELD).getNoItemIcon());
    }

    @Test
    void gloveEffectsEachTick() throws Exception {
        Main game = Main.start();
        ServerPlayer p = fresh(game);
        IKordexPlayer k = (IKordexPlayer) p;
        // Osmium gloves apply strength and resistance on the next tick.
        k.kordex$setCustomArmorSlot(1, new ItemStack(ModItems.OSMIUM_GLOVES.get()));
        game.tick(1);
        assertTrue(p.hasEffect(MobEffects.STRENGTH) && p.hasEffect(MobEffects.RESISTANCE));
        p.removeAllEffects();
        // Platinum gloves give luck, but resistance only after health drops to 8 here.
        k.kordex$setCustomArmorSlot(1, new ItemStack(ModItems.PLATINUM_GLOVES.get()));
        game.tick(1);
        assertTrue(p.hasEffect(MobEffects.LUCK));
        assertFalse(p.hasEffect(MobEffects.RESISTANCE));
        p.setHealth(8);
        game.tick(1);
        assertTrue(p.hasEffect(MobEffects.RESISTANCE));
        p.removeAllEffects();
        // Copper gloves give nothing in clear weather; in rain they give Haste at amplifier 1 plus
        // Speed.
        k.kordex$setCustomArmorSlot(1, new ItemStack(ModItems.COPPER_GLOVES.get()));
        game.tick(1);
        assertTrue(p.getActiveEffects().isEmpty());
        p.level().setRaining(true);
        game.tick(1);
        assertEquals(1, p.getEffect(MobEffects.HASTE).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.SPEED));
        p.level().setRaining(false);
        // Clears rain, gloves and effects so later tests start clean.
        fresh(game);
    }

    @Test
    void slotsSurviveSaveLoadAndRespawn() throws Exception {
        Main game = Main.start();
        ServerPlayer p = fresh(game);
        IKordexPlayer k = (IKordexPlayer) p;
        k.kordex$setCustomArmorSlot(1, new ItemStack(ModItems.IRON_GLOVES.get()));
        k.kordex$setBeltToolSlot(2, new ItemStack(Items.IRON_SWORD));
        k.kordex$setCustomHandSlot(0, new ItemStack(Items.SHIELD));
        Map<String, Object> saved = new LinkedHashMap<>();
        // Round-trips the player through a plain map into a new player with the same UUID; the
        // slot strings must match.
        p.saveWithoutId(new ValueOutput(saved));
        ServerPlayer loaded = new ServerPlayer(p.getServer(), p.level(), p.getUUID(), "Dev");
        loaded.load(new ValueInput(saved));
        assertEquals(slots(p), slots(loaded));
        String before = slots(p);
        ServerPlayer respawned = p.getServer().getPlayerList().respawn(p, false);
        assertEquals(before, slots(respawned));
        // Respawn copies the slot contents into the new player instead of reusing the same stack
        // objects.
        assertNotSame(k.kordex$getCustomArmorSlots().get(1), ((IKordexPlayer) respawned).kordex$getCustomArmorSlots().get(1));
        assertEquals(respawned.getId(), game.client.player.getId());
        // The client copy matches the server except for custom hand slot 0, which reads empty on
        // the player's own client after respawn.
        assertEquals(slots(respawned).replace(", [1 minecraft:shield]", ", [0 minecraft:air]"), slots(game.client.player));
        fresh(game);
    }

    @Test
    void clientPayloadsAndCreativePacketsFillServerSlots() throws Exception {
        Main game = Main.start();
        ServerPlayer p = fresh(game);
        IKordexPlayer k = (IKordexPlayer) p;
        ClientPacketDistributor.sendToServer(new ServerboundSyncCustomArmorPayload(1, new ItemStack(ModItems.IRON_GLOVES.get())));
        ClientPacketDistributor.sendToServer(new ServerboundSyncBeltToolsPayload(3, new ItemStack(Items.IRON_SWORD)));
        assertTrue(k.kordex$getCustomArmorSlots().get(1).is(ModItems.IRON_GLOVES.get()));
        // Both payloads fill the server slots at once, with no tick.
        assertTrue(k.kordex$getBeltToolSlots().get(3).is(Items.IRON_SWORD));
        p.getAbilities().instabuild = true;
        Thread network = new Thread(() -> {
            try {
                // Called off the server thread, the handler queues the packet and throws
                // RunningOnDifferentThreadException, which is expected and ignored here.
                p.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) BELT, new ItemStack(ModItems.LEATHER_BELT.get())));
            } catch (RunningOnDifferentThreadException handedToTheServerThread) {
            }
        });
        network.start();
        network.join();
        // The queued packet has no effect until the server runs its next tick.
        assertTrue(k.kordex$getCustomArmorSlots().get(0).isEmpty(), "a packet read off the server thread waits for its tick");
        game.tick(1);
        assertTrue(k.kordex$getCustomArmorSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        // Creative slot 46 is checked against belt tool slot 0: a stack of two swords is refused
        // even in creative mode, and one sword is refused once instabuild is off.
        p.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) 46, new ItemStack(Items.IRON_SWORD, 2)));
        assertTrue(k.kordex$getBeltToolSlots().get(0).isEmpty());
        p.getAbilities().instabuild = false;
        p.connection.handleSetCreativeModeSlot(new ServerboundSetCreativeModeSlotPacket((short) 46, new ItemStack(Items.IRON_SWORD)));
        assertTrue(k.kordex$getBeltToolSlots().get(0).isEmpty());
        // Resets the player, including the belt placed through the creative packet.
        fresh(game);
    }
}
