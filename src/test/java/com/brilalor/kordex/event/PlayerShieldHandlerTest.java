/*
 * Checks the apex helmet module, which while worn turns nearby mobs into fixed guards placed
 * around the player. Each case puts the module helmet on the shared player at its own spot, with
 * cooldown, effects, health, food and invulnerability reset. It then spawns mobs, ticks the
 * server, and reads mob flags, targets, health and the player's state. takeOff removes the helmet,
 * ticks once and discards the mobs. Melee recruits lose AI and collision; ranged ones keep AI and
 * carry a turret flag in persistent data.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.component.ModDataComponents;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PlayerShieldHandlerTest {
    private static ServerPlayer wear(Main game, double x, double z) {
        ServerPlayer p = game.player();
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.set(ModDataComponents.APEX_MODULE.get(), "apex");
        p.setItemSlot(EquipmentSlot.HEAD, helmet);
        p.teleportTo(x, 64, z);
        p.setDeltaMovement(0, 0, 0);
        // Clears a cooldown left by an earlier case, which would otherwise block recruiting.
        p.getPersistentData().remove("kordex_apex_cooldown");
        p.removeAllEffects();
        p.setHealth(20);
        p.getFoodData().setFoodLevel(20);
        p.invulnerableTime = 0;
        return p;
    }

    private static <T extends Mob> T spawn(Main game, EntityType<T> type, double x, double z) {
        // Placed at y 64 and added directly, so the mob is in the world before the next tick.
        T mob = type.create(game.server.overworld(), EntitySpawnReason.COMMAND);
        mob.setPos(x, 64, z);
        game.server.overworld().addFreshEntity(mob);
        return mob;
    }

    private static void takeOff(Main game, ServerPlayer p, Mob... mobs) {
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // One tick with the helmet off lets the release run before the mobs are discarded.
        game.tick(1);
        for (Mob m : mobs) m.discard();
    }

    @Test
    void wearingTheModuleRecruitsThreeOntoTheTriangle() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, -40.5, -40.5);
        Mob a = spawn(game, EntityType.VINDICATOR, -35.5, -40.5), b = spawn(game, EntityType.VINDICATOR, -40.5, -34.5);
        Mob witch = spawn(game, EntityType.WITCH, -40.5, -46.5), fourth = spawn(game, EntityType.VINDICATOR, -32.5, -32.5);
        // After two ticks the recruits stand on a triangle of radius 3 around the player at
        // (−40.5, −40.5). One is 3 blocks east; the other two sit at x offset −1.5 and z offset
        // ±2.598, that is 3·cos 120° and 3·sin 120°.
        game.tick(2);
        assertEquals(List.of(-37.5, 64.0, -40.5), List.of(a.getX(), a.getY(), a.getZ()));
        assertEquals(List.of(-42.0, 64.0, -37.902), List.of(b.getX(), b.getY(), b.getZ()));
        assertEquals(List.of(-42.0, 64.0, -43.098), List.of(witch.getX(), witch.getY(), witch.getZ()));
        // Vindicators lose AI and collision, and the witch keeps its AI but gains the turret flag.
        // The fourth vindicator, about 11 blocks away, stays free.
        assertTrue(a.isNoAi() && a.noPhysics && b.isNoAi() && b.noPhysics);
        assertTrue(!witch.isNoAi() && witch.noPhysics && witch.getPersistentData().getBoolean("kordex_apex_turret").orElse(false));
        assertFalse(fourth.noPhysics || fourth.isNoAi());
        takeOff(game, p, a, b, witch, fourth);
    }

    @Test
    void onlyEligibleMobsAreRecruitedAndRangedOnesStayTurrets() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, -40.5, 40.5);
        // Builds a stone wall at x −46 between the player and the vindicator at x −49.5.
        for (int y = 64; y <= 67; y++) for (int z = 38; z <= 42; z++) game.server.overworld().setBlockAndUpdate(new BlockPos(-46, y, z), Blocks.STONE.defaultBlockState());
        Mob zombie = spawn(game, EntityType.ZOMBIE, -35.5, 40.5), skeleton = spawn(game, EntityType.SKELETON, -36.5, 44.5);
        Mob ravager = spawn(game, EntityType.RAVAGER, -40.5, 46.5), walled = spawn(game, EntityType.VINDICATOR, -49.5, 40.5);
        Mob wither = spawn(game, EntityType.WITHER_SKELETON, -38.5, 35.5), ender = spawn(game, EntityType.ENDERMAN, -44.5, 36.5);
        Mob pillager = spawn(game, EntityType.PILLAGER, -33.5, 38.5);
        game.tick(1);
        // The vindicator behind the wall, the zombie, the skeleton and the ravager are not taken.
        // The wither skeleton is taken, the enderman is also silenced, and the pillager becomes a
        // turret.
        for (Mob m : List.of(zombie, skeleton, ravager, walled)) assertFalse(m.noPhysics, m.toString());
        assertTrue(wither.noPhysics && wither.isNoAi());
        assertTrue(ender.noPhysics && ender.isNoAi() && ender.isSilent());
        assertTrue(pillager.noPhysics && !pillager.isNoAi() && pillager.getPersistentData().getBoolean("kordex_apex_turret").orElse(false));
        // Removes the wall so later cases see open ground.
        for (int y = 64; y <= 67; y++) for (int z = 38; z <= 42; z++) game.server.overworld().setBlockAndUpdate(new BlockPos(-46, y, z), Blocks.AIR.defaultBlockState());
        takeOff(game, p, zombie, skeleton, ravager, walled, wither, ender, pillager);
    }

    @Test
    void slavesStrikeEnemiesShareDamageAndNeverTurnOnTheirPlayer() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, 40.5, -40.5);
        Mob s1 = spawn(game, EntityType.VINDICATOR, 45.5, -40.5), s2 = spawn(game, EntityType.VINDICATOR, 40.5, -34.5);
        Mob enemy = spawn(game, EntityType.ZOMBIE, 44.7, -40.5);
        enemy.setNoAi(true);
        game.tick(1);
        // The guard 5 blocks east targets the enemy between them and turns all its rotations to
        // −90, facing +x toward it.
        assertSame(enemy, s1.getTarget());
        assertEquals(List.of(-90f, -90f, -90f), List.of(s1.getYRot(), s1.getYHeadRot(), s1.yBodyRot));
        float h = enemy.getHealth();
        // The enemy is struck on the first tick, not again for 99 ticks, then again on the 100th,
        // so strikes come 100 ticks apart.
        assertTrue(h < 20);
        game.tick(99);
        assertEquals(h, enemy.getHealth());
        game.tick(1);
        assertTrue(enemy.getHealth() < h);
        float before = p.getHealth(), slaves = s1.getHealth() + s2.getHealth();
        p.hurt(p.damageSources().generic(), 10f);
        float playerLoss = before - p.getHealth(), slaveLoss = slaves - s1.getHealth() - s2.getHealth();
        // Of a 10-damage hit on the player, 24 percent of the total health lost ends up on the
        // guards.
        assertEquals(0.24f, slaveLoss / (playerLoss + slaveLoss), 1e-4f);
        s1.setTarget(p);
        s1.setTarget(s2);
        // Trying to aim a guard at its player or at another guard leaves the enemy as its target,
        // while the enemy can still target the player.
        assertSame(enemy, s1.getTarget());
        enemy.setTarget(p);
        assertSame(p, enemy.getTarget());
        takeOff(game, p, s1, s2, enemy);
    }

    @Test
    void aSlaveDeathPunishesThePlayerAndTakingTheModuleOffFreesTheRest() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, 40.5, 40.5);
        Mob dying = spawn(game, EntityType.VINDICATOR, 45.5, 40.5), kept = spawn(game, EntityType.VINDICATOR, 40.5, 46.5);
        game.tick(1);
        // Killing a guard punishes the player on the next tick.
        dying.hurt(dying.damageSources().generic(), 100f);
        game.tick(1);
        long now = game.server.overworld().getGameTime();
        assertEquals(200, p.getEffect(MobEffects.NAUSEA).getDuration());
        assertEquals(60, p.getEffect(MobEffects.BLINDNESS).getDuration());
        assertEquals(1, p.getEffect(MobEffects.WEAKNESS).getAmplifier());
        assertEquals(16, p.getFoodData().getFoodLevel());
        // Food drops from 20 to 16, and health drops by 4 × 0.76 = 3.04, which is the 4 points
        // after the guards' 24 percent share. Recruiting then pauses until game time now + 400.
        assertEquals(20 - 4 * 0.76f, p.getHealth(), 1e-4f);
        assertEquals(now + 400, p.getPersistentData().getLong("kordex_apex_cooldown").orElse(0L));
        Mob late = spawn(game, EntityType.VINDICATOR, 35.5, 40.5);
        // The late vindicator is still free after 399 ticks and is taken on the 400th, when the
        // cooldown ends.
        game.tick(399);
        assertFalse(late.noPhysics);
        game.tick(1);
        assertTrue(late.noPhysics && late.isNoAi());
        // Removing the helmet releases every remaining guard.
        takeOff(game, p);
        for (Mob m : List.of(kept, late)) assertFalse(m.noPhysics || m.isNoAi());
        takeOff(game, p, dying, kept, late);
    }

    @Test
    void aSlaveGoneWithoutDyingFreesItsPlaceAndAnotherDimensionFreesTheRest() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, -40.5, 0.5);
        Mob gone = spawn(game, EntityType.VINDICATOR, -35.5, 0.5), kept = spawn(game, EntityType.VINDICATOR, -40.5, 6.5);
        Mob third = spawn(game, EntityType.VINDICATOR, -40.5, -5.5);
        game.tick(1);
        Mob late = spawn(game, EntityType.VINDICATOR, -45.5, 0.5);
        // A guard removed without dying frees its place for the late mob on the next tick and
        // causes no punishment.
        gone.discard();
        game.tick(1);
        assertTrue(late.noPhysics && late.isNoAi(), "the discarded slave's place is taken");
        assertNull(p.getEffect(MobEffects.NAUSEA));
        // A player with the same id in a separate Nether level, wearing a copy of the helmet,
        // ticks once, and this releases the guards left in the overworld.
        ServerPlayer inNether = new ServerPlayer(game.server, new ServerLevel(game.server, Level.NETHER), p.getUUID(), "Dev");
        inNether.setItemSlot(EquipmentSlot.HEAD, p.getItemBySlot(EquipmentSlot.HEAD).copy());
        inNether.tick();
        for (Mob m : List.of(kept, third, late)) assertFalse(m.noPhysics || m.isNoAi(), m.toString());
        takeOff(game, p, kept, third, late);
    }

    @Test
    void noEligibleMobNearDoesNothing() throws Exception {
        Main game = Main.start();
        ServerPlayer p = wear(game, 0.5, 0.5);
        Mob far = spawn(game, EntityType.VINDICATOR, 18.5, 0.5);
        // A vindicator 18 blocks away is never taken over 20 ticks, and no effect, damage or
        // cooldown follows.
        game.tick(20);
        assertFalse(far.noPhysics || far.isNoAi());
        assertNull(far.getTarget());
        assertEquals(20f, p.getHealth());
        assertTrue(p.getActiveEffects().isEmpty());
        assertFalse(p.getPersistentData().contains("kordex_apex_cooldown"));
        takeOff(game, p, far);
    }
}
