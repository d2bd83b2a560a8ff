/*
 * Lets a mob with a live target dig through blocks in its way. canUse searches a few cells beside
 * and inside the mob for a block accepted by isBreakableState, and stores that block. start sizes
 * the dig time from the block's hardness. tick advances progress, shows crack stages and swings,
 * then destroys the block with drops. stop clears the crack overlay and resets the state. The MOVE
 * and LOOK flags keep this goal from running alongside other goals that claim them.
 */
package com.brilalor.kordex.siege.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Custom AI goal that allows Siege mobs to actively break any obstructive blocks
 * blocking their path towards a Siege target (or fallback facing spot).
 */
public class BreakObstacleBlockGoal extends Goal {
    private final Mob mob;
    /**
     * Block being dug; set by canUse and cleared by stop or when the block breaks.
     */
    private BlockPos targetBlockPos = null;
    /**
     * Ticks spent on the current block, compared against maxBreakTicks.
     */
    private int breakProgress = 0;
    /**
     * 30 is only the starting value; start replaces it with a value based on hardness.
     */
    private int maxBreakTicks = 30;

    public BreakObstacleBlockGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // A living target is required because findObstacleBlock aims toward it.
        if (mob.getTarget() == null || !mob.getTarget().isAlive()) return false;

        BlockPos obstacle = findObstacleBlock();
        if (obstacle != null && isBreakable(obstacle)) {
            this.targetBlockPos = obstacle;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // Stops when the target is lost, the block is gone or no longer breakable, or the mob is 3
        // or more blocks away. The 9.0 is that distance squared, measured to the block centre.
        return targetBlockPos != null && mob.getTarget() != null && mob.getTarget().isAlive() &&
               isBreakable(targetBlockPos) &&
               mob.distanceToSqr(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5) < 9.0;
    }

    @Override
    public void start() {
        this.breakProgress = 0;
        if (targetBlockPos != null) {
            // The duration is fixed once, from the hardness of the block present when the goal
            // starts.
            this.maxBreakTicks = calculateBreakTicks(targetBlockPos);
        }
    }

    @Override
    public void stop() {
        if (targetBlockPos != null && mob.level() instanceof ServerLevel serverLevel) {
            // Progress -1 removes the crack overlay keyed to this mob's id; without it, an
            // interrupted dig would leave cracks showing.
            serverLevel.destroyBlockProgress(mob.getId(), targetBlockPos, -1);
        }
        this.targetBlockPos = null;
        this.breakProgress = 0;
    }

    @Override
    public void tick() {
        if (targetBlockPos == null) return;

        // Look at block
        mob.getLookControl().setLookAt(targetBlockPos.getX() + 0.5, targetBlockPos.getY() + 0.5, targetBlockPos.getZ() + 0.5);

        breakProgress++;
        if (mob.level() instanceof ServerLevel serverLevel) {
            // Maps progress to crack stages 0 to 10. For example, 12 of 25 ticks gives (12/25)*10
            // = 4.8, which truncates to stage 4.
            int stage = (int) (((float) breakProgress / maxBreakTicks) * 10.0f);
            serverLevel.destroyBlockProgress(mob.getId(), targetBlockPos, stage);

            // Swings every sixth tick, so a 25-tick dig shows four swings, at ticks 6, 12, 18 and
            // 24.
            if (breakProgress % 6 == 0) {
                mob.swing(mob.getUsedItemHand());
            }

            if (breakProgress >= maxBreakTicks) {
                serverLevel.destroyBlockProgress(mob.getId(), targetBlockPos, -1);
                // Passing true drops the block's items, and the mob is given as the breaking
                // entity.
                serverLevel.destroyBlock(targetBlockPos, true, mob);
                // A null position makes canContinueToUse fail, so the goal stops and canUse must
                // find the next obstacle.
                this.targetBlockPos = null;
                this.breakProgress = 0;
            }
        }
    }

