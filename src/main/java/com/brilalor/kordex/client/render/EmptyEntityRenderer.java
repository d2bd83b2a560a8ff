/*
 * Gives any entity type a renderer with no model or texture: it creates a plain EntityRenderState
 * and adds no drawing of its own.
 */
package com.brilalor.kordex.client.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class EmptyEntityRenderer extends EntityRenderer<Entity, EntityRenderState> {
    public EmptyEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
    @Override
    public EntityRenderState createRenderState() { return new EntityRenderState(); }
    /**
     * Only delegates to the base class, so no extra state is captured.
     */
    @Override
    public void extractRenderState(Entity entity, EntityRenderState state, float delta) { super.extractRenderState(entity, state, delta); }
}
