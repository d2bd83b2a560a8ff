/*
 * Renders the developer entity as a humanoid mob built from the player model layer, with a 0.5
 * shadow radius and one fixed skin for every instance. Its render state is the plain
 * DeveloperRenderState subclass.
 */
package com.brilalor.kordex.client.render;

import com.brilalor.kordex.entity.custom.DeveloperEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.Identifier;

public class DeveloperRenderer extends HumanoidMobRenderer<DeveloperEntity, DeveloperRenderState, HumanoidModel<DeveloperRenderState>> {

    /**
     * Resolved in the kordex namespace, so the image comes from the mod's own assets rather than
     * minecraft's.
     */
    private static final Identifier DEV_SKIN = Identifier.fromNamespaceAndPath("kordex", "textures/entity/developer/developer_skin.png");

    public DeveloperRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
    }

    @Override
    public DeveloperRenderState createRenderState() {
        return new DeveloperRenderState();
    }
    @Override
    public Identifier getTextureLocation(DeveloperRenderState state) {
        return DEV_SKIN;
    }
}
