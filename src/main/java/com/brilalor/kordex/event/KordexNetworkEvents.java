/*
 * Keeps clients' copies of a player's custom armor and belt-tool slots in step with the server,
 * and carries all three custom slot lists over when the player object is replaced. On login and
 * respawn the player receives both lists while the players tracking them receive only the armor
 * list. A player who starts tracking another player receives both of that player's lists, which
 * fills in the belt tools that the login and respawn sends give to the owner alone. Hand slots are
 * copied on clone but are not sent in any payload here.
 */
package com.brilalor.kordex.event;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.network.SyncBeltToolsPayload;
import com.brilalor.kordex.network.SyncCustomArmorPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "kordex")
public class KordexNetworkEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players pass, so the client-side firing of this event sends nothing.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            if (event.getEntity() instanceof IKordexPlayer kordexPlayer) {
                // Отправляем данные игроку
                PacketDistributor.sendToPlayer(serverPlayer, new SyncCustomArmorPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getCustomArmorSlots()
                ));
                // Belt tools go only to the owner here; other players get them through
                // onStartTracking below.
                PacketDistributor.sendToPlayer(serverPlayer, new SyncBeltToolsPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getBeltToolSlots()
                ));
                    
                // Отправляем другим игрокам, которые отслеживают этого игрока
                PacketDistributor.sendToPlayersTrackingEntity(serverPlayer, new SyncCustomArmorPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getCustomArmorSlots()
                ));
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            if (event.getEntity() instanceof IKordexPlayer kordexPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new SyncCustomArmorPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getCustomArmorSlots()
                ));
                PacketDistributor.sendToPlayer(serverPlayer, new SyncBeltToolsPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getBeltToolSlots()
                ));
                    
                // Same as on login, so the trackers of the respawned player see its armor again.
                PacketDistributor.sendToPlayersTrackingEntity(serverPlayer, new SyncCustomArmorPayload(
                        serverPlayer.getId(), kordexPlayer.kordex$getCustomArmorSlots()
                ));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copies index by index up to the shorter list, for example lengths 4 and 6 copy indices 0
        // to 3, and copy() gives the new player stacks of its own instead of the old player's
        // objects. There is no death check, so the contents carry over on every clone the event
        // reports.
        if (event.getOriginal() instanceof IKordexPlayer oldPlayer && event.getEntity() instanceof IKordexPlayer newPlayer) {
            for (int i = 0; i < newPlayer.kordex$getCustomArmorSlots().size() && i < oldPlayer.kordex$getCustomArmorSlots().size(); i++) {
                newPlayer.kordex$getCustomArmorSlots().set(i, oldPlayer.kordex$getCustomArmorSlots().get(i).copy());
            }
            for (int i = 0; i < newPlayer.kordex$getCustomHandSlots().size() && i < oldPlayer.kordex$getCustomHandSlots().size(); i++) {
                newPlayer.kordex$getCustomHandSlots().set(i, oldPlayer.kordex$getCustomHandSlots().get(i).copy());
            }
            for (int i = 0; i < newPlayer.kordex$getBeltToolSlots().size() && i < oldPlayer.kordex$getBeltToolSlots().size(); i++) {
                newPlayer.kordex$getBeltToolSlots().set(i, oldPlayer.kordex$getBeltToolSlots().get(i).copy());
            }
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // The watcher gets both lists of the player it now tracks, keyed by that player's entity
        // id.
        if (event.getTarget() instanceof ServerPlayer targetPlayer && targetPlayer instanceof IKordexPlayer kordexPlayer) {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new SyncCustomArmorPayload(
                        targetPlayer.getId(), kordexPlayer.kordex$getCustomArmorSlots()
                ));
                PacketDistributor.sendToPlayer(serverPlayer, new SyncBeltToolsPayload(
                        targetPlayer.getId(), kordexPlayer.kordex$getBeltToolSlots()
                ));
            }
        }
    }
}
