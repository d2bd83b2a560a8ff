package com.brilalor.kordex.siege.goal;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;

/**
 * Direct-pathfinding goal for Siege horde mobs.
 *
 * Periodically repaths toward the target player via mob.getNavigation().moveTo(),
 * falling back to MoveControl when no path is found or navigation is done,
 * and performs melee or ranged attacks itself.
 */
public class SiegeRushGoal extends Goal {

    private final Mob mob;
    private final UUID targetPlayerUuid;
    private final UUID leaderUuid; // Null means no synchronization, proceed
    private final double speedModifier;
    private Mob leaderCache;
    private Player targetPlayerCache;
    private int repathDelay = 0;
    private int attackCooldown = 0;

    public SiegeRushGoal(Mob mob, UUID targetPlayerUuid, UUID leaderUuid, double speedModifier) {
        this.mob = mob;
        this.targetPlayerUuid = targetPlayerUuid;
        this.leaderUuid = leaderUuid;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public SiegeRushGoal(Mob mob, UUID targetPlayerUuid, double speedModifier) {
        this(mob, targetPlayerUuid, null, speedModifier);
    }

    /**
     * With a null leader UUID this always passes. A missing or dead cached leader is looked up
     * again by UUID, and off the server the check fails.
     */
    private boolean isLeaderAlive() {
        if (leaderUuid == null) return true;
        if (leaderCache == null || !leaderCache.isAlive()) {
            if (!(this.mob.level() instanceof ServerLevel serverLevel)) return false;
            Entity entity = serverLevel.getEntity(leaderUuid);
            if (!(entity instanceof Mob m) || !m.isAlive()) return false;
            leaderCache = m;
        }
        return leaderCache.isAlive();
    }

    private Player getTargetPlayer() {
        // Re-resolves the player by UUID when the cache is empty or dead. The result may still be
        // null.
        if (targetPlayerCache == null || !targetPlayerCache.isAlive()) {
            if (mob.level() instanceof ServerLevel serverLevel) {
                targetPlayerCache = serverLevel.getPlayerByUUID(targetPlayerUuid);
            }
        }
        return targetPlayerCache;
    }

    @Override
    public boolean canUse() {
        if (!isLeaderAlive()) return false;
        Player p = getTargetPlayer();
        // The player must be in the mob's own level. A player in another dimension ends the rush.
        return p != null && p.isAlive() && p.level() == mob.level();
    }

    @Override
    public boolean canContinueToUse() {
        // Same conditions as canUse, so the goal holds until the leader dies or the player is
        // lost.
        return canUse();
    }

    @Override
    public void start() {
        this.repathDelay = 0;
        this.attackCooldown = 0;
        Player p = getTargetPlayer();
        if (p != null) {
            this.mob.setTarget(p);
        }
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
        // The target is cleared only when the leader is gone. Losing the player alone leaves the
        // mob's target as it was.
        if (!isLeaderAlive()) {
            this.mob.setTarget(null);
        }
    }

    @Override
    public void tick() {
        Player player = getTargetPlayer();
        if (player == null || !player.isAlive() || !isLeaderAlive()) return;

        // Keep the official targeting system aware of our player target, so other behaviors neighboring us
        // can see it, but our primary logic will handle direct active actions.
        this.mob.setTarget(player);

        // Smooth look toward player
        this.mob.getLookControl().setLookAt(player, 30.0f, 30.0f);

        double distSq = this.mob.distanceToSqr(player);

        // Active Navigation: re-calculate path every 10 ticks (0.5s) to avoid tanking performance
        repathDelay--;
        if (repathDelay <= 0) {
            repathDelay = 10;
            // Falls back to direct MoveControl steering when no path is accepted or navigation has
            // already finished.
            if (!this.mob.getNavigation().moveTo(player, this.speedModifier) || this.mob.getNavigation().isDone()) {
                // No usable path: steer directly toward the player
                this.mob.getMoveControl().setWantedPosition(player.getX(), player.getY(), player.getZ(), this.speedModifier);
            }
        }

        // Cooldown before attack allows
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        // Ranged / Melee Combat
        if (this.mob instanceof RangedAttackMob rangedMob) {
            // If they are in range (within 16 blocks), execute ranged attack
            if (distSq <= 256.0 && this.mob.hasLineOfSight(player) && attackCooldown <= 0) {
                rangedMob.performRangedAttack(player, 1.0f);
                this.mob.swing(InteractionHand.MAIN_HAND);
                // Shoot projectiles every 25 ticks
                attackCooldown = 25;
            }
        } else {
            // Melee Combat
            double attackDistSq = Math.max(4.0, (this.mob.getBbWidth() * 2.0f * this.mob.getBbWidth() * 2.0f) + player.getBbWidth() + 2.0);
            if (distSq <= attackDistSq && attackCooldown <= 0) {
                this.mob.swing(InteractionHand.MAIN_HAND);
                // Deal damage
                if (this.mob.level() instanceof ServerLevel sl) {
                    this.mob.doHurtTarget(sl, player);
                }
                // Attack approx once every 0.9 seconds
                attackCooldown = 18;
            }
        }
    }
}
