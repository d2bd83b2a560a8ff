/*
 * Client-only subscriber to the post-phase client tick event, holding a static int cooldown that
 * starts at zero.
 */
package com.brilalor.kordex.client.event;

import com.brilalor.kordex.Kordex;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = Kordex.MODID, value = Dist.CLIENT)
public class BeltClientEvents {
    private static int cooldown = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
    }
}
