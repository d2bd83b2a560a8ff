/*
 * Exposes one extra item render state used for drawing an additional shield.
 */
package com.brilalor.kordex.client;

import net.minecraft.client.renderer.item.ItemStackRenderState;

public interface IExtraShieldState {
    ItemStackRenderState kordex$getExtraShieldState();
}
