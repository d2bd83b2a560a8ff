/*
 * Draws extra accessory geometry over a player model: a belt with up to four tool items, a visor,
 * an apex module, pauldrons and plackart, poleyns and tassets, sabatons, and gloves. All
 * per-player data comes from the render state, and only when that state implements
 * IAccessoriesState. Each piece follows the same steps. It pushes a pose, scales slightly past the
 * base body, refreshes its model's animation, sets which parts are visible, submits the parts with
 * a texture and a material tint, and pops the pose. Several pieces share one model instance, so
 * every piece resets all visibility flags itself before it submits.
 */
package com.brilalor.kordex.client.renderer.layer;

import com.brilalor.kordex.client.IAccessoriesState;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.GloveItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Render layer on the player renderer. The slim flag fixed at construction picks slim-arm or
 * wide-arm geometry and the matching belt and glove textures for every frame.
 */
public class KordexAccessoriesLayer extends RenderLayer<AvatarRenderState, HumanoidModel<AvatarRenderState>> {
    /**
     * Belt textures for wide and slim arms; submit picks between these two by the slim field.
     */
    private static final Identifier BELT_TEXTURE = Identifier.fromNamespaceAndPath("kordex",
            "textures/models/armor/belts/belt.png");
    private static final Identifier BELT_TEXTURE_SLIM = Identifier.fromNamespaceAndPath("kordex",
            "textures/models/armor/belts/belt_slim.png");

    /**
     * Each field holds its own baked model, so the visibility flags that submit sets on one leave
     * the others untouched. The visor and apex pieces both use visorModel and set identical flags.
     */
    private final HumanoidModel<AvatarRenderState> glovesRightModel;
    private final HumanoidModel<AvatarRenderState> glovesLeftModel;
    private final HumanoidModel<AvatarRenderState> beltModel;
    private final HumanoidModel<AvatarRenderState> visorModel;
    private final HumanoidModel<AvatarRenderState> armorOuterModel;
    private final HumanoidModel<AvatarRenderState> armorInnerModel;
    private final HumanoidModel<AvatarRenderState> armorBootsModel;
    /**
     * True selects the slim player and slim armor layers and the slim texture variants.
     */
    private final boolean slim;

