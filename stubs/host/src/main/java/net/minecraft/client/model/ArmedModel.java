// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.HumanoidArm;
public interface ArmedModel<S extends EntityRenderState> {
    void translateToHand(S state, HumanoidArm arm, PoseStack poseStack);
}
