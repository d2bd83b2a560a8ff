/*
 * Draws a second item in the first-person off hand, so both the vanilla off-hand stack and the
 * first custom hand slot can appear. After vanilla submits both hands, onSubmitHands picks
 * whichever of the two stacks vanilla did not draw and calls the shadowed submitArmWithItem again
 * for the off hand. Each submitArmWithItem call first resets and then may set
 * kordex$shouldScaleBlock, and onApplyItemArmTransform reads that flag to shrink and shift the
 * item, so the flag is shared state tied to one arm submission.
 */
package com.brilalor.kordex.mixin.client;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.google.common.base.MoreObjects;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {

    @Shadow @Final private ItemModelResolver itemModelResolver;
    /**
     * Previous and current off-hand equip heights, interpolated below with partialTick so the
     * extra item rises and lowers with the vanilla off hand.
     */
    @Shadow private float oOffHandHeight;
    @Shadow private float offHandHeight;
    /**
     * The off-hand stack vanilla last drew, compared against both candidate stacks to find the one
     * still missing.
     */
    @Shadow private ItemStack offHandItem;

    // On stocke si l'objet est une extension, pour que ApplyTransform sache quoi faire
    @Unique private boolean kordex$shouldScaleBlock = false;

    /**
     * Shadowed so the mixin can invoke the target's own arm-drawing routine for the extra item.
     */
    @Shadow
    protected abstract void submitArmWithItem(
            AbstractClientPlayer player,
            float partialTick,
            float xRot,
            InteractionHand hand,
            float swingProgress,
            ItemStack itemStack,
            float equipProgress,
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int packedLight
    );

    @Inject(method = "submitArmWithItem", at = @At("HEAD"))
    private void onSubmitArmWithItemHead(
            AbstractClientPlayer player,
            float partialTick,
            float xRot,
            InteractionHand hand,
            float swingProgress,
            ItemStack itemStack,
            float equipProgress,
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int packedLight,
            CallbackInfo ci
    ) {
        // Cleared on every call so a main-hand draw never inherits a flag set by an earlier
        // off-hand draw.
        kordex$shouldScaleBlock = false;

        if (hand == InteractionHand.OFF_HAND && player instanceof IKordexPlayer kordexPlayer) {
            ItemStack customStack = kordexPlayer.kordex$getCustomHandSlots().get(0);

            // Uses reference inequality: any off-hand stack other than the custom slot's own
            // instance is scaled, including the vanilla off-hand stack drawn by onSubmitHands.
            if (!customStack.isEmpty() && itemStack != customStack) {
                kordex$shouldScaleBlock = true; // On va réduire l'objet dans applyItemArmTransform
            }
        }
    }

    @Inject(method = "applyItemArmTransform", at = @At("TAIL"))
    private void onApplyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float swingProgress, CallbackInfo ci) {
        if (kordex$shouldScaleBlock) {
            LocalPlayer player = Minecraft.getInstance().player;

            // 1. Rapetisser le bouclier
            poseStack.translate(0.2f, 0.15f, 0.1f);
            // The first translation is in unscaled units; scaling by 0.75 afterwards shrinks
            // everything drawn later.
            poseStack.scale(0.75f, 0.75f, 0.75f);

            // 2. Ajustement de la position quand le joueur utilise l'objet de la main gauche
            if (player != null && player.isUsingItem() && player.getUsedItemHand() == InteractionHand.OFF_HAND) {
                // Applied after the scale, so (0.2, 0.1, -0.1) moves the item by (0.15, 0.075,
                // -0.075) in the frame before scaling.
                poseStack.translate(0.2f, 0.1f, -0.1f);
            }
        }
    }

    @Inject(method = "submitHandsWithItems", at = @At("TAIL"))
    private void onSubmitHands(
            float partialTick, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int packedLight, CallbackInfo ci
    ) {
        if (player instanceof IKordexPlayer kordexPlayer) {
            ItemStack customStack = kordexPlayer.kordex$getCustomHandSlots().get(0);
            ItemStack vanillaOffhand = player.getInventory().getItem(Inventory.SLOT_OFFHAND);
            // Stays EMPTY when neither branch matches, and then nothing extra is submitted.
            ItemStack itemToRender = ItemStack.EMPTY;

            // offHandItem is what vanilla just drew in the off hand. If it matches the vanilla off
            // hand, the custom stack is drawn, and the reverse also holds; when both match, the
            // custom stack is the one vanilla did not draw. If neither matches, nothing extra is
            // drawn.
            if (ItemStack.isSameItemSameComponents(offHandItem, vanillaOffhand) && !customStack.isEmpty()) {
                itemToRender = customStack;
            } else if (ItemStack.isSameItemSameComponents(offHandItem, customStack) && !vanillaOffhand.isEmpty()) {
                itemToRender = vanillaOffhand;
            }

            if (!itemToRender.isEmpty()) {
                float swingProgress = player.getAttackAnim(partialTick);
                // A null swingingArm counts as the main hand, so offHandSwing is then 0 and the
                // extra item does not swing.
                InteractionHand swingingArm = MoreObjects.firstNonNull(player.swingingArm, InteractionHand.MAIN_HAND);
                float offHandSwing = (swingingArm == InteractionHand.OFF_HAND) ? swingProgress : 0.0F;

                // For example, with partialTick 0.5, oOffHandHeight 0 and offHandHeight 1 the lerp
                // is 0.5, so equipProgress is half the item's swap animation scale.
                float equipScale = this.itemModelResolver.swapAnimationScale(itemToRender)
                        * (1.0F - Mth.lerp(partialTick, this.oOffHandHeight, this.offHandHeight));

                // This nested call passes through onSubmitArmWithItemHead again, which sets the
                // scale flag for the extra item.
                this.submitArmWithItem(
                        player, partialTick, player.getXRot(partialTick),
                        InteractionHand.OFF_HAND, offHandSwing, itemToRender, equipScale,
                        poseStack, collector, packedLight
                );
            }
        }
    }
}