    /**
     * Bakes every model against the same slim choice, so the gloves and belt match the arm width
     * of the player they are drawn on.
     */
    public KordexAccessoriesLayer(RenderLayerParent<AvatarRenderState, HumanoidModel<AvatarRenderState>> parent,
            EntityModelSet modelSet, boolean slim) {
        super(parent);
        this.slim = slim;
        this.glovesRightModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER));
        this.glovesLeftModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER));
        this.beltModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER));

        // Visor and armor-piece models come from the armor layer set (head, chest, legs, feet)
        // rather than from the plain player layer used for the gloves and belt.
        this.visorModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM_ARMOR.head() : ModelLayers.PLAYER_ARMOR.head()));

        this.armorOuterModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM_ARMOR.chest() : ModelLayers.PLAYER_ARMOR.chest()));
        this.armorInnerModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM_ARMOR.legs() : ModelLayers.PLAYER_ARMOR.legs()));
        this.armorBootsModel = new HumanoidModel<>(
                modelSet.bakeLayer(slim ? ModelLayers.PLAYER_SLIM_ARMOR.feet() : ModelLayers.PLAYER_ARMOR.feet()));
    }

    /**
     * Runs once per player per frame. The pose stack arrives already positioned for the player
     * model, and each block below restores it with a matching pop. Draws go into the node
     * collector in this order: belt, belt tools, visor, apex, body, legs, boots, gloves.
     */
    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector nodeCollector, int lightCoords,
            AvatarRenderState state, float yRot, float xRot) {
        // Any other render state draws nothing. A null slot list also ends the call before
        // anything is pushed.
        if (state instanceof IAccessoriesState accessory) {
            NonNullList<ItemStack> customArmorSlots = accessory.kordex$getCustomArmorSlots();
            if (customArmorSlots == null)
                return;

            boolean hasGloves = false;
            boolean hasBelt = false;
            ItemStack glovesStack = null;
            // Scans every non-empty slot. If several GloveItems are present, the last one in list
            // order supplies the glove texture. Any BeltItem turns the belt on.
            for (ItemStack stack : customArmorSlots) {
                if (stack.isEmpty())
                    continue;
                if (stack.getItem() instanceof GloveItem) {
                    hasGloves = true;
                    glovesStack = stack;
                }
                if (stack.getItem() instanceof BeltItem) {
                    hasBelt = true;
                }
            }

            // Glove textures are derived from the item's registry path P, as gloves/P.png and
            // gloves/P_slim.png under the kordex namespace. They stay null when no glove was
            // found, and that case is only read inside the hasGloves block.
            Identifier textureLoc = null;
            Identifier textureLocSlim = null;
            if (hasGloves) {
                String glovesName = BuiltInRegistries.ITEM.getKey(glovesStack.getItem()).getPath();
                textureLoc = Identifier.fromNamespaceAndPath("kordex",
                        "textures/models/armor/gloves/" + glovesName + ".png");
                textureLocSlim = Identifier.fromNamespaceAndPath("kordex",
                        "textures/models/armor/gloves/" + glovesName + "_slim.png");
            }

            // Default belt scale is 1.05 on every axis. A chestplate takes precedence over
            // leggings and widens the belt to 1.35 x 1.05 x 1.60, while leggings alone give 1.20 x
            // 1.05 x 1.35, so the belt sits outside the bulkier armor.
            if (hasBelt) {
                poseStack.pushPose();

                float scaleX = 1.05F;
                float scaleY = 1.05F;
                float scaleZ = 1.05F;
                float offsetY = -0.02F;

                if (accessory.kordex$hasChestplate()) {
                    scaleX = 1.35F;
                    scaleY = 1.05F;
                    scaleZ = 1.60F;
                    offsetY = -0.02F;
                } else if (accessory.kordex$hasLeggings()) {
                    scaleX = 1.20F;
                    scaleY = 1.05F;
                    scaleZ = 1.35F;
                    offsetY = -0.02F;
                }

                // The translate comes after the scale, so it moves in scaled units: -0.02 becomes
                // an effective -0.021 with the default 1.05.
                poseStack.scale(scaleX, scaleY, scaleZ);
                poseStack.translate(0, offsetY, 0);
                // setupAnim copies the current limb pose into the belt model. Only body and legs
                // stay visible, so the belt texture maps onto the torso and leg cubes.
                this.beltModel.setupAnim(state);
                this.beltModel.head.visible = false;
                this.beltModel.hat.visible = false;
                this.beltModel.rightArm.visible = false;
                this.beltModel.leftArm.visible = false;
                this.beltModel.body.visible = true;
                this.beltModel.rightLeg.visible = true;
                this.beltModel.leftLeg.visible = true;

                nodeCollector.submitModel(
                        this.beltModel,
                        state,
                        poseStack,
                        RenderTypes.entityCutout(
                                this.slim ? BELT_TEXTURE_SLIM : BELT_TEXTURE),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        0,
                        null);

                // Tool render states are read per slot index. The loop walks exactly indices 0 to
                // 3 and skips empty entries, so each slot has a fixed spot on the belt.
                ItemStackRenderState[] beltToolsRS = accessory
                        .kordex$getBeltToolRenderStates();
                if (beltToolsRS != null) {
                    for (int i = 0; i < 4; i++) {

                        if (beltToolsRS[i].isEmpty())
                            continue;

                        poseStack.pushPose();
                        // Applies the belt body's pivot and rotation, so the tools follow the
                        // torso pose, such as leaning, after the belt scale.
                        this.beltModel.body.translateAndRotate(poseStack);

                        float vX = 0.0F;
                        float vY = 0.0F;
                        float vZ = 0.0F;
                        float vScale = 0.35F;

                        // Slots 0 and 1 sit at x = +0.25 and -0.25 and are turned 90 degrees about
                        // Y so they lie sideways. Slots 2 and 3 sit closer in, at x = +0.10 and
                        // -0.10, pushed 0.16 along Z and unrotated. All four sit 0.75 along the
                        // body's Y axis.
                        if (i == 0) {
                            vX = 0.25F;
                            vY = 0.75F;
                            poseStack.translate(vX, vY, vZ);
                            poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
                        } else if (i == 1) {
                            vX = -0.25F;
                            vY = 0.75F;
                            poseStack.translate(vX, vY, vZ);
                            poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
                        } else if (i == 2) {
                            poseStack.translate(0.10F, 0.75F, 0.16F);
                        } else if (i == 3) {
                            poseStack.translate(-0.10F, 0.75F, 0.16F);
                        }

                        // Dividing by the belt scale removes the outer belt enlargement per local
                        // axis. With the default 1.05 each factor becomes 0.35 / 1.05 ≈ 0.333, and
                        // the outer 1.05 brings it back to 0.35.
                        poseStack.scale(vScale / scaleX, vScale / scaleY, vScale / scaleZ);

                        beltToolsRS[i].submit(poseStack, nodeCollector, lightCoords,
                                OverlayTexture.NO_OVERLAY, 0);
                        poseStack.popPose();
                    }
                }

                poseStack.popPose();
            }

            // A non-null visor material draws the visor. Null skips it.
            String visorMaterial = accessory.kordex$getVisorMaterial();
            if (visorMaterial != null) {
                poseStack.pushPose();

                float scale = 1.05F;
                // Translate, scale, translate back scales about y = -0.25 instead of the origin.
                // With 1.05, a point at y = 0 ends at 1.05 × 0 + 0.25 × 1.05 - 0.25 = 0.0125.
                poseStack.translate(0, -0.25f, 0);
                poseStack.scale(scale, scale, scale);
                poseStack.translate(0, 0.25f, 0);

                this.visorModel.setupAnim(state);
                this.visorModel.head.visible = true;
                this.visorModel.hat.visible = true;
                this.visorModel.body.visible = false;
                this.visorModel.rightArm.visible = false;
                this.visorModel.leftArm.visible = false;
                this.visorModel.rightLeg.visible = false;
                this.visorModel.leftLeg.visible = false;

                // A namespaced value keeps only the part after the first colon, so "kordex:iron"
                // looks up "iron". A bare name is used as is.
                String visorMat = visorMaterial.contains(":") ? visorMaterial.split(":")[1] : visorMaterial;

                int color = kordex$getColorForMaterial(visorMat);

                Identifier visorTex = Identifier.fromNamespaceAndPath("kordex",
                        "textures/models/armor/upgrades/visors/visor.png");
                // Head and hat are submitted separately with the material tint. Because body and
                // limb parts are never submitted here, their visibility flags only matter for
                // consistency with the shared model.
                nodeCollector.submitModelPart(
                        this.visorModel.head,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(visorTex),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        color,
                        null,
                        0);

                nodeCollector.submitModelPart(
                        this.visorModel.hat,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(visorTex),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        color,
                        null,
                        0);

                // The overlay pass reuses the same parts with 0xFFFFFFFF, which leaves its texture
                // untinted on top of the coloured base.
                Identifier visorOverlay = Identifier.fromNamespaceAndPath("kordex",
                        "textures/models/armor/upgrades/overlays/visor_overlay.png");
                nodeCollector.submitModelPart(
                        this.visorModel.head,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(visorOverlay),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        0xFFFFFFFF,
                        null,
                        0);

                nodeCollector.submitModelPart(
                        this.visorModel.hat,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(visorOverlay),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        0xFFFFFFFF,
                        null,
                        0);

                poseStack.popPose();
            }

            // The apex module uses the same head model and colour lookup as the visor, with its
            // own single tinted texture and no overlay.
            String apexMaterial = accessory.kordex$getApexModule();
            if (apexMaterial != null) {
                poseStack.pushPose();

                // Scales uniformly about the pose origin, with no recentering translate, so the
                // head parts grow away from that origin by 4%.
                float scale = 1.04F;
                poseStack.scale(scale, scale, scale);

                this.visorModel.setupAnim(state);
                this.visorModel.head.visible = true;
                this.visorModel.hat.visible = true;
                this.visorModel.body.visible = false;
                this.visorModel.rightArm.visible = false;
                this.visorModel.leftArm.visible = false;
                this.visorModel.rightLeg.visible = false;
                this.visorModel.leftLeg.visible = false;

                String apexMat = apexMaterial.contains(":") ? apexMaterial.split(":")[1] : apexMaterial;
                int apexColor = kordex$getColorForMaterial(apexMat);

                Identifier apexTexture = Identifier.fromNamespaceAndPath("kordex",
                        "textures/models/armor/upgrades/apex/apex.png");

                nodeCollector.submitModelPart(
                        this.visorModel.head,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(apexTexture),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        apexColor,
                        null,
                        0);

                nodeCollector.submitModelPart(
                        this.visorModel.hat,
                        poseStack,
                        RenderTypes.armorCutoutNoCull(apexTexture),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        null,
                        apexColor,
                        null,
                        0);

                poseStack.popPose();
            }

            // Each upgrade helper returns at once for a null material. Otherwise it draws with its
            // own texture folder and model: chest pieces on the outer armor model, leg pieces on
            // the inner one, sabatons on the boots model.
            renderBodyUpgrade(poseStack, nodeCollector, lightCoords, state,
                    accessory.kordex$getPauldrons(), "pauldrons", "chestplates", this.armorOuterModel);
            renderBodyUpgrade(poseStack, nodeCollector, lightCoords, state,
                    accessory.kordex$getPlackart(), "plackart", "chestplates", this.armorOuterModel);

            renderLegsUpgrade(poseStack, nodeCollector, lightCoords, state,
                    accessory.kordex$getPoleyns(), "poleyns", "kneepads", this.armorInnerModel);
            renderLegsUpgrade(poseStack, nodeCollector, lightCoords, state,
                    accessory.kordex$getTassets(), "tassets", "kneepads", this.armorInnerModel);

            renderBootsUpgrade(poseStack, nodeCollector, lightCoords, state,
                    accessory.kordex$getSabatons(), "sabatons", "boots", this.armorBootsModel);

            // Gloves are a full arm model scaled up around the pose origin. That scale pushes an
            // off-centre arm away from its pivot, so the offsets below pull it back by the pivot
            // distance times the extra growth.
            if (hasGloves) {
                float scale = this.slim ? 1.32F : 1.30F;
                // Wide arms: growth 0.30, right offset (0.09375, -0.0375) and left offset
                // (-0.09375, -0.0375). Slim arms use 1.32: growth 0.32 and offsets of ±0.1 in x
                // and -0.04 in y.
                float scaleGrowth = scale - 1.0f;
                float pixelX = 0.3125f;
                float pixelY = 0.125f;

                float offsetR_x = (-pixelX) * -scaleGrowth;
                float offsetR_y = (pixelY) * -scaleGrowth;
                float offsetL_x = (pixelX) * -scaleGrowth;
                float offsetL_y = (pixelY) * -scaleGrowth;
                // A drop of 0.15 along the arm's own down direction, applied before the scale, so
                // it ends up 0.15 × 1.30 = 0.195 in scaled units.
                float armPivotDrop = -0.15f;

                // Only the right arm is shown in the right-glove model, so submitModel draws a
                // single arm with the glove texture.
                this.glovesRightModel.setupAnim(state);
                this.glovesRightModel.head.visible = false;
                this.glovesRightModel.hat.visible = false;
                this.glovesRightModel.body.visible = false;
                this.glovesRightModel.rightLeg.visible = false;
                this.glovesLeftModel.leftLeg.visible = false;
                this.glovesRightModel.leftLeg.visible = false;
                this.glovesRightModel.rightArm.visible = true;
                this.glovesRightModel.leftArm.visible = false;

                poseStack.pushPose();

                poseStack.translate(offsetR_x, offsetR_y, 0);

                // The angles are read after setupAnim, so they reflect this frame's swing, attack
                // or pose animation.
                float pxR = this.glovesRightModel.rightArm.xRot;
                float pyR = this.glovesRightModel.rightArm.yRot;
                float pzR = this.glovesRightModel.rightArm.zRot;

                // Shift along the arm's rotated axis, then undo the rotation
                if (pzR != 0.0F)
                    poseStack.mulPose(Axis.ZP.rotation(pzR));
                if (pyR != 0.0F)
                    poseStack.mulPose(Axis.YP.rotation(pyR));
                if (pxR != 0.0F)
                    poseStack.mulPose(Axis.XP.rotation(pxR));

                // The rotations are composed Z, Y, X and then undone X, Y, Z. The net effect is
                // the rotation times the translate times its inverse, which is a pure shift of (0,
                // -0.15, 0) turned by the arm's rotation, leaving orientation unchanged. The zero
                // checks skip identity rotations.
                poseStack.translate(0, armPivotDrop, 0);

                if (pxR != 0.0F)
                    poseStack.mulPose(Axis.XP.rotation(-pxR));
                if (pyR != 0.0F)
                    poseStack.mulPose(Axis.YP.rotation(-pyR));
                if (pzR != 0.0F)
                    poseStack.mulPose(Axis.ZP.rotation(-pzR));

                // Scaling comes after all offsets. Moving it earlier would scale the offsets and
                // the pivot drop too, and the glove would no longer sit on the arm.
                poseStack.scale(scale, scale, scale);

                // Both glove models pick between the same two textures by the slim flag, so a slim
                // player only ever needs the _slim file.
                nodeCollector.submitModel(
                        this.glovesRightModel,
                        state,
                        poseStack,
                        RenderTypes.entityCutout(
                                this.slim ? textureLocSlim : textureLoc),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        0,
                        null);

                poseStack.popPose();

                // The left glove mirrors the right glove's steps with its own model, the left
                // offset and the left arm's angles, inside its own push and pop.
                this.glovesLeftModel.setupAnim(state);
                this.glovesLeftModel.head.visible = false;
                this.glovesLeftModel.hat.visible = false;
                this.glovesLeftModel.body.visible = false;
                this.glovesLeftModel.rightLeg.visible = false;
                this.glovesLeftModel.leftLeg.visible = false;
                this.glovesLeftModel.rightArm.visible = false;
                this.glovesLeftModel.leftArm.visible = true;

                poseStack.pushPose();
                poseStack.translate(offsetL_x, offsetL_y, 0);

                float pxL = this.glovesLeftModel.leftArm.xRot;
                float pyL = this.glovesLeftModel.leftArm.yRot;
                float pzL = this.glovesLeftModel.leftArm.zRot;

                if (pzL != 0.0F)
                    poseStack.mulPose(Axis.ZP.rotation(pzL));
                if (pyL != 0.0F)
                    poseStack.mulPose(Axis.YP.rotation(pyL));
                if (pxL != 0.0F)
                    poseStack.mulPose(Axis.XP.rotation(pxL));

                poseStack.translate(0, armPivotDrop, 0);

                if (pxL != 0.0F)
                    poseStack.mulPose(Axis.XP.rotation(-pxL));
                if (pyL != 0.0F)
                    poseStack.mulPose(Axis.YP.rotation(-pyL));
                if (pzL != 0.0F)
                    poseStack.mulPose(Axis.ZP.rotation(-pzL));

                poseStack.scale(scale, scale, scale);

                nodeCollector.submitModel(
                        this.glovesLeftModel,
                        state,
                        poseStack,
                        RenderTypes.entityCutout(
                                this.slim ? textureLocSlim : textureLoc),
                        lightCoords,
                        OverlayTexture.NO_OVERLAY,
                        0,
                        null);

                poseStack.popPose();
            }
        }
    }

    /**
     * Maps a bare material name to an opaque ARGB tint, with alpha FF in every entry. Null and any
     * unlisted name give 0xFFFFFFFF, which leaves the texture's own colours unchanged.
     */
    private int kordex$getColorForMaterial(String material) {
        if (material == null)
            return 0xFFFFFFFF;
        return switch (material) {

            case "iron" -> 0xFFECECEC;
            case "gold" -> 0xFFECD93F;
            case "copper" -> 0xFFB4684D;
            case "diamond" -> 0xFF1CBDC2;
            case "netherite" -> 0xFF312D2F;
            case "leather" -> 0xFF8B4513;
            case "emerald" -> 0xFF11A036;
            case "amethyst" -> 0xFF9A5CC6;
            case "quartz" -> 0xFFE3DBD4;
            case "redstone" -> 0xFF971607;
            case "lapis" -> 0xFF21497B;

            case "titanium" -> 0xFFC4D4E4;
            case "cobalt" -> 0xFF4F75B3;
            case "tungsten" -> 0xFF636C65;
            case "osmium" -> 0xFF6496AB;
            case "aluminum" -> 0xFFB6BFC2;
            case "chromium" -> 0xFF9EB7CA;
            case "lead" -> 0xFF535E66;
            case "nickel" -> 0xFFAEA984;
            case "platinum" -> 0xFFBCBCB0;
            case "silver" -> 0xFFA8B8C8;
            case "zinc" -> 0xFF83999E;
            // An unknown or namespaced name lands here, for example "kordex:iron" without the
            // colon split done by the visor and apex paths.
            default -> 0xFFFFFFFF;
        };
    }

    /**
     * Draws a chest upgrade on body and both arms. The texture path is
     * upgrades/<folder>/<upgradeType>.png, e.g. upgrades/chestplates/pauldrons.png. The material
     * string goes to the colour lookup unchanged.
     */
    private void renderBodyUpgrade(PoseStack poseStack, SubmitNodeCollector nodeCollector, int lightCoords,
            AvatarRenderState state, String material, String upgradeType, String folder,
            HumanoidModel<AvatarRenderState> model) {
        if (material == null)
            return;

        poseStack.pushPose();
        // Uniform 1.03 about the pose origin sets this layer just outside the armor-layer model it
        // reuses.
        float scale = 1.03F;
        poseStack.scale(scale, scale, scale);

        // Visibility is reset on every call because pauldrons and plackart share armorOuterModel.
        model.setupAnim(state);

        model.head.visible = false;
        model.hat.visible = false;
        model.body.visible = true;
        model.rightArm.visible = true;
        model.leftArm.visible = true;
        model.rightLeg.visible = false;
        model.leftLeg.visible = false;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + folder + "/" + upgradeType + ".png");
        int color = kordex$getColorForMaterial(material);

        nodeCollector.submitModelPart(model.body, poseStack,
                RenderTypes.armorCutoutNoCull(texture),
                lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);

        nodeCollector.submitModelPart(model.rightArm, poseStack,
                RenderTypes.armorCutoutNoCull(texture),
                lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);
        nodeCollector.submitModelPart(model.leftArm, poseStack,
                RenderTypes.armorCutoutNoCull(texture),
                lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);

        poseStack.popPose();
    }

    /**
     * Draws a leg upgrade on body and both legs with a material tint. Poleyns get a larger scale
     * and an extra untinted overlay pass.
     */
    private void renderLegsUpgrade(PoseStack poseStack, SubmitNodeCollector nodeCollector, int lightCoords,
            AvatarRenderState state, String material, String upgradeType, String folder,
            HumanoidModel<AvatarRenderState> model) {
        if (material == null)
            return;

        poseStack.pushPose();

        // Poleyns use 1.06 and tassets 1.03. With both drawn, the poleyns end up the outer shell.
        float scale = upgradeType.equals("poleyns") ? 1.06F : 1.03F;

        // Scales about y = 0.75 rather than the origin. A point at y = 0 moves to 0.75 - 1.03 ×
        // 0.75 = -0.0225, or to -0.045 with the poleyn scale of 1.06.
        poseStack.translate(0.0F, 0.75F, 0.0F);
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0F, -0.75F, 0.0F);

        model.setupAnim(state);

        model.head.visible = false;
        model.hat.visible = false;
        model.body.visible = true;
        model.rightArm.visible = false;
        model.leftArm.visible = false;
        model.rightLeg.visible = true;
        model.leftLeg.visible = true;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + folder + "/" + upgradeType + ".png");
        int color = kordex$getColorForMaterial(material);

        nodeCollector.submitModelPart(model.body, poseStack,
                RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);

        nodeCollector.submitModelPart(model.rightLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);
        nodeCollector.submitModelPart(model.leftLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);

        // Only poleyns get an overlay texture, upgrades/overlays/poleyns_overlay.png, drawn in
        // white over the tinted base on the same three parts.
        if (upgradeType.equals("poleyns")) {
            Identifier overlay = Identifier.fromNamespaceAndPath("kordex",
                    "textures/models/armor/upgrades/overlays/" + upgradeType + "_overlay.png");

            nodeCollector.submitModelPart(model.body, poseStack,
                    RenderTypes.armorCutoutNoCull(overlay), lightCoords,
                    OverlayTexture.NO_OVERLAY,
                    null, 0xFFFFFFFF, null, 0);

            nodeCollector.submitModelPart(model.rightLeg, poseStack,
                    RenderTypes.armorCutoutNoCull(overlay), lightCoords,
                    OverlayTexture.NO_OVERLAY,
                    null, 0xFFFFFFFF, null, 0);

            nodeCollector.submitModelPart(model.leftLeg, poseStack,
                    RenderTypes.armorCutoutNoCull(overlay), lightCoords,
                    OverlayTexture.NO_OVERLAY,
                    null, 0xFFFFFFFF, null, 0);
        }

        poseStack.popPose();
    }

    /**
     * Draws sabatons on the two legs of the boots model only. It uses the same 1.03 scale about y
     * = 0.75 as the leg upgrades, so boots and tassets share one reference height.
     */
    private void renderBootsUpgrade(PoseStack poseStack, SubmitNodeCollector nodeCollector, int lightCoords,
            AvatarRenderState state, String material, String upgradeType, String folder,
            HumanoidModel<AvatarRenderState> model) {
        if (material == null)
            return;

        poseStack.pushPose();

        float scale = 1.03F;

        poseStack.translate(0.0F, 0.75F, 0.0F);
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0F, -0.75F, 0.0F);

        model.setupAnim(state);

        model.head.visible = false;
        model.hat.visible = false;
        // Body is hidden here, unlike the leg upgrades, because only the leg parts carry the boot
        // shape.
        model.body.visible = false;
        model.rightArm.visible = false;
        model.leftArm.visible = false;
        model.rightLeg.visible = true;
        model.leftLeg.visible = true;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + folder + "/" + upgradeType + ".png");
        int color = kordex$getColorForMaterial(material);

        nodeCollector.submitModelPart(model.rightLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);
        nodeCollector.submitModelPart(model.leftLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY,
                null, color, null, 0);

        poseStack.popPose();
    }
}
