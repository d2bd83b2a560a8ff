package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexPlayer;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerboundSyncBeltToolsPayloadHandler {
    /**
     * Puts the stack into the sender's belt slot. The setter ignores an index out of range and
     * sends the belt back to the sender.
     */
    public static void handle(ServerboundSyncBeltToolsPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof IKordexPlayer kordexPlayer) {
                kordexPlayer.kordex$setBeltToolSlot(payload.index(), payload.stack());
            }
        });
    }
}
