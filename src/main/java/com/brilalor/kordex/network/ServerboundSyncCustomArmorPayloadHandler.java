package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexPlayer;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerboundSyncCustomArmorPayloadHandler {
    /**
     * Puts the stack into the sender's slot. The setter ignores an index out of range and sends
     * the new list back to the sender and its trackers.
     */
    public static void handle(ServerboundSyncCustomArmorPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof IKordexPlayer kordexPlayer) {
                kordexPlayer.kordex$setCustomArmorSlot(payload.index(), payload.stack());
            }
        });
    }
}
