/*
 * Rescues server players who fall to Y -75 or lower in the overworld: incoming damage is
 * cancelled, and each tick the player is frozen in place while a per-player tick counter runs a
 * timed dialogue. At 260 ticks the player is teleported to the nearest standable surface within 24
 * blocks, or to the level's respawn point, and the counter is cleared. Rising back above the
 * trigger height also clears the counter, so a later fall restarts the sequence from the first
 * line.
 */
package com.brilalor.kordex.event;

import com.brilalor.kordex.dialogue.DialogueManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "kordex")
public class VoidRescueHandler {

    /**
     * Depth at or below which a player counts as falling into the void, in the overworld only.
     */
    private static final double VOID_TRIGGER_Y = -75.0; 
    /**
     * Ticks each player has spent below the trigger height, keyed by UUID; an entry is present
     * only while a rescue is running.
     */
    private static final Map<UUID, Integer> activeVoidTimers = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Cancelling here keeps the void and any other source from hurting the player during the
        // wait.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.level().dimension() == Level.OVERWORLD &&
                player.getY() <= VOID_TRIGGER_Y) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (player.level().dimension() == Level.OVERWORLD &&
            player.getY() <= VOID_TRIGGER_Y) {

            // Zero motion and reset fall distance each tick keep the player hovering, so there is
            // no fall damage after the teleport.
            player.setDeltaMovement(0, 0, 0);
            player.resetFallDistance();
            // Marks the player so the zeroed motion is sent to the client.
            player.hurtMarked = true;

            UUID id = player.getUUID();
            // The first tick below the trigger stores 1.
            int ticks = activeVoidTimers.getOrDefault(id, 0) + 1;
            activeVoidTimers.put(id, ticks);

            // Each line's display time ends as the next begins: 1 plus 120 reaches 120, then 190
            // and 260 each follow 70 ticks later.
            if (ticks == 1) {
                DialogueManager.sendDialogue(player,
                    Component.literal("§6§lNightquill_Dev"),
                    Component.translatable("dialogue.kordex.void.dev_ask"),
                    false, null, 120);
                player.level().playSound(null, player.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 0.8f);

            } else if (ticks == 120) {
                DialogueManager.sendDialogue(player,
                    player.getName(),
                    Component.translatable("dialogue.kordex.void.player_reply"),
                    true, null, 70);

            } else if (ticks == 190) {
                DialogueManager.sendDialogue(player,
                    Component.literal("§6§lNightquill_Dev"),
                    Component.translatable("dialogue.kordex.void.dev_teleport"),
                    false, null, 70);

            } else if (ticks >= 260) {
                ServerLevel level = player.level();
                BlockPos playerPos = player.blockPosition();

                // Search square rings of growing radius for the first standable surface
                BlockPos rescuePos = null;
                // Radius 0 tests only the player's column; each larger radius tests only the cells
                // on the edge of that square, so closer cells are tried first.
                for (int r = 0; r <= 24; r++) {
                    for (int dx = -r; dx <= r && rescuePos == null; dx++) {
                        for (int dz = -r; dz <= r && rescuePos == null; dz++) {
                            if (Math.abs(dx) == r || Math.abs(dz) == r) {
                                BlockPos testPos = new BlockPos(playerPos.getX() + dx, 0, playerPos.getZ() + dz);
                                // The MOTION_BLOCKING heightmap gives the first open block above
                                // the top blocking block, so the block below it is the candidate
                                // floor.
                                BlockPos heightPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, testPos);
                                BlockPos floorPos = heightPos.below();
                                // A spot counts only if its floor is above -60, is solid and not
                                // air, and the two blocks above it are air for the player's body.
                                if (floorPos.getY() > -60 &&
                                    level.getBlockState(floorPos).isSolid() &&
                                    !level.getBlockState(floorPos).isAir() &&
                                    level.getBlockState(heightPos).isAir() &&
                                    level.getBlockState(heightPos.above()).isAir()) {
                                    rescuePos = heightPos;
                                }
                            }
                        }
                    }
                    if (rescuePos != null) break;
                }

                if (rescuePos == null) {
                    // With no spot inside the 24-block search the player goes to the level's
                    // respawn position.
                    rescuePos = level.getRespawnData().pos();
                }

                player.teleportTo(rescuePos.getX() + 0.5, rescuePos.getY(), rescuePos.getZ() + 0.5);
                player.setDeltaMovement(0, 0, 0);
                player.resetFallDistance();

                // Slow falling for 80 ticks softens landing if the target spot is above ground.
                player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 80, 0, false, false, true));

                level.sendParticles(ParticleTypes.PORTAL, player.getX(), player.getY() + 1, player.getZ(), 60, 0.5, 0.8, 0.5, 0.2);
                level.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Removing the timer lets a later fall start the dialogue from the beginning.
                activeVoidTimers.remove(id);
            }

        } else if (player.getY() > VOID_TRIGGER_Y) {
            // Climbing back above the trigger height cancels a rescue in progress.
            activeVoidTimers.remove(player.getUUID());
        }
    }
}
