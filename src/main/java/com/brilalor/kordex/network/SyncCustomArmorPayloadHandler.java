/*
 * On the client only, this handler copies a received custom armor list onto the local player or
 * onto the entity with that id in the same level, on the main thread. Other flows are ignored
 * before any work is queued.
 */
package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexPlayer;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SyncCustomArmorPayloadHandler {
    public static void handle(SyncCustomArmorPayload payload, IPayloadContext context) {
        // Обрабатываем пакет только на клиенте (CLIENTBOUND)
        if (context.flow() == PacketFlow.CLIENTBOUND) {
            context.enqueueWork(() -> {
                Player localPlayer = context.player();
                if (localPlayer == null) return;

                // Ищем сущность на клиенте
                Entity target = localPlayer.getId() == payload.entityId() ? localPlayer : localPlayer.level().getEntity(payload.entityId());

                if (target instanceof IKordexPlayer kordexPlayer) {
                    // Slots are copied up to the shorter of the two lists, so extra local slots
                    // keep their old stacks and extra sent ones are dropped.
                    for (int i = 0; i < kordexPlayer.kordex$getCustomArmorSlots().size() && i < payload.customArmor().size(); i++) {
                        kordexPlayer.kordex$setCustomArmorSlot(i, payload.customArmor().get(i));
                    }
                }
            });
        }
    }
}
