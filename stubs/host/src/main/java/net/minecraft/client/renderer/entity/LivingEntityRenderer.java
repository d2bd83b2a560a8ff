// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected static final int FULL_BRIGHT = 15728880;
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
    /**
     * The shadow radius is dropped here, while Minecraft stores it for shadow drawing.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }
    public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
    @Override
    public M getModel() { return model; }
    public abstract Identifier getTextureLocation(S state);
    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Copies the current rotations with no partialTick interpolation, unlike Minecraft, which
        // lerps them.
        state.bodyRot = entity.yBodyRot;
        state.yRot = entity.getYHeadRot() - entity.yBodyRot;
        state.xRot = entity.getXRot();
    }
    protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) {
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
    }
    protected void scale(S state, PoseStack poseStack) {
    }
    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        poseStack.scale(state.scale, state.scale, state.scale);
        setupRotations(state, poseStack, state.bodyRot, state.scale);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(state, poseStack);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        model.setupAnim(state);
        // Always full-bright, with no overlay and a cutout type, whereas Minecraft uses the
        // entity's light, the hurt overlay and visibility to choose these.
        collector.submitModel(model, state, poseStack, RenderTypes.entityCutout(getTextureLocation(state)), FULL_BRIGHT, OverlayTexture.NO_OVERLAY, 0, null);
        for (RenderLayer<S, M> layer : layers) layer.submit(poseStack, collector, FULL_BRIGHT, state, state.yRot, state.xRot);
        poseStack.popPose();
    }
}
