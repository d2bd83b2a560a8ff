// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
/**
 * Only three submission methods exist here. The game's collector also takes text, shadows, name
 * tags and custom geometry.
 */
public interface SubmitNodeCollector {
    <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay);
    void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, Object sprite, int color, Object crumblingOverlay, int outlineColor);
    void submitItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, int lightCoords, int overlayCoords, int outlineColor);
}
