/*
 * An invisible, gravity-free mob with no collision takes up to three nearby mobs, switches off
 * their AI, and pins them to three points around itself each server tick. Each captured mob is
 * snapped onto the first solid surface found under its point and turned to face the nearest
 * player. The cone hovers 3 blocks above the average height of those mobs, or above the ground
 * when it has none, while `FollowPlayerGoal` moves it sideways toward a player. Using a glass
 * bottle on it gives the player a core item, frees the captured mobs and removes the cone. The
 * `slaves` list is the only state, and both release paths depend on it.
 */
package com.brilalor.kordex.entity.custom;

import com.brilalor.kordex.item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FormalitiesConeEntity extends PathfinderMob {

    private final List<LivingEntity> slaves = new ArrayList<>();
    /**
     * The three points lie on a circle of radius 3, 120° apart, since 3·sin 60° ≈ 2.598. The list
     * index picks the point, so this array must have at least as many entries as the cap on
     * `slaves`.
     */
    private final Vec3[] slaveOffsets = new Vec3[]{
        new Vec3(3.0, 0, 0),
        new Vec3(-1.5, 0, 2.598),
        new Vec3(-1.5, 0, -2.598)
    };

    public FormalitiesConeEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.setInvisible(true);
        this.setNoGravity(true);
        this.noPhysics = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FollowPlayerGoal(this, 1.0D));
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide()) {
            // Particles are spawned only on the client, three per tick, spread ±1 block across and
            // up to 4 blocks above the cone.
            for (int i = 0; i < 3; ++i) {
                this.level().addParticle(ParticleTypes.PORTAL,
                        this.getX() + (this.random.nextDouble() - 0.5) * 2.0,
                        this.getY() + this.random.nextDouble() * 4.0,
                        this.getZ() + (this.random.nextDouble() - 0.5) * 2.0,
                        0, 0, 0);
            }
        }

        if (!this.level().isClientSide()) {
            // Find and hijack mobs
            if (slaves.size() < 3) {
                // Excluding mobs with `noPhysics` also skips other cones and mobs already held by
                // another cone, because both have the flag set. Players are not `Mob`s and are
                // never taken.
                List<Mob> nearbyMobs = this.level().getEntitiesOfClass(Mob.class, this.getBoundingBox().inflate(10.0), e -> e != this && !slaves.contains(e) && !e.noPhysics);
                for (Mob mob : nearbyMobs) {
                    // The cap of 3 keeps every index within `slaveOffsets`.
                    if (slaves.size() >= 3) break;
                    slaves.add(mob);
                    // Only the AI is switched off here. `noPhysics` is set again on each tick in
                    // the alignment loop.
                    hijackSlave(mob);
                }
            }

            // Removing dead or otherwise removed slaves shifts the survivors to lower indices, so
            // they move to different triangle points.
            slaves.removeIf(slave -> slave.isDeadOrDying() || slave.isRemoved());

            // Null when no player is within 30 blocks, and then the captured mobs keep their last
            // rotation.
            Player nearest = this.level().getNearestPlayer(this, 30.0);
            
            // Align slaves
            double totalY = 0;
            for (int i = 0; i < slaves.size(); i++) {
                LivingEntity slave = slaves.get(i);
                slave.noPhysics = true;
                Vec3 offset = slaveOffsets[i];
                
                double targetX = this.getX() + offset.x;
                double targetZ = this.getZ() + offset.z;
                
                double slaveTargetY = slave.getY(); // fallback
                boolean foundGroundOrCeiling = false;
                // The scan runs from 3 blocks above the mob's current height down to 8 below, in
                // the target column. For a mob at Y 64.0 it checks 67 through 56, and a full block
                // at y 63 gives 63 + 1.0 = 64. Starting above the mob means a low block overhead
                // can lift it onto that block.
                int startY = Mth.floor(slave.getY() + 3.0);
                int endY = Mth.floor(slave.getY() - 8.0);
                
                for (int y = startY; y >= endY; y--) {
                    BlockPos bp = new BlockPos(Mth.floor(targetX), y, Mth.floor(targetZ));
                    VoxelShape shape = this.level().getBlockState(bp).getCollisionShape(this.level(), bp);
                    if (!shape.isEmpty()) {
                        slaveTargetY = y + shape.max(Direction.Axis.Y);
                        foundGroundOrCeiling = true;
                        break;
                    }
                }
                if (!foundGroundOrCeiling) {
                    // With nothing solid in the scanned range, the mob is held 3 blocks below the
                    // cone, which matches the cone's usual height of 3 above its mobs.
                    slaveTargetY = this.getY() - 3.0; // default if no floor
                }
                totalY += slaveTargetY;
                
                // The mob is teleported to the exact point each tick and its velocity is cleared,
                // so nothing carries it away between ticks.
                slave.setPos(targetX, slaveTargetY, targetZ);
                slave.setDeltaMovement(Vec3.ZERO);

                if (nearest != null) {
                    double dx = nearest.getX() - slave.getX();
                    double dy = nearest.getEyeY() - slave.getEyeY();
                    double dz = nearest.getZ() - slave.getZ();
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // Subtracting 90 turns the math angle into Minecraft yaw, where 0 faces +Z. A
                    // player straight along +Z gives atan2(1, 0) = 90°, and 90 − 90 = 0. For
                    // pitch, a player 1 block higher at 1 block away gives −45°, which means
                    // looking up.
                    float yaw = (float)(Mth.atan2(dz, dx) * (180F / (float)Math.PI)) - 90.0F;
                    float pitch = (float)-(Mth.atan2(dy, dist) * (180F / (float)Math.PI));
                    slave.setYRot(yaw);
                    slave.setYBodyRot(yaw);
                    slave.setYHeadRot(yaw);
                    slave.setXRot(pitch);
                    if (slave instanceof Mob mobSlave) {
                        mobSlave.getLookControl().setLookAt(nearest, 360.0f, 360.0f);
                    }
                }
            }

            // Terrain following for the cone itself
            double targetY;
            if (slaves.size() > 0) {
                // Mobs resting at 64, 64 and 65 give an average of 64.333, so the target height is
                // 67.333.
                targetY = (totalY / slaves.size()) + 3.0;
            } else {
                double groundY = this.getY();
                boolean foundGround = false;
                
                // If no slaves, trace down to find ground
                int blockY = Mth.floor(this.getY());
                int stopY = Mth.floor(this.getY() - 20.0);
                
                // The scan covers up to 20 blocks below the cone's column. If it finds nothing,
                // the target is the current height and the cone does not move vertically.
                for (int y = blockY; y >= stopY; y--) {
                    BlockPos bp = new BlockPos(Mth.floor(this.getX()), y, Mth.floor(this.getZ()));
                    VoxelShape shape = this.level().getBlockState(bp).getCollisionShape(this.level(), bp);
                    if (!shape.isEmpty()) {
                        groundY = y + shape.max(Direction.Axis.Y);
                        foundGround = true;
                        break;
                    }
                }
                targetY = foundGround ? groundY + 3.0 : this.getY();
            }
            
            double diffY = targetY - this.getY();
            
            // Smoothly adjust Y
            Vec3 currentMotion = this.getDeltaMovement();
            // A simple lerp to smoothly drift up or down
            this.setDeltaMovement(new Vec3(currentMotion.x, diffY * 0.2, currentMotion.z));
        }
    }

    private void hijackSlave(Mob mob) {
        mob.setNoAi(true);
    }

    /**
     * A cone that is killed or unloaded rather than bottled restores its slaves too, since the
     * list is not saved and nothing else would.
     */
    @Override
    public void onRemovedFromLevel() {
        // After bottling, this list has already been cleared before `discard`, so this loop does
        // nothing and the mobs are not restored twice.
        for (LivingEntity slave : slaves) {
            slave.noPhysics = false;
            if (slave instanceof Mob mobSlave) mobSlave.setNoAi(false);
        }
        super.onRemovedFromLevel();
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // One bottle is used up, and the core item falls at the player's feet when the inventory
        // has no room.
        if (itemStack.is(Items.GLASS_BOTTLE)) {
            if (!this.level().isClientSide()) {
                itemStack.shrink(1);
                ItemStack coreStack = new ItemStack(ModItems.FORMALITIES_CORE.get());
                if (!player.getInventory().add(coreStack)) {
                    player.drop(coreStack, false);
                }
                this.playSound(SoundEvents.BOTTLE_FILL_DRAGONBREATH, 1.0f, 1.0f);
                
                for (LivingEntity slave : slaves) {
                    slave.noPhysics = false;
                    if (slave instanceof Mob mobSlave) {
                        mobSlave.setNoAi(false);
                    }
                }
                // The list is cleared before `discard`, which keeps `onRemovedFromLevel` from
                // running the restore a second time.
                slaves.clear();
                this.discard();
            }
            // Returned on both sides, so bottle use never reaches the default interaction.
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    /**
     * Holds only the `MOVE` flag. The inherited `canContinueToUse` calls `canUse` again, so the
     * target is looked up afresh each tick and the goal stops once the player is within 5 blocks
     * or beyond 30.
     */
    static class FollowPlayerGoal extends Goal {
        private final FormalitiesConeEntity cone;
        private final double speedModifier;
        private Player targetPlayer;

        public FollowPlayerGoal(FormalitiesConeEntity cone, double speedModifier) {
            this.cone = cone;
            this.speedModifier = speedModifier;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            this.targetPlayer = this.cone.level().getNearestPlayer(this.cone, 30.0);
            // 25 is the squared distance, measured in 3D, including height.
            return this.targetPlayer != null && this.cone.distanceToSqr(this.targetPlayer) > 25.0; // farther than 5 blocks
        }

        @Override
        public void start() {
        }

        @Override
        public void tick() {
            if (this.targetPlayer != null) {
                // The Y part is zeroed, so this goal only steers sideways and the cone's own
                // `tick` handles its height.
                Vec3 diff = this.targetPlayer.position().subtract(this.cone.position()).multiply(1.0, 0.0, 1.0);
                Vec3 currentMotion = this.cone.getDeltaMovement();
                if (diff.lengthSqr() > 1.0) {
                    // The horizontal speed is always 0.1 blocks per tick. An offset of (6, 0, 8)
                    // has length 10 and gives a velocity of (0.06, 0, 0.08).
                    Vec3 dir = diff.normalize().scale(0.1);
                    this.cone.setDeltaMovement(new Vec3(dir.x, currentMotion.y, dir.z));
                } else {
                    // This can still be reached because `canUse` measures in 3D: a player more
                    // than 5 blocks above or below, but within 1 block sideways, stops the cone's
                    // horizontal motion.
                    this.cone.setDeltaMovement(new Vec3(0, currentMotion.y, 0));
                }
            }
        }
    }
}
