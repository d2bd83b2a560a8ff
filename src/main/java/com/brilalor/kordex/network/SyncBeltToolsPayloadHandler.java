/*
 * Applies a received belt tool list on the main thread to the local player itself or to another
 * entity found by id in the same level, copying slot by slot.
 */
package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexPlayer;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SyncBeltToolsPayloadHandler {
    public static void handle(SyncBeltToolsPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player localPlayer = context.player();
            if (localPlayer == null) return;

            Entity target = localPlayer.getId() == payload.entityId() ? localPlayer : localPlayer.level().getEntity(payload.entityId());
            if (target instanceof IKordexPlayer kordexPlayer) {
                NonNullList<ItemStack> toolSlots = payload.tools();
                // The copy runs only up to the shorter of the local belt and the sent list, so a
                // size mismatch leaves the extra local slots as they were.
                for (int i = 0; i < kordexPlayer.kordex$getBeltToolSlots().size() && i < toolSlots.size(); i++) {
                    kordexPlayer.kordex$setBeltToolSlot(i, toolSlots.get(i));
                }
            }
        });
    }
}
