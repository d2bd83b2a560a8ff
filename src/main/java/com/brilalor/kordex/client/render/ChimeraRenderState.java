package com.brilalor.kordex.client.render;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

/**
 * Дополнительное состояние для рендера Химеры.
 * Хранит доноры и seed мутации.
 */
public class ChimeraRenderState extends HumanoidRenderState {
    /**
     * These defaults apply until the fields are set, and they use "namespace:path" identifier
     * form.
     */
    public String donorA = "minecraft:cow";
    public String donorB = "minecraft:zombie";
    public int mutationSeed = 0;
}
