/*
 * Captures up to three nearby mobs for a server player wearing a head item with the apex module,
 * holds them in a fixed triangle around the player each tick, aims them at enemies, and lets them
 * absorb part of the player's incoming damage. The tick handler frees slaves, applies a penalty
 * for dead ones, captures new mobs when off cooldown, then positions, targets and attacks for each
 * slave in order. All handlers share the PLAYER_SLAVES map, and the damage and targeting handlers
 * only act on lists the tick handler has filled.
 */
package com.brilalor.kordex.event;

import com.brilalor.kordex.component.ModDataComponents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "kordex")
public class PlayerShieldHandler {

    /**
     * Per-player slave lists keyed by player UUID; a slave's index in its list selects its offset
     * in SLAVE_OFFSETS, so a list must not exceed three entries.
     */
    private static final Map<UUID, List<LivingEntity>> PLAYER_SLAVES = new HashMap<>();
    /**
     * Three points at radius 3 spaced 120 degrees apart, since 2.598 is about 3·sin(60°), forming
     * a triangle around the player on the horizontal plane.
     */
    private static final Vec3[] SLAVE_OFFSETS = {
            new Vec3(3.0, 0.0, 0.0),
            new Vec3(-1.5, 0.0, 2.598),
            new Vec3(-1.5, 0.0, -2.598)
    };

    /**
     * True only when the head-slot stack is non-empty and carries the apex module data component.
     */
    private static boolean hasApexModule(Player player) {
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        if (head.isEmpty()) return false;
        return head.has(ModDataComponents.APEX_MODULE.get());
    }

    /**
     * Mobs matched here are skipped at capture; husks and wither skeletons are carved out of their
     * families, so they can still be captured.
     */
    private static boolean isSunSensitive(Mob mob) {
        return (mob instanceof Zombie && !(mob instanceof Husk)) ||
                (mob instanceof AbstractSkeleton && !(mob instanceof WitherSkeleton)) ||
                 mob instanceof Phantom;
    }

    /**
     * Mobs matched here become turrets: they keep their own AI and are not rotated or made to
     * melee by the tick loop.
     */
    private static boolean isRangedMob(Mob mob) {
        return mob instanceof RangedAttackMob || 
               mob instanceof Blaze || 
               mob instanceof Ghast || 
               mob instanceof Witch;
    }

