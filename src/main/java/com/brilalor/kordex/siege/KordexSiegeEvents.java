/*
 * Hooks the mod into three server-side NeoForge events. Command registration passes the dispatcher
 * to ModCommands. Each post-tick of the overworld server level calls
 * KordexSiegeManager.onServerTick. The death of a server-side mob tagged kordex_horde_leader calls
 * KordexSiegeManager.handleLeaderDeathDrops.
 */
package com.brilalor.kordex.siege;

import com.brilalor.kordex.command.ModCommands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "kordex")
public class KordexSiegeEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level) {
            // Only the overworld is let through, so the manager runs once per server tick even
            // though this event fires for every loaded level.
            if (level.dimension() == Level.OVERWORLD) {
                KordexSiegeManager.onServerTick(level);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (mob.level() instanceof ServerLevel level) {
                // Only mobs carrying this exact entity tag get leader drops.
                if (mob.entityTags().contains("kordex_horde_leader")) {
                    KordexSiegeManager.handleLeaderDeathDrops(level, mob);
                }
            }
        }
    }
}
