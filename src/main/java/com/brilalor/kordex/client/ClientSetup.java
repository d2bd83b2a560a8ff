/*
 * Client-only subscriber that registers the belt special model renderer under the id
 * kordex:belt_renderer. Item model files naming that type are then decoded through
 * BeltItemRenderer.Unbaked.CODEC.
 */
package com.brilalor.kordex.client;

import com.brilalor.kordex.Kordex;
import com.brilalor.kordex.client.renderer.item.BeltItemRenderer;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;

@EventBusSubscriber(modid = Kordex.MODID, value = Dist.CLIENT)
public class ClientSetup {
    /**
     * Accepts the mod bus but has an empty body.
     */
    public static void init(IEventBus modEventBus) {
    }

    @SubscribeEvent
    public static void onRegisterSpecialModelRenderers(RegisterSpecialModelRendererEvent event) {
        event.register(Identifier.fromNamespaceAndPath(Kordex.MODID, "belt_renderer"), BeltItemRenderer.Unbaked.CODEC);
    }
}
