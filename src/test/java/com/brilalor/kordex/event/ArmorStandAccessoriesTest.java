/*
 * Drives armor stand glove and belt slots through real player clicks in a running game. It checks
 * the server state, the client's copy of the same stand, and a save and load round trip. stand
 * fills both accessory slots before the entity joins the level. click empties the inventory and
 * sends a main-hand interaction at a chosen height on the stand. onClient looks the stand up by id
 * in the client level. Each test discards what it spawned and clears the inventory afterwards.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.entity.IKordexArmorStand;
import com.brilalor.kordex.item.ModItems;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ArmorStandAccessoriesTest {
    /**
     * Slots are set before addFreshEntity, so the stand already carries them when it first appears
     * in the level. The late stand in the first test relies on this to check that a newly tracked
     * entity receives its slots.
     */
    private static ArmorStand stand(ServerLevel level, double x, ItemStack glove, ItemStack belt) {
        ArmorStand s = EntityType.ARMOR_STAND.create(level, EntitySpawnReason.COMMAND);
        s.setPos(x, 64, -20.5);
        ((IKordexArmorStand) s).kordex$setGlove(glove);
        ((IKordexArmorStand) s).kordex$setBelt(belt);
        level.addFreshEntity(s);
        return s;
    }

    /**
     * The y of the Vec3 is the hit height on the stand. The empty-hand cases below turn on this
     * value: 0.7 and 1.19 remove an accessory, while 0.69 and 1.2 do not.
     */
    private static InteractionResult click(ServerPlayer p, ArmorStand s, ItemStack held, double y) {
        p.getInventory().clearContent();
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        return p.connection.handleInteract(s.getId(), InteractionHand.MAIN_HAND, new Vec3(0, y, 0));
    }

    private static IKordexArmorStand onClient(Main game, ArmorStand s) { return (IKordexArmorStand) game.client.level.getEntity(s.getId()); }

    @Test
    void gloveAndBeltGoOntoTheStandAndReachTheClient() throws Exception {
        Main game = Main.start();
        ServerPlayer p = game.player();
        ArmorStand s = stand(p.level(), -20.5, ItemStack.EMPTY, ItemStack.EMPTY);
        IKordexArmorStand k = (IKordexArmorStand) s;
        // Gloves held at height 0.2 go into custom armor slot 0 and leave the hand empty, and the
        // client's stand already shows them.
        assertEquals(InteractionResult.SUCCESS, click(p, s, new ItemStack(ModItems.IRON_GLOVES.get()), 0.2));
        assertTrue(k.kordex$getCustomArmorSlots().get(0).is(ModItems.IRON_GLOVES.get()));
        assertTrue(p.getMainHandItem().isEmpty());
        assertTrue(onClient(game, s).kordex$getCustomArmorSlots().get(0).is(ModItems.IRON_GLOVES.get()));
        assertEquals(InteractionResult.SUCCESS, click(p, s, new ItemStack(ModItems.LEATHER_BELT.get()), 1.8));
        assertTrue(k.kordex$getCustomBeltSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        assertTrue(onClient(game, s).kordex$getCustomBeltSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        // Equipping accessories is expected to turn the stand's arms on.
        assertTrue(s.showArms());

        ArmorStand late = stand(p.level(), -22.5, new ItemStack(ModItems.DIAMOND_GLOVES.get()), new ItemStack(ModItems.LEATHER_BELT.get()));
        assertTrue(onClient(game, late).kordex$getCustomArmorSlots().get(0).is(ModItems.DIAMOND_GLOVES.get()), "a new tracker gets the slots");
        assertTrue(onClient(game, late).kordex$getCustomBeltSlots().get(0).is(ModItems.LEATHER_BELT.get()));

        // saveWithoutId writes into a plain map through ValueOutput, and a new stand created with
        // the LOAD reason reads it back. Both accessory slots must survive that saved data.
        Map<String, Object> saved = new LinkedHashMap<>();
        s.saveWithoutId(new ValueOutput(saved));
        ArmorStand loaded = EntityType.ARMOR_STAND.create(p.level(), EntitySpawnReason.LOAD);
        loaded.load(new ValueInput(saved));
        assertTrue(((IKordexArmorStand) loaded).kordex$getCustomArmorSlots().get(0).is(ModItems.IRON_GLOVES.get()));
        assertTrue(((IKordexArmorStand) loaded).kordex$getCustomBeltSlots().get(0).is(ModItems.LEATHER_BELT.get()));
        p.getInventory().clearContent();
        s.discard();
        late.discard();
    }

    @Test
    void handsTakeBeltThenGloveOnlyOnTheArmsAndSwapHeldItems() throws Exception {
        Main game = Main.start();
        ServerPlayer p = game.player();
        ArmorStand s = stand(p.level(), -24.5, new ItemStack(ModItems.IRON_GLOVES.get()), new ItemStack(ModItems.LEATHER_BELT.get()));
        IKordexArmorStand k = (IKordexArmorStand) s;
        // With both accessories worn, empty-hand clicks at 0.69 and 1.2 lie just outside the
        // removal band, so they must return PASS and leave both slots alone.
        assertEquals(InteractionResult.PASS, click(p, s, ItemStack.EMPTY, 0.69));
        assertEquals(InteractionResult.PASS, click(p, s, ItemStack.EMPTY, 1.2));
        assertFalse(k.kordex$getCustomBeltSlots().get(0).isEmpty());

        // Inside the band the belt comes off before the glove. The belt moves to the hand and is
        // cleared on server and client, while the glove stays.
        assertEquals(InteractionResult.SUCCESS, click(p, s, ItemStack.EMPTY, 0.7));
        assertTrue(p.getMainHandItem().is(ModItems.LEATHER_BELT.get()));
        assertTrue(k.kordex$getCustomBeltSlots().get(0).isEmpty());
        assertTrue(onClient(game, s).kordex$getCustomBeltSlots().get(0).isEmpty());
        assertFalse(k.kordex$getCustomArmorSlots().get(0).isEmpty());

        // Once the belt is gone, a click at 1.19, still inside the band, now yields the glove.
        assertEquals(InteractionResult.SUCCESS, click(p, s, ItemStack.EMPTY, 1.19));
        assertTrue(p.getMainHandItem().is(ModItems.IRON_GLOVES.get()));
        assertTrue(k.kordex$getCustomArmorSlots().get(0).isEmpty());
        assertTrue(onClient(game, s).kordex$getCustomArmorSlots().get(0).isEmpty());

        assertEquals(InteractionResult.PASS, click(p, s, ItemStack.EMPTY, 1.0), "an empty hand on a bare stand does nothing");
        assertTrue(p.getMainHandItem().isEmpty());

        k.kordex$setGlove(new ItemStack(ModItems.IRON_GLOVES.get()));
        // A held stack of two diamond gloves at height 0.1 swaps with the worn iron glove. Both
        // diamond gloves go onto the stand, and the iron glove comes back to the hand.
        assertEquals(InteractionResult.SUCCESS, click(p, s, new ItemStack(ModItems.DIAMOND_GLOVES.get(), 2), 0.1));
        assertTrue(p.getMainHandItem().is(ModItems.IRON_GLOVES.get()), "the hand gets the old glove");
        assertEquals(2, k.kordex$getCustomArmorSlots().get(0).getCount());
        assertTrue(k.kordex$getCustomBeltSlots().get(0).isEmpty(), "a glove leaves the belt slot alone");
        p.getInventory().clearContent();
        s.discard();
    }
}
