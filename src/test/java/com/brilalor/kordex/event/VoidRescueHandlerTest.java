/*
 * Checks the void rescue. A player below the overworld floor is held in place and immune to damage
 * while a three-line dialogue plays, then is moved onto the nearest floor, or failing that to a
 * fixed spot. drop first stands the player at a normal spot for one tick, then places them at y
 * −80 falling. It also empties the shown-message log, so each case reads only the rescue's output.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class VoidRescueHandlerTest {
    private static ServerPlayer drop(Main game, double x, double z) {
        ServerPlayer p = game.player();
        p.teleportTo(0.5, 64, 0.5);
        game.tick(1);
        p.teleportTo(x, -80, z);
        p.setDeltaMovement(0, -1, 0);
        game.drainShown();
        return p;
    }

    @Test
    void fallIntoVoidShowsDialogueThenRescuesToNearestFloor() throws Exception {
        Main game = Main.start();
        ServerPlayer p = drop(game, 70.5, 0.5);
        float health = p.getHealth();
        // The first tick starts the dialogue and pins the height; hurt returns false and health is
        // unchanged.
        game.tick(1);
        double held = p.getY();
        assertTrue(game.drainShown().get(0).startsWith("[dialogue] §6§lNightquill_Dev | "));
        assertFalse(p.hurt(p.damageSources().generic(), 5f));
        assertEquals(health, p.getHealth());
        // By ticks 119, 189 and 259 after the drop, the latest lines shown are the ask, the
        // player's reply and the teleport line. The player is held at one height with no vertical
        // motion throughout.
        game.tick(118);
        List<String> first = game.drainShown();
        assertTrue(first.get(first.size() - 1).endsWith(Language.get("dialogue.kordex.void.dev_ask")), first.toString());
        assertEquals(held, p.getY());
        assertEquals(0, p.getDeltaMovement().y);
        game.tick(70);
        List<String> second = game.drainShown();
        assertTrue(second.get(second.size() - 1).endsWith("Dev | " + Language.get("dialogue.kordex.void.player_reply")), second.toString());
        game.tick(70);
        assertEquals(held, p.getY());
        List<String> third = game.drainShown();
        assertTrue(third.get(third.size() - 1).endsWith(Language.get("dialogue.kordex.void.dev_teleport")), third.toString());
        // Tick 260 moves the player to (64.5, 64, −5.5) with 80 ticks of slow falling.
        game.tick(1);
        assertEquals(64.5, p.getX());
        assertEquals(64, p.getY());
        assertEquals(-5.5, p.getZ());
        assertEquals(80, p.getEffect(MobEffects.SLOW_FALLING).getDuration());
    }

    @Test
    void rescueTakesNearestRingThenFallsBackToRespawnAndRisingCancels() throws Exception {
        Main game = Main.start();
        ServerLevel level = game.server.overworld();
        // Of three stones near x 100.5, the one at (95, 80, 3) is chosen, and the player lands on
        // top at its centre, y 81. The deep one at y −61 and the farther one at x 110 are not
        // chosen.
        BlockPos far = new BlockPos(110, 70, 0), near = new BlockPos(95, 80, 3), low = new BlockPos(101, -61, 0);
        for (BlockPos b : List.of(far, near, low)) level.setBlockAndUpdate(b, Blocks.STONE.defaultBlockState());
        ServerPlayer p = drop(game, 100.5, 0.5);
        game.tick(260);
        assertEquals(List.of(95.5, 81.0, 3.5), List.of(p.getX(), p.getY(), p.getZ()));
        for (BlockPos b : List.of(far, near, low)) level.setBlockAndUpdate(b, Blocks.AIR.defaultBlockState());
        drop(game, 200.5, 0.5);
        game.tick(200);
        // Rising to −74 for one tick cancels the rescue; back at −80 the 260-tick count starts
        // again, and with no floor nearby the player ends at (0.5, 64, 0.5).
        p.teleportTo(200.5, -74, 0.5);
        game.tick(1);
        p.teleportTo(200.5, -80, 0.5);
        game.tick(259);
        assertTrue(p.getY() < -80, "still in the void at " + p.getY());
        game.tick(1);
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(p.getX(), p.getY(), p.getZ()));
    }

    @Test
    void sameHeightInAnotherDimensionDoesNothing() throws Exception {
        Main game = Main.start();
        ServerLevel nether = new ServerLevel(game.server, Level.NETHER);
        ServerPlayer p = new ServerPlayer(game.server, nether, UUID.randomUUID(), "Visitor");
        nether.addFreshEntity(p);
        p.setPos(0.5, -80, 0.5);
        // In the Nether the same height gives no rescue: damage is taken, and the player falls
        // past −100 without slow falling.
        assertTrue(p.hurt(p.damageSources().generic(), 1f));
        for (int i = 0; i < 260; i++) p.tick();
        assertTrue(p.getY() < -100, "fell to " + p.getY());
        assertNull(p.getEffect(MobEffects.SLOW_FALLING));
    }
}
