// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
public class ItemInHandRenderer {
    private final ItemModelResolver itemModelResolver;
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offHandItem = ItemStack.EMPTY;
    private float mainHandHeight, oMainHandHeight, offHandHeight, oOffHandHeight;
    public ItemInHandRenderer(ItemModelResolver itemModelResolver) {
        this.itemModelResolver = itemModelResolver;
    }
    public void tick(LocalPlayer player) {
        oMainHandHeight = mainHandHeight;
        oOffHandHeight = offHandHeight;
        ItemStack main = player.getMainHandItem(), off = player.getOffhandItem();
        // Height moves by a fixed 0.4 per tick here. The game moves it toward attack strength
        // cubed (or 0 while the item differs), clamped to a step of 0.4.
        mainHandHeight = Mth.clamp(mainHandHeight + (ItemStack.matches(mainHandItem, main) ? 0.4F : -0.4F), 0.0F, 1.0F);
        offHandHeight = Mth.clamp(offHandHeight + (ItemStack.matches(offHandItem, off) ? 0.4F : -0.4F), 0.0F, 1.0F);
        if (mainHandHeight < 0.1F) mainHandItem = main;
        if (offHandHeight < 0.1F) offHandItem = off;
    }
    public void submitHandsWithItems(float partialTick, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int lightCoords) {
        float swing = player.getAttackAnim(partialTick);
        InteractionHand swingingArm = player.swingingArm == null ? InteractionHand.MAIN_HAND : player.swingingArm;
        float xRot = player.getXRot(partialTick);
        submitArmWithItem(player, partialTick, xRot, InteractionHand.MAIN_HAND, swingingArm == InteractionHand.MAIN_HAND ? swing : 0.0F, mainHandItem,
                1.0F - Mth.lerp(partialTick, oMainHandHeight, mainHandHeight), poseStack, collector, lightCoords);
        submitArmWithItem(player, partialTick, xRot, InteractionHand.OFF_HAND, swingingArm == InteractionHand.OFF_HAND ? swing : 0.0F, offHandItem,
                1.0F - Mth.lerp(partialTick, oOffHandHeight, offHandHeight), poseStack, collector, lightCoords);
    }
    protected void submitArmWithItem(AbstractClientPlayer player, float partialTick, float xRot, InteractionHand hand, float swingProgress, ItemStack itemStack,
            float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
        // An empty hand draws nothing here, while the game draws the bare arm.
        if (!itemStack.isEmpty()) {
            // The main hand is always the right arm here. The game maps it through the player's
            // main-arm setting, so left-handed players swap sides.
            HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? HumanoidArm.RIGHT : HumanoidArm.LEFT;
            poseStack.pushPose();
            applyItemArmTransform(poseStack, arm, equipProgress);
            poseStack.mulPose(Axis.XP.rotationDegrees(-80.0F * (float) Math.sin(swingProgress * Math.PI)));
            ItemStackRenderState state = new ItemStackRenderState();
            itemModelResolver.updateForLiving(state, itemStack, arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, player);
            state.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, 0);
            poseStack.popPose();
        }
    }
    private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float equipProgress) {
        int side = arm == HumanoidArm.RIGHT ? 1 : -1;
        poseStack.translate(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }
}
