// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
/** As in the game, a submitted part is drawn after submit returns, with its pose and visibility as they are then. */
public class SubmitNodeRecorder implements SubmitNodeCollector {
    public record Submitted(String kind, Object what, RenderType renderType, Matrix4f pose, int color) {
    }
    public final List<Submitted> submitted = new ArrayList<>();
    @Override
    public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay) {
        submitted.add(new Submitted("model", model, renderType, new Matrix4f(poseStack.pose()), -1));
    }
    @Override
    public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, Object sprite, int color, Object crumblingOverlay, int outlineColor) {
        submitted.add(new Submitted("part", part, renderType, new Matrix4f(poseStack.pose()), color));
    }
    @Override
    public void submitItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, int lightCoords, int overlayCoords, int outlineColor) {
        submitted.add(new Submitted("item", stack, null, new Matrix4f(poseStack.pose()), -1));
    }
}
