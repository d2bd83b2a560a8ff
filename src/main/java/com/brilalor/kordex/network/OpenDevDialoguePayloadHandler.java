/*
 * Opens the interactive dialogue screen for the sent entity id; the work is queued onto the main
 * thread because screens must not be opened from the network thread.
 */
package com.brilalor.kordex.network;

import com.brilalor.kordex.client.gui.InteractiveDialogueScreen;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class OpenDevDialoguePayloadHandler {
    public static void handle(OpenDevDialoguePayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Открываем окно диалога
            Minecraft.getInstance().setScreenAndShow(
                    new InteractiveDialogueScreen(payload.entityId())
            );
        });
    }
}
