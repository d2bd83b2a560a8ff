package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexArmorStand;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SyncArmorStandPayloadHandler {
    public static void handle(SyncArmorStandPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player localPlayer = context.player();
            if (localPlayer == null) return;

            // A stand that is not loaded in the client level is skipped.
            if (localPlayer.level().getEntity(payload.entityId()) instanceof IKordexArmorStand kordexAS) {
                // Only the overlap of both lengths is copied, as for the player's slots.
                for (int i = 0; i < kordexAS.kordex$getCustomArmorSlots().size() && i < payload.glove().size(); i++) {
                    kordexAS.kordex$setCustomArmorSlot(i, payload.glove().get(i));
                }
                for (int i = 0; i < kordexAS.kordex$getCustomBeltSlots().size() && i < payload.belt().size(); i++) {
                    kordexAS.kordex$setCustomBeltSlot(i, payload.belt().get(i));
                }
            }
        });
    }
}
