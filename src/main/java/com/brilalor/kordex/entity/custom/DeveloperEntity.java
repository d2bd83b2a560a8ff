/*
 * A persistent, named mob wanders and looks around until a player interacts with it, then stands
 * still facing that player for a countdown. On the server it also plays a sound and sends that
 * player a packet that carries its entity id, so their client can open a dialogue screen. The
 * `talkingTicks` counter links the parts: `mobInteract` sets it, `aiStep` counts it down, and the
 * overridden goals stay idle while it is positive. All damage except falling out of the world is
 * ignored, and the mob never despawns.
 */
package com.brilalor.kordex.entity.custom;

import com.brilalor.kordex.network.OpenDevDialoguePayload;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class DeveloperEntity extends PathfinderMob {
    
    /**
     * Set to 600 on every interaction, so a repeat interaction restarts the full countdown rather
     * than adding to it. It drops by one per `aiStep`, and the stroll and look-around goals check
     * it.
     */
    private int talkingTicks = 0;
    /**
     * Only read while `talkingTicks` is positive and never cleared, so a stale player left here
     * after the countdown has no effect.
     */
    private Player talkingPlayer = null;

    public DeveloperEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // The name is shown at all times, and persistence keeps the mob from being despawned as a
        // normal mob would be.
        this.setCustomName(Component.literal("§6§lExample_User §7[Dev]"));
        this.setCustomNameVisible(true);
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // A knockback resistance of 1.0 cancels knockback entirely.
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers have higher priority, and `FloatGoal` keeps the mob swimming rather than
        // sinking.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 8.0f));
        // Both checks are overridden, so a stroll that is already running stops once talking
        // starts instead of walking to its old target.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.6) {
            @Override
            public boolean canUse() {
                return talkingTicks <= 0 && super.canUse();
            }
            @Override
            public boolean canContinueToUse() {
                return talkingTicks <= 0 && super.canContinueToUse();
            }
        });
        // Only `canUse` is overridden, so a look-around that is already running may finish, while
        // new ones are blocked during a conversation.
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this) {
            @Override
            public boolean canUse() {
                return talkingTicks <= 0 && super.canUse();
            }
        });
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (talkingTicks > 0) {
            talkingTicks--;
            
            // Prevent walking by stopping the navigation
            this.getNavigation().stop();
            
            // Look at player if they are nearby
            if (talkingPlayer != null && talkingPlayer.isAlive() && this.distanceToSqr(talkingPlayer) < 64) {
                // 64 is the squared distance, so the mob only tracks a player within 8 blocks, the
                // same range as its `LookAtPlayerGoal`.
                this.getLookControl().setLookAt(talkingPlayer, 30.0f, 30.0f);
            }
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Freeze movement and set timer
        talkingTicks = 600; // 30 seconds (600 ticks)
        this.talkingPlayer = player;
        // Stopping the path and zeroing velocity here halts the mob in this same tick rather than
        // waiting for the next `aiStep`.
        this.getNavigation().stop();
        this.setDeltaMovement(0, 0, 0);

        if (!this.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            this.lookAt(player, 180.0f, 180.0f);
            
            // A null player argument makes the sound play for every nearby player, including the
            // one who interacted.
            this.level().playSound(
                null, 
                this.blockPosition(), 
                SoundEvents.VILLAGER_YES, 
                SoundSource.NEUTRAL, 
                1.0f, 
                1.0f
            );
            
            // Send packet to open dialogue screen
            PacketDistributor.sendToPlayer(serverPlayer, new OpenDevDialoguePayload(this.getId()));
        }
        
        // Returned on both sides and for any item in hand, so every interaction is consumed here.
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Invulnerable to all damage except falling out of the world.
        if (source.is(DamageTypes.FELL_OUT_OF_WORLD)) {
            return super.hurtServer(level, source, amount);
        }
        // Returning false reports that no damage was taken.
        return false;
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        // Works with `setPersistenceRequired` in the constructor, so distance from players never
        // removes the mob.
        return false;
    }
}
