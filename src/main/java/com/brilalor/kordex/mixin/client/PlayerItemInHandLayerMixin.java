/*
 * After vanilla draws an item in a third-person player's arm, draws an extra item in the left hand
 * when the render state carries a non-empty extra shield state. The pose is pushed, moved to the
 * hand by the parent model, rotated, offset, submitted without overlay and popped.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.client.IExtraShieldState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerItemInHandLayer.class)
public class PlayerItemInHandLayerMixin {

    @Inject(method = "submitArmWithItem", at = @At("TAIL"))
    private void onSubmitArmWithItem(
            AvatarRenderState state,
            ItemStackRenderState itemState,
            ItemStack itemStack,
            HumanoidArm arm,
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int packedLight,
            CallbackInfo ci) {

        // Only the left arm, and only for render states that implement IExtraShieldState;
        // otherwise vanilla output is untouched.
        if (arm == HumanoidArm.LEFT && state instanceof IExtraShieldState extra) {
            ItemStackRenderState shieldState = extra.kordex$getExtraShieldState();

            if (!shieldState.isEmpty()) {
                // Push and pop bracket every transform so later layers see the pose stack
                // unchanged.
                poseStack.pushPose();

                ((ArmedModel)((PlayerItemInHandLayer)(Object)this).getParentModel()).translateToHand(state, arm, poseStack);

                // Rotations compose in order, -90° about X and then 180° about Y, so swapping them
                // changes the final orientation.
                poseStack.mulPose(Axis.XP.rotationDegrees(-90.0F));
                poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));

                boolean isLeftArm = arm == HumanoidArm.LEFT;
                // isLeftArm is always true here because arm was checked to be LEFT, so the x offset is
                // -1/16 = -0.0625.
                poseStack.translate(((isLeftArm)?-1:1) / 16.0F, 0.125F, -0.625F);

                shieldState.submit(poseStack, collector, packedLight, OverlayTexture.NO_OVERLAY, 0);

                poseStack.popPose();
            }
        }
    }
}