    /**
     * Reads the flag written at capture; a missing flag reads as false.
     */
    private static boolean isTurret(LivingEntity mob) {
        return mob.getPersistentData().getBoolean("kordex_apex_turret").orElse(false);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Slave state lives only on the logical server, so client ticks are ignored.
        if (player.level().isClientSide()) return;

        UUID uuid = player.getUUID();
        // The first tick for a player creates the empty list the other handlers will later read.
        List<LivingEntity> slaves = PLAYER_SLAVES.computeIfAbsent(uuid, k -> new ArrayList<>());

        // Removing the module restores physics, AI and an enderman's sound to every living slave,
        // so none stays frozen or silent where it was left.
        if (!hasApexModule(player)) {
            if (!slaves.isEmpty()) {
                for (LivingEntity slave : slaves) {
                    if (slave != null && slave.isAlive()) {
                        slave.noPhysics = false;
                        if (slave instanceof Mob mob) {
                            mob.setNoAi(false);
                        }
                        if (slave instanceof EnderMan) slave.setSilent(false);
                    }
                }
                slaves.clear();
            }
            return;
        }

        boolean lostSlave = false;
        Iterator<LivingEntity> it = slaves.iterator();
        while (it.hasNext()) {
            LivingEntity slave = it.next();
            // Slaves that are null, in another level, or removed without dying (unloaded or
            // discarded) are freed and dropped with no penalty, so none left behind in another
            // level stays frozen. Only a death triggers the penalty below.
            if (slave == null || slave.level() != player.level() || (slave.isRemoved() && !slave.isDeadOrDying())) {
                if (slave != null) {
                    slave.noPhysics = false;
                    if (slave instanceof Mob mob) mob.setNoAi(false);
                    if (slave instanceof EnderMan) slave.setSilent(false);
                }
                it.remove();
                continue;
            }
            // A slave that is dead or dying is dropped here and sets the penalty flag, unlike the
            // no-penalty cases above.
            if (slave.isDeadOrDying()) {
                lostSlave = true;
                it.remove();
            }
        }

        // Applied once per tick however many slaves died in it; food drops by 4 but is clamped at
        // 0.
        if (lostSlave) {
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0)); 
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1)); 
            int food = player.getFoodData().getFoodLevel();
            player.getFoodData().setFoodLevel(Math.max(0, food - 4));
            player.hurt(player.damageSources().magic(), 4.0f);
            // The cooldown ends 400 game ticks later and blocks new captures through the check
            // below.
            player.getPersistentData().putLong("kordex_apex_cooldown", player.level().getGameTime() + 400);
            player.level().playSound(null, player.blockPosition(), SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.PLAYERS, 0.5f, 1.0f);
        }

        long currentTime = player.level().getGameTime();
        // With no stored cooldown the value stays 0, so capture is allowed at once.
        long cooldownUntil = 0;
        if (player.getPersistentData().contains("kordex_apex_cooldown")) {
            cooldownUntil = player.getPersistentData().getLong("kordex_apex_cooldown").orElse(0L);
        }

        // Capture runs only while a slot is free and the cooldown has passed.
        if (slaves.size() < 3 && currentTime >= cooldownUntil) {
            List<Mob> potentials = player.level().getEntitiesOfClass(Mob.class, 
                player.getBoundingBox().inflate(15.0),
                e -> {
                    // Mobs with noPhysics set are skipped, and every slave gets noPhysics each
                    // tick, so mobs already held by any player are not taken twice.
                    if (slaves.contains(e) || !e.isAlive() || e.noPhysics) return false;
                    // Mobs above 60 max health are too strong to capture, which also caps the
                    // damage share in onLivingDamage at 0.6.
                    if (e.getMaxHealth() > 60.0f) return false;
                    if (isSunSensitive(e)) return false;
                    return player.hasLineOfSight(e);
                });

            // Candidates fill free slots in the order the level query returns them until the list
            // holds three.
            for (Mob e : potentials) {
                if (slaves.size() >= 3) break;
                slaves.add(e);
                if (e.isSleeping()) e.stopSleeping();
                if (e instanceof EnderMan) {
                    e.setSilent(true);
                }
                // Ranged mobs keep their AI and shoot on their own; the rest are frozen and driven manually
                if (isRangedMob(e)) {
                    e.getPersistentData().putBoolean("kordex_apex_turret", true);
                    e.setNoAi(false); 
                } else {
                    // Clears a turret flag left from an earlier capture so a melee slave is not
                    // treated as a turret.
                    e.getPersistentData().remove("kordex_apex_turret");
                    e.setNoAi(true);
                }
            }
        }

        // Index i maps each slave to SLAVE_OFFSETS[i]; when a slave is removed the later ones
        // shift down and move to the next point.
        for (int i = 0; i < slaves.size(); i++) {
            LivingEntity slave = slaves.get(i);
            slave.noPhysics = true;
            Vec3 offset = SLAVE_OFFSETS[i];
            
            double tx = player.getX() + offset.x;
            double tz = player.getZ() + offset.z;
            double ty = slave.getY();
            boolean foundGround = false;
            
            // Scans 12 block rows, from 3 above the player's feet down to 8 below, in the target
            // column for the first solid collision shape.
            int startY = Mth.floor(player.getY() + 3.0);
            int endY = Mth.floor(player.getY() - 8.0);
            
            for (int currentY = startY; currentY >= endY; currentY--) {
                BlockPos checkPos = new BlockPos(Mth.floor(tx), currentY, Mth.floor(tz));
                VoxelShape shape = player.level().getBlockState(checkPos).getCollisionShape(player.level(), checkPos);
                if (!shape.isEmpty()) {
                    // The slave stands on the shape's top face: a bottom slab at y=64 has max Y
                    // 0.5, giving ty 64.5.
                    ty = currentY + shape.max(Direction.Axis.Y);
                    foundGround = true;
                    break;
                }
            }
            
            // With no floor in range the slave is held at the player's height.
            if (!foundGround) ty = player.getY();

            slave.setPos(tx, ty, tz);
            // Zeroing velocity stops any leftover motion from carrying the slave off its point
            // before the next tick.
            slave.setDeltaMovement(Vec3.ZERO);

            LivingEntity target = null;
            if (slave instanceof Mob mob) {
                target = mob.getTarget();
                
                // The current target is kept only if it is alive and is neither the owner nor one
                // of the owner's slaves.
                boolean targetValid = target != null && target.isAlive() && 
                                      target != player &&
                                      !PLAYER_SLAVES.getOrDefault(player.getUUID(), List.of()).contains(target);
                
                // 400 is 20 blocks squared; targets farther away or out of sight are dropped.
                if (targetValid && (slave.distanceToSqr(target) > 400.0 || !slave.hasLineOfSight(target))) {
                    targetValid = false;
                }

                if (!targetValid) {
                    // The mob the player last hurt comes first, under the same alive, not-owner,
                    // not-slave, 20-block and line-of-sight rules.
                    LivingEntity lastHurtMob = player.getLastHurtMob();
                    if (lastHurtMob != null && lastHurtMob.isAlive() && lastHurtMob != player &&
                        !PLAYER_SLAVES.getOrDefault(player.getUUID(), List.of()).contains(lastHurtMob) &&
                        slave.distanceToSqr(lastHurtMob) <= 400.0 && slave.hasLineOfSight(lastHurtMob)) {
                        target = lastHurtMob;
                    } else {
                        // Otherwise the slave picks the nearest hostile mob in sight within 20
                        // blocks of the player's box; when there is none the target becomes null.
                        List<Mob> enemies = player.level().getEntitiesOfClass(Mob.class, 
                            player.getBoundingBox().inflate(20.0),
                            e -> e != slave && e.isAlive() && 
                                 !PLAYER_SLAVES.getOrDefault(player.getUUID(), List.of()).contains(e) &&
                                 e instanceof Enemy &&
                                 slave.hasLineOfSight(e));
                        
                        if (!enemies.isEmpty()) {
                            target = enemies.get(0);
                            double minDistance = slave.distanceToSqr(target);
                            for (int k = 1; k < enemies.size(); k++) {
                                double d = slave.distanceToSqr(enemies.get(k));
                                if (d < minDistance) {
                                    minDistance = d;
                                    target = enemies.get(k);
                                }
                            }
                        } else {
                            target = null;
                        }
                    }
                    
                    mob.setTarget(target);
                }
            }

            // Turrets aim with their own AI; every other slave has its rotation and attacks driven
            // here.
            if (!isTurret(slave)) {
                float yaw, pitch;
                if (target != null) {
                    double dx = target.getX() - slave.getX();
                    double dy = target.getEyeY() - slave.getEyeY();
                    double dz = target.getZ() - slave.getZ();
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // atan2 gives degrees from the +X axis, and subtracting 90 turns that into
                    // Minecraft yaw: a target straight along +Z gives 90 - 90 = 0.
                    yaw = (float) (Mth.atan2(dz, dx) * (180.0F / (float) Math.PI)) - 90.0f;
                    pitch = (float) -(Mth.atan2(dy, dist) * (180.0F / (float) Math.PI));
                } else {
                    // With no target the slave copies the player's facing.
                    yaw = player.getYRot();
                    pitch = player.getXRot();
                }

                slave.setYRot(yaw);
                slave.setYBodyRot(yaw);
                slave.setYHeadRot(yaw);
                slave.setXRot(pitch);

                if (slave instanceof Enemy && target != null) {
                    // Touching distance plus one block: two mobs each 0.6 wide give 1 + 0.3 + 0.3
                    // = 1.6.
                    double reach = 1.0 + target.getBbWidth() / 2.0f + slave.getBbWidth() / 2.0f;
                    if (slave.distanceTo(target) <= reach) {
                        // Each slave hits for 2 damage at most once per 100 ticks, tracked in its
                        // own persistent data.
                        if (currentTime >= slave.getPersistentData().getLong("kordex_apex_attack_cooldown").orElse(0L)) {
                            target.hurt(slave.damageSources().mobAttack(slave), 2.0f);
                            slave.getPersistentData().putLong("kordex_apex_attack_cooldown", currentTime + 100);
                            slave.level().playSound(null, slave.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.HOSTILE, 1.0f, 1.0f);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        // Only damage to a server-side player wearing the module, with at least one slave, is
        // shared.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide()) return;
        if (!hasApexModule(player)) return;

        List<LivingEntity> slaves = PLAYER_SLAVES.get(player.getUUID());
        if (slaves == null || slaves.isEmpty()) return;

        // A single slave, picked at random, takes the share; if it is not alive the player takes
        // the full hit.
        LivingEntity slave = slaves.get(player.getRandom().nextInt(slaves.size()));
        if (slave == null || !slave.isAlive()) return;

        // A random slave absorbs part of the damage, scaled by its max health
        float intercept = Math.min(0.6f, slave.getMaxHealth() / 100.0f);
        // For example a 20-health melee slave takes 0.2 of a 10-point hit, leaving 8 for the
        // player; a turret with the same health takes 0.1, leaving 9.
        if (isTurret(slave)) intercept /= 2.0f;

        float damage = event.getNewDamage();
        float slaveDmg = damage * intercept;
        event.setNewDamage(damage - slaveDmg);

        // If this kills the slave, the next tick drops it and applies the loss penalty.
        slave.hurt(slave.damageSources().generic(), slaveDmg);
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity attacker = event.getEntity();
        LivingEntity target = event.getNewAboutToBeSetTarget();
        
        if (attacker == null || target == null) return;

        for (var entry : PLAYER_SLAVES.entrySet()) {
            if (entry.getValue().contains(attacker)) {
                if (entry.getValue().contains(target) || target.getUUID().equals(entry.getKey())) {
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }
}
