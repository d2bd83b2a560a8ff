package com.brilalor.kordex.client.event;

import com.brilalor.kordex.Kordex;
import com.brilalor.kordex.network.BeltScrollPayload;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Client-only. Scrolling is sent to the server as a payload and never applied locally.
 */
@EventBusSubscriber(modid = Kordex.MODID, value = Dist.CLIENT)
public class BeltScrollClientEvents {

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.getInstance();

        // We don't need to check screen, because the mouse handler already does that
        if (mc.player == null || !mc.mouseHandler.isMouseGrabbed()) return;

        // Polls the physical Alt keys directly, so rebinding keys in the options menu has no
        // effect.
        Window window = mc.getWindow();

        // Hardcoded to either ALT key
        boolean alt = InputConstants.isKeyDown(window, InputConstants.KEY_LALT)
                || InputConstants.isKeyDown(window, InputConstants.KEY_RALT);

        if (alt) {
            // Only the sign is sent, so each event moves one step. A zero delta counts as -1.
            int direction = event.getScrollDeltaY() > 0 ? 1 : -1;

            // Send packet to server
            ClientPacketDistributor.sendToServer(new BeltScrollPayload(direction));

            // Cancel the event so the Hotbar doesn't also scroll
            event.setCanceled(true);
        }
    }
}
