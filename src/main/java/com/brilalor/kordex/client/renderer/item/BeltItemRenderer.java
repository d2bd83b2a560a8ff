/*
 * Draws up to four items stored in a belt item's container contents as small models placed around
 * the belt, as a special item model. The Unbaked codec is a unit codec, and bake builds the
 * renderer from the baking context's entity model set. On each draw, extractArgument pulls the
 * container component from the stack. submit then resolves each non-empty stack's item model and
 * places it with a fixed per-slot transform.
 */
package com.brilalor.kordex.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public class BeltItemRenderer implements SpecialModelRenderer<ItemContainerContents> {
    private static final Identifier BELT_TEXTURE = Identifier.fromNamespaceAndPath("kordex",
            "textures/models/armor/belt.png");

    /**
     * These offsets are shared by every instance and read on every submit. Because they are
     * public, static and mutable, changing them moves the items on all belts at once. Slots 0 and
     * 1 use X, mirrored between them, while slots 2 and 3 use only Y and Z.
     */
    public static float debugToolX = -0.1f;
    public static float debugToolY = 0.0f;
    public static float debugToolZ = -0.25f;

    private final HumanoidModel<AvatarRenderState> beltModel;

    public BeltItemRenderer(EntityModelSet entityModelSet) {
        // The anonymous subclass overrides setupAnim with an empty body, so calling it leaves the
        // baked part poses unchanged.
        this.beltModel = new HumanoidModel<AvatarRenderState>(entityModelSet.bakeLayer(ModelLayers.PLAYER)) {
            @Override
            public void setupAnim(AvatarRenderState state) {

            }
        };
    }

    @Override
    public ItemContainerContents extractArgument(ItemStack stack) {
        // A stack without a container component yields the shared EMPTY contents, and submit then
        // finds no items to draw.
        return stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // Reports a unit cube centred on the origin, from -0.5 to 0.5 on each axis, as the bounds
        // of this model.
        output.accept(new Vector3f(-0.5f, -0.5f, -0.5f));
        output.accept(new Vector3f(0.5f, 0.5f, 0.5f));
    }

    @Override
    public void submit(ItemContainerContents contents, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
            int lightCoords, int overlayCoords, boolean glint, int outlineColor) {

        if (contents == null)
            return;

        // The list is fixed at four entries pre-filled with EMPTY, so at most four slots are read
        // and any missing ones stay empty.
        NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);
        contents.copyInto(stacks);

        for (int i = 0; i < 4; i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.isEmpty()) {
                ItemStackRenderState state = new ItemStackRenderState();
                Minecraft mc = Minecraft.getInstance();
                // Each stack gets a fresh render state, resolved in the FIXED display context
                // against the local player. A stack whose model resolves to nothing is skipped by
                // the isEmpty check below.
                mc.getItemModelResolver().updateForLiving(state, stack, ItemDisplayContext.FIXED,
                        mc.player);

                if (!state.isEmpty()) {
                    poseStack.pushPose();

                    float x = debugToolX;
                    float y = debugToolY;
                    float z = debugToolZ;

                    // The order is translate, rotate, then scale, so the item is shrunk first,
                    // then turned, then moved. Slots 0 and 1 mirror each other: with the default
                    // offsets, slot 0 sits at (-0.1, 0, -0.25) and slot 1 at (0.1, 0, -0.25), with
                    // opposite angles. Slots 2 and 3 sit at x = 0.1 and x = -0.1, with z pushed
                    // 0.1 further and the same flip.
                    if (i == 0) {
                        poseStack.translate(x, y, z);
                        poseStack.mulPose(Axis.YP.rotationDegrees(90f));
                        poseStack.mulPose(Axis.ZP.rotationDegrees(135f));
                    } else if (i == 1) {
                        poseStack.translate(-x, y, z);
                        poseStack.mulPose(Axis.YP.rotationDegrees(-90f));
                        poseStack.mulPose(Axis.ZP.rotationDegrees(-135f));
                    } else if (i == 2) {
                        poseStack.translate(0.1f, y, z + 0.1f);
                        poseStack.mulPose(Axis.XP.rotationDegrees(180f));
                        poseStack.mulPose(Axis.ZP.rotationDegrees(-45f));
                    } else {
                        poseStack.translate(-0.1f, y, z + 0.1f);
                        poseStack.mulPose(Axis.XP.rotationDegrees(180f));
                        poseStack.mulPose(Axis.ZP.rotationDegrees(-45f));
                    }

                    poseStack.scale(0.35f, 0.35f, 0.35f);

                    // NO_OVERLAY and 0 are passed instead of the overlayCoords and outlineColor
                    // arguments, so those inputs and the glint flag have no effect on the drawn
                    // items.
                    state.submit(poseStack, submitNodeCollector, lightCoords, OverlayTexture.NO_OVERLAY, 0);

                    // Each push is matched by this pop, so one slot's transform never carries into
                    // the next slot.
                    poseStack.popPose();
                }
            }
        }
    }

    public static class Unbaked implements SpecialModelRenderer.Unbaked<ItemContainerContents> {
        public static final Unbaked INSTANCE = new Unbaked();
        /**
         * The unbaked renderer has no fields, so the unit codec decodes any encoded form to
         * INSTANCE.
         */
        public static final MapCodec<Unbaked> CODEC = MapCodec.unit(INSTANCE);

        @Override
        public SpecialModelRenderer<ItemContainerContents> bake(SpecialModelRenderer.BakingContext context) {
            return new BeltItemRenderer(context.entityModelSet());
        }

        @Override
        public MapCodec<? extends SpecialModelRenderer.Unbaked<ItemContainerContents>> type() {
            return CODEC;
        }
    }
}
