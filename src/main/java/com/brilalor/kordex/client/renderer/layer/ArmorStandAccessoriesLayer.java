/*
 * Adds accessory layers to armor stands, using data the render state exposes through
 * IAccessoriesState: a belt, a tinted visor, an apex module, tinted upgrades on chest, legs and
 * feet, and gloves. submit returns at once unless the state carries that interface and a non-null
 * custom slot list. It then draws each piece in a fixed order, each wrapped in its own push and
 * pop so transforms never leak between pieces. Several model instances are shared between pieces:
 * the head model serves both visor and apex, and the outer and inner models serve two upgrades
 * each. For that reason every piece re-runs setupAnim and resets all part visibility before
 * submitting. Tints come from kordex$getColorForMaterial, keyed by material name.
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
import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class ArmorStandAccessoriesLayer extends RenderLayer<ArmorStandRenderState, ArmorStandArmorModel> {

    private static final Identifier BELT_TEXTURE = Identifier.fromNamespaceAndPath("kordex",
            "textures/models/armor/belts/belt.png");

    /**
     * There are two separate player models for gloves so each keeps its own visibility flags: the
     * right one shows only rightArm and the left one only leftArm.
     */
    private final ArmorStandArmorModel glovesRightModel;
    private final ArmorStandArmorModel glovesLeftModel;
    /**
     * A plain humanoid model baked from the player layer, used only for the belt with head and
     * arms hidden.
     */
    private final HumanoidModel<ArmorStandRenderState> beltModel;
    private final ArmorStandArmorModel visorModel;
    private final ArmorStandArmorModel armorOuterModel;
    private final ArmorStandArmorModel armorInnerModel;
    private final ArmorStandArmorModel armorBootsModel;

    public ArmorStandAccessoriesLayer(RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel> renderer,
            EntityModelSet entityModelSet) {
        super(renderer);
        this.glovesRightModel = new ArmorStandArmorModel(entityModelSet.bakeLayer(ModelLayers.PLAYER));
        this.glovesLeftModel = new ArmorStandArmorModel(entityModelSet.bakeLayer(ModelLayers.PLAYER));

        this.beltModel = new HumanoidModel<>(entityModelSet.bakeLayer(ModelLayers.PLAYER));

        // Each armor piece model is baked from the matching player armor layer: head, chest, legs
        // or feet.
        this.visorModel = new ArmorStandArmorModel(
                entityModelSet.bakeLayer(ModelLayers.PLAYER_ARMOR.head()));
        this.armorOuterModel = new ArmorStandArmorModel(
                entityModelSet.bakeLayer(ModelLayers.PLAYER_ARMOR.chest()));
        this.armorInnerModel = new ArmorStandArmorModel(
                entityModelSet.bakeLayer(ModelLayers.PLAYER_ARMOR.legs()));
        this.armorBootsModel = new ArmorStandArmorModel(
                entityModelSet.bakeLayer(ModelLayers.PLAYER_ARMOR.feet()));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
            ArmorStandRenderState state, float netHeadYaw, float headPitch) {
        if (!(state instanceof IAccessoriesState accessoriesState))
            return;
        NonNullList<ItemStack> customSlots = accessoriesState.kordex$getCustomArmorSlots();
        if (customSlots == null)
            return;

        boolean anyGloves = false;
        boolean anyBelt = false;
        ItemStack glovesStack = null;

        // Scans every custom slot. anyBelt needs only one BeltItem, while glovesStack ends up as
        // the last GloveItem in slot order, and that stack alone decides the glove texture.
        for (ItemStack stack : customSlots) {
            if (!stack.isEmpty()) {
                if (stack.getItem() instanceof GloveItem) {
                    anyGloves = true;
                    glovesStack = stack;
                }
                if (stack.getItem() instanceof BeltItem) {
                    anyBelt = true;
                }
            }
        }

        String visorMaterial = accessoriesState.kordex$getVisorMaterial();
        boolean anyVisor = visorMaterial != null;

        Identifier glovesTexture = null;
        if (anyGloves) {
            // The texture path reuses the item's registry path under the kordex namespace,
            // whatever the item's own namespace is. For example, an item path foo gives
            // textures/models/armor/gloves/foo.png. glovesStack is non-null here because anyGloves
            // is only ever set together with it.
            String glovesName = BuiltInRegistries.ITEM.getKey(glovesStack.getItem()).getPath();
            glovesTexture = Identifier.fromNamespaceAndPath("kordex", "textures/models/armor/gloves/" + glovesName + ".png");
        }

        // === ПОЯС ===
        if (anyBelt) {
            poseStack.pushPose();

            // The chestplate is checked first, so with both chestplate and leggings the wider 1.35
            // by 1.6 size wins. Leggings alone give 1.2 by 1.35, and neither keeps 1.05 on all
            // axes. yOffset is -0.02 in every case.
            float sx = 1.05f, sy = 1.05f, sz = 1.05f; // Базовый размер
            float yOffset = -0.02f;

            if (accessoriesState.kordex$hasChestplate()) {
                sx = 1.35f;
                sy = 1.05f;
                sz = 1.6f;
                yOffset = -0.02f;
            } else if (accessoriesState.kordex$hasLeggings()) {
                sx = 1.2f;
                sy = 1.05f;
                sz = 1.35f;
                yOffset = -0.02f;
            }

            // Scale comes before the translate, so the offset is applied in scaled space: with the
            // base 1.05, the -0.02 becomes about -0.021.
            poseStack.scale(sx, sy, sz);
            poseStack.translate(0.0f, yOffset, 0.0f);

            // Visibility is set after setupAnim on each call. The model is then sent through
            // submitModel whole, so only the torso and legs set visible below should show.
            beltModel.setupAnim(state);

            // скрываем голову и руки
            beltModel.head.visible = false;
            beltModel.hat.visible = false;
            beltModel.rightArm.visible = false;
            beltModel.leftArm.visible = false;

            // оставляем торс и ноги
            beltModel.body.visible = true;
            beltModel.rightLeg.visible = true;
            beltModel.leftLeg.visible = true;

            submitNodeCollector.submitModel(beltModel, state, poseStack,
                    RenderTypes.armorCutoutNoCull(BELT_TEXTURE),
                    packedLight, OverlayTexture.NO_OVERLAY, 0, null);

            poseStack.popPose();
        }

        // === УЛУЧШЕНИЕ VISOR ===
        if (anyVisor) {
            poseStack.pushPose();

            // Translate, scale, then translate back scales about y = -0.25 in the layer's space. A
            // point at y = 0.25 moves to -0.25 + 1.05 × 0.5 = 0.275, while y = -0.25 stays put.
            poseStack.translate(0.0f, -0.25f, 0.0f);
            float visorScale = 1.05f;
            poseStack.scale(visorScale, visorScale, visorScale);
            poseStack.translate(0.0f, 0.25f, 0.0f);

            visorModel.setupAnim(state);
            // Изолируем шлем
            visorModel.head.visible = true;
            visorModel.hat.visible = true;
            visorModel.body.visible = false;
            visorModel.rightArm.visible = false;
            visorModel.leftArm.visible = false;
            visorModel.rightLeg.visible = false;
            visorModel.leftLeg.visible = false;

            // Strips a namespace prefix, so "ns:iron" becomes "iron". With more than one colon
            // only the second segment is kept: "a:b:c" gives "b".
            String visorMat = visorMaterial.contains(":") ? visorMaterial.split(":")[1] : visorMaterial;

            int tierTint = kordex$getColorForMaterial(visorMat);
            Identifier vTex = Identifier.fromNamespaceAndPath("kordex",
                    "textures/models/armor/upgrades/visors/visor.png");

            // The base visor texture is drawn on head and hat, tinted by material. The overlay
            // below is then drawn on the same parts with tint -1, which is the same int as the
            // 0xFFFFFFFF fallback colour.
            submitNodeCollector.submitModelPart(visorModel.head, poseStack, RenderTypes.armorCutoutNoCull(vTex), packedLight,
                    OverlayTexture.NO_OVERLAY, null, tierTint, null, 0);
            submitNodeCollector.submitModelPart(visorModel.hat, poseStack, RenderTypes.armorCutoutNoCull(vTex), packedLight,
                    OverlayTexture.NO_OVERLAY, null, tierTint, null, 0);

            Identifier overlayTexture = Identifier.fromNamespaceAndPath("kordex",
                    "textures/models/armor/upgrades/overlays/visor_overlay.png");

            submitNodeCollector.submitModelPart(visorModel.head, poseStack, RenderTypes.armorCutoutNoCull(overlayTexture), packedLight,
                    OverlayTexture.NO_OVERLAY, null, -1, null, 0);
            submitNodeCollector.submitModelPart(visorModel.hat, poseStack, RenderTypes.armorCutoutNoCull(overlayTexture), packedLight,
                    OverlayTexture.NO_OVERLAY, null, -1, null, 0);

            poseStack.popPose();
        }

        // === APEX MODULE ===
        String apex = accessoriesState.kordex$getApexModule();
        // Apex reuses visorModel, so its visibility is reset again here. Unlike the visor, it
        // scales by 1.04 about the current origin with no pivot shift, and it has no overlay pass.
        if (apex != null) {
            poseStack.pushPose();
            float headScale = 1.04f;
            poseStack.scale(headScale, headScale, headScale);
            visorModel.setupAnim(state);
            visorModel.head.visible = true;
            visorModel.hat.visible = true;
            visorModel.body.visible = false;
            visorModel.rightArm.visible = false;
            visorModel.leftArm.visible = false;
            visorModel.rightLeg.visible = false;
            visorModel.leftLeg.visible = false;
            String apexMat = apex.contains(":") ? apex.split(":")[1] : apex;
            int tint = kordex$getColorForMaterial(apexMat);
            Identifier tex = Identifier.fromNamespaceAndPath("kordex",
                    "textures/models/armor/upgrades/apex/apex.png");
            submitNodeCollector.submitModelPart(visorModel.head, poseStack, RenderTypes.armorCutoutNoCull(tex), packedLight,
                    OverlayTexture.NO_OVERLAY, null, tint, null, 0);
            submitNodeCollector.submitModelPart(visorModel.hat, poseStack, RenderTypes.armorCutoutNoCull(tex), packedLight,
                    OverlayTexture.NO_OVERLAY, null, tint, null, 0);
            poseStack.popPose();
        }

        // === УЛУЧШЕНИЯ БРОНИ ===
        renderBodyUpgrade(poseStack, submitNodeCollector, packedLight, state, accessoriesState.kordex$getPauldrons(),
                "pauldrons", "chestplates",
                armorOuterModel);
        // The plackart shares armorOuterModel and the chestplates directory with the pauldrons
        // call above. Each call re-poses the model and does nothing when its material is null.
        renderBodyUpgrade(poseStack, submitNodeCollector, packedLight, state, accessoriesState.kordex$getPlackart(),
                "plackart", "chestplates",
                armorOuterModel);
        // Poleyns and tassets share armorInnerModel and the kneepads directory. Only poleyns get
        // the extra overlay pass inside renderLegsUpgrade.
        renderLegsUpgrade(poseStack, submitNodeCollector, packedLight, state, accessoriesState.kordex$getPoleyns(),
                "poleyns", "kneepads", armorInnerModel);
        renderLegsUpgrade(poseStack, submitNodeCollector, packedLight, state, accessoriesState.kordex$getTassets(),
                "tassets", "kneepads", armorInnerModel);
        // Sabatons use the feet armor model and the boots directory.
        renderBootsUpgrade(poseStack, submitNodeCollector, packedLight, state, accessoriesState.kordex$getSabatons(),
                "sabatons", "boots", armorBootsModel);

        if (anyGloves) {
            float gScale = 1.2f;
            // gOffset is the growth beyond full size, about 0.2, and it sets the inward shifts.
            // Sideways the shift is 0.3125 × 0.2 = 0.0625, positive for the right glove and
            // negative for the left. Vertically it is 0.125 × 0.2 = 0.025, applied as -0.025 on Y.
            float gOffset = gScale - 1.0f; // прирост масштаба

            // сдвиг перчаток внутрь
            float translateRight = 0.3125f * gOffset;
            float translateLeft = -0.3125f * gOffset;
            float translateUpLeft = 0.125f * gOffset;
            float translateUpRight = 0.125f * gOffset;

            // This distance is applied along the arm's own rotated Y axis, between the arm
            // rotation and its undoing below.
            float armPivotDrop = -0.13f;

            // правая рука
            glovesRightModel.setupAnim(state);
            glovesRightModel.head.visible = false;
            glovesRightModel.hat.visible = false;
            glovesRightModel.body.visible = false;
            glovesRightModel.rightLeg.visible = false;
            glovesRightModel.leftLeg.visible = false;
            glovesRightModel.rightArm.visible = true;
            glovesRightModel.leftArm.visible = false;

            poseStack.pushPose();
            poseStack.translate(translateRight, -translateUpRight, 0.0f); // применяем сдвиг перчаток перед вращением
            // Rotates by the arm's angles in Z, Y, X order, translates by armPivotDrop, then
            // undoes the rotations in reverse X, Y, Z order. The net effect is a shift of -0.13
            // along the arm's rotated Y axis, with the orientation left as it was. Zero angles are
            // skipped because those rotations would be identities.
            float xRot = glovesRightModel.rightArm.xRot;
            float yRot = glovesRightModel.rightArm.yRot;
            float zRot = glovesRightModel.rightArm.zRot;
            if (zRot != 0.0f)
                poseStack.mulPose(Axis.ZP.rotation(zRot));
            if (yRot != 0.0f)
                poseStack.mulPose(Axis.YP.rotation(yRot));
            if (xRot != 0.0f)
                poseStack.mulPose(Axis.XP.rotation(xRot));

            // смещение вдоль оси руки, затем поворот снимается
            poseStack.translate(0.0f, armPivotDrop, 0.0f);
            if (xRot != 0.0f)
                poseStack.mulPose(Axis.XP.rotation(-xRot));
            if (yRot != 0.0f)
                poseStack.mulPose(Axis.YP.rotation(-yRot));
            if (zRot != 0.0f)
                poseStack.mulPose(Axis.ZP.rotation(-zRot));

            // Scaling comes last, so the 1.2 factor acts about the shifted origin rather than
            // about the stand's origin.
            poseStack.scale(gScale, gScale, gScale);

            // Both hands use glovesTexture, so a stand with different glove items shows only the
            // last one found on both.
            submitNodeCollector.submitModel(glovesRightModel, state, poseStack, RenderTypes.armorCutoutNoCull(glovesTexture),
                    packedLight, OverlayTexture.NO_OVERLAY, 0, null);
            poseStack.popPose();

            // левая рука
            glovesLeftModel.setupAnim(state);
            glovesLeftModel.head.visible = false;
            glovesLeftModel.hat.visible = false;
            glovesLeftModel.body.visible = false;
            glovesLeftModel.rightLeg.visible = false;
            glovesLeftModel.leftLeg.visible = false;
            glovesLeftModel.rightArm.visible = false;
            glovesLeftModel.leftArm.visible = true;

            poseStack.pushPose();
            poseStack.translate(translateLeft, -translateUpLeft, 0.0f);
            // Mirrors the right hand using the left arm's angles and the negative sideways shift.
            // The vertical shift and the pivot drop are the same as on the right.
            float xRot2 = glovesLeftModel.leftArm.xRot;
            float yRot2 = glovesLeftModel.leftArm.yRot;
            float zRot2 = glovesLeftModel.leftArm.zRot;
            if (zRot2 != 0.0f)
                poseStack.mulPose(Axis.ZP.rotation(zRot2));
            if (yRot2 != 0.0f)
                poseStack.mulPose(Axis.YP.rotation(yRot2));
            if (xRot2 != 0.0f)
                poseStack.mulPose(Axis.XP.rotation(xRot2));

            poseStack.translate(0.0f, armPivotDrop, 0.0f);
            if (xRot2 != 0.0f)
                poseStack.mulPose(Axis.XP.rotation(-xRot2));
            if (yRot2 != 0.0f)
                poseStack.mulPose(Axis.YP.rotation(-yRot2));
            if (zRot2 != 0.0f)
                poseStack.mulPose(Axis.ZP.rotation(-zRot2));

            poseStack.scale(gScale, gScale, gScale);
            submitNodeCollector.submitModel(glovesLeftModel, state, poseStack, RenderTypes.armorCutoutNoCull(glovesTexture),
                    packedLight, OverlayTexture.NO_OVERLAY, 0, null);
            poseStack.popPose();
        }
    }

    /**
     * Maps a material name to a tint by exact, case-sensitive string match. null and any unlisted
     * name both give 0xFFFFFFFF. The visor and apex callers strip a namespace prefix before
     * calling, while the upgrade helpers pass the string as given.
     */
    private int kordex$getColorForMaterial(String mat) {
        if (mat == null)
            return 0xFFFFFFFF;
        return switch (mat) {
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
            default -> 0xFFFFFFFF;
        };
    }

    /**
     * Draws a chest upgrade on body and both arms, enlarged by 1.03 about the current origin and
     * tinted by material. When mat is null it returns without touching the pose stack. The texture
     * is textures/models/armor/upgrades/<typeDir>/<upgradeType>.png, for example
     * chestplates/pauldrons.png.
     */
    private void renderBodyUpgrade(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, ArmorStandRenderState state, String mat,
            String upgradeType, String typeDir, ArmorStandArmorModel model) {
        if (mat == null)
            return;
        poseStack.pushPose();
        // небольшое увеличение поверх брони
        float scale = 1.03f;
        poseStack.scale(scale, scale, scale);

        // Visibility is reset on every call because the same model instance serves more than one
        // upgrade. The parts are passed to submitModelPart explicitly along with the tint.
        model.setupAnim(state);
        model.head.visible = false;
        model.hat.visible = false;
        model.body.visible = true;
        model.rightArm.visible = true;
        model.leftArm.visible = true;
        model.rightLeg.visible = false;
        model.leftLeg.visible = false;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + typeDir + "/" + upgradeType + ".png");

        int tint = kordex$getColorForMaterial(mat);
        submitNodeCollector.submitModelPart(model.body, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        submitNodeCollector.submitModelPart(model.rightArm, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        submitNodeCollector.submitModelPart(model.leftArm, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        poseStack.popPose();
    }

    /**
     * Draws a legs upgrade on body and both legs, tinted by material. The body stays visible so
     * pieces textured on the hips show. When mat is null it returns without touching the pose
     * stack.
     */
    private void renderLegsUpgrade(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, ArmorStandRenderState state, String mat,
            String upgradeType, String typeDir, ArmorStandArmorModel model) {
        if (mat == null)
            return;
        poseStack.pushPose();
        // масштаб вокруг оси пояса
        float scale = 1.03f;    
        // Scales by 1.03 about y = 0.6875. A point at 0.6875 stays put, and one at 1.5 moves to
        // 0.6875 + 1.03 × 0.8125 ≈ 1.524.
        poseStack.translate(0.0f, 0.6875f, 0.0f); // pivot near waist
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0f, -0.6875f, 0.0f);

        model.setupAnim(state);
        model.head.visible = false;
        model.hat.visible = false;
        model.body.visible = true; // include hip comps
        model.rightArm.visible = false;
        model.leftArm.visible = false;
        model.rightLeg.visible = true;
        model.leftLeg.visible = true;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + typeDir + "/" + upgradeType + ".png");

        int tint = kordex$getColorForMaterial(mat);

        submitNodeCollector.submitModelPart(model.body, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        submitNodeCollector.submitModelPart(model.rightLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        submitNodeCollector.submitModelPart(model.leftLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);

        // Only poleyns get a second, untinted pass from the overlays directory on the same three
        // parts; tassets draw the tinted base alone.
        if (upgradeType.equals("poleyns")) {
            Identifier overlayTexture = Identifier.fromNamespaceAndPath("kordex",
                    "textures/models/armor/upgrades/overlays/" + upgradeType + "_overlay.png");
            submitNodeCollector.submitModelPart(model.body, poseStack,
                    RenderTypes.armorCutoutNoCull(overlayTexture), packedLight, OverlayTexture.NO_OVERLAY, null, -1, null, 0);
            submitNodeCollector.submitModelPart(model.rightLeg, poseStack,
                    RenderTypes.armorCutoutNoCull(overlayTexture), packedLight, OverlayTexture.NO_OVERLAY, null, -1, null, 0);
            submitNodeCollector.submitModelPart(model.leftLeg, poseStack,
                    RenderTypes.armorCutoutNoCull(overlayTexture), packedLight, OverlayTexture.NO_OVERLAY, null, -1, null, 0);
        }

        poseStack.popPose();
    }

    /**
     * Draws a boots upgrade on the two legs only, with the body hidden. When mat is null it
     * returns without touching the pose stack.
     */
    private void renderBootsUpgrade(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, ArmorStandRenderState state, String mat,
            String upgradeType, String typeDir, ArmorStandArmorModel model) {
        if (mat == null)
            return;
        poseStack.pushPose();
        // небольшой сдвиг вниз
        poseStack.translate(0.0f, -0.0625f, 0.0f);

        // The -0.0625 shift above comes before the scale, so it is not itself scaled. The same
        // 1.03 scale about y = 0.6875 as the legs upgrade is then applied.
        float scale = 1.03f;
        poseStack.translate(0.0f, 0.6875f, 0.0f); // ось масштабирования
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0f, -0.6875f, 0.0f);

        model.setupAnim(state);
        model.head.visible = false;
        model.hat.visible = false;
        model.body.visible = false; // только ноги
        model.rightArm.visible = false;
        model.leftArm.visible = false;
        model.rightLeg.visible = true;
        model.leftLeg.visible = true;

        Identifier texture = Identifier.fromNamespaceAndPath("kordex",
                "textures/models/armor/upgrades/" + typeDir + "/" + upgradeType + ".png");

        int tint = kordex$getColorForMaterial(mat);

        submitNodeCollector.submitModelPart(model.rightLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);
        submitNodeCollector.submitModelPart(model.leftLeg, poseStack,
                RenderTypes.armorCutoutNoCull(texture), packedLight, OverlayTexture.NO_OVERLAY, null, tint, null, 0);

        poseStack.popPose();
    }
}
