// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel<T> {
    public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
    public HumanoidModel(ModelPart root) {
        super(root);
        head = root.getChild("head");
        hat = root.getChild("hat");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }
    @Override
    public void setupAnim(T state) {
        // Only the head turn and the walk swing are posed here, while vanilla HumanoidModel also
        // poses crouching, riding, held-item arms and the attack swing.
        float deg = (float) Math.PI / 180F, swing = state.walkAnimationPos * 0.6662F, speed = state.walkAnimationSpeed;
        head.yRot = state.yRot * deg;
        head.xRot = state.xRot * deg;
        hat.yRot = head.yRot;
        hat.xRot = head.xRot;
        rightArm.xRot = (float) Math.cos(swing + Math.PI) * speed;
        leftArm.xRot = (float) Math.cos(swing) * speed;
        rightLeg.xRot = (float) Math.cos(swing) * 1.4F * speed;
        leftLeg.xRot = (float) Math.cos(swing + Math.PI) * 1.4F * speed;
        rightArm.yRot = rightArm.zRot = leftArm.yRot = leftArm.zRot = 0;
    }
    @Override
    public void translateToHand(T state, HumanoidArm arm, PoseStack poseStack) {
        (arm == HumanoidArm.LEFT ? leftArm : rightArm).translateAndRotate(poseStack);
    }
}