    /**
     * Traces the direction towards the target and scans adjacent blocks.
     */
    private BlockPos findObstacleBlock() {
        if (mob.getTarget() == null) return null;

        LivingEntity target = mob.getTarget();
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        // Rounds the horizontal offset to whole blocks and picks the closest horizontal direction.
        // Y is passed as 0, so the result is never up or down. For example, dx=3.4 and dz=-7.8
        // give (3,0,-8), which resolves to NORTH because negative z is north.
        Direction dir = Direction.getNearest((int) Math.round(dx), 0, (int) Math.round(dz), Direction.NORTH);

        BlockPos front = mob.blockPosition().relative(dir);
        BlockPos above = front.above();

        // Check block directly in front of mob at feet level or eye level
        if (isBreakable(front)) return front;
        // The order of checks sets the priority: feet then head cell toward the target, then the
        // same toward the facing direction, then the mob's own cells.
        if (isBreakable(above)) return above;

        // Fall back to the direction the mob is facing if it differs
        Direction facing = mob.getDirection();
        if (facing != dir) {
            BlockPos checkPos = mob.blockPosition().relative(facing);
            if (isBreakable(checkPos)) return checkPos;
            if (isBreakable(checkPos.above())) return checkPos.above();
        }

        // Scan block under/inside position
        BlockPos feetPos = mob.blockPosition();
        // Covers a block that occupies the mob's own feet or head cell.
        if (isBreakable(feetPos)) return feetPos;
        BlockPos headPos = feetPos.above();
        if (isBreakable(headPos)) return headPos;

        return null;
    }

    /**
     * Checks if a position contains a block that is safe to break.
     */
    private boolean isBreakable(BlockPos pos) {
        // Empty cells are rejected before the state is read.
        if (mob.level().isEmptyBlock(pos)) return false;
        BlockState state = mob.level().getBlockState(pos);
        return isBreakableState(state, pos, mob.level());
    }

    /**
     * Static, so the same rule can be applied to a state without a goal instance. It rejects by
     * registry name first, then by hardness, and only then accepts states in the listed tags or
     * blocks. Anything else is left standing.
     */
    public static boolean isBreakableState(BlockState state, BlockPos pos, Level level) {
        if (state.isAir()) return false;

        Identifier key = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        String path = key.getPath();
        String namespace = key.getNamespace();

        // Protect deepslate
        if (path.contains("deepslate")) return false;

        // Protect Kordex custom blocks
        if (namespace.equals("kordex") && path.endsWith("_block")) return false;

        // Protect structural and high-tier tool materials
        if (path.equals("iron_block") || path.equals("gold_block") || path.equals("copper_block") ||
            path.equals("netherite_block") || path.equals("diamond_block") || path.equals("emerald_block") ||
            path.equals("obsidian") || path.equals("crying_obsidian") || path.equals("bedrock") ||
            path.equals("reinforced_deepslate") || path.equals("end_stone") || path.equals("respawn_anchor")) {
            return false;
        }

        // Check destroy speed / hardness to ensure it's not too hard
        float hardness = state.getDestroySpeed(level, pos);
        // Negative hardness, such as bedrock's -1, marks a block that cannot be broken.
        if (hardness < 0) return false; // unbreakable
        // Stone, at 1.5, passes this check; anything at 3.5 or above is rejected.
        if (hardness >= 3.5f) return false; // too tough

        // Check if it's a wood/dirt/stone tier block or explicitly allowed blocks
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) ||
               state.is(BlockTags.MINEABLE_WITH_AXE) ||
               state.is(BlockTags.MINEABLE_WITH_SHOVEL) ||
               state.is(BlockTags.MINEABLE_WITH_HOE) ||
               state.is(BlockTags.DOORS) ||
               state.is(BlockTags.FENCES) ||
               state.is(BlockTags.FENCE_GATES) ||
               state.is(BlockTags.LEAVES) ||
               state.is(BlockTags.PLANKS) ||
               state.is(BlockTags.WOODEN_DOORS) ||
               state.is(BlockTags.WOODEN_TRAPDOORS) ||
               state.is(BlockTags.WOODEN_FENCES) ||
               state.is(BlockTags.CROPS) ||
               state.is(BlockTags.DIRT) ||
               state.is(BlockTags.SAND) ||
               state.is(Blocks.COBBLESTONE) ||
               state.is(Blocks.STONE) ||
               state.is(Blocks.STONE_BRICKS) ||
               state.is(Blocks.SANDSTONE) ||
               state.is(Blocks.GLASS) ||
               state.is(Blocks.GLASS_PANE);
    }

    /**
     * Buckets hardness into three durations. For example, dirt at 0.5 takes 10 ticks, planks at
     * 2.0 take 25, and anything harder, up to the 3.5 cap enforced above, takes 45.
     */
    private int calculateBreakTicks(BlockPos pos) {
        BlockState state = mob.level().getBlockState(pos);
        float hardness = state.getDestroySpeed(mob.level(), pos);
        if (hardness <= 0.5f) return 10; // leaves/dirt etc instant/fast
        if (hardness <= 2.0f) return 25; // wood/sandstone/stone
        return 45; // more resilient
    }
}
