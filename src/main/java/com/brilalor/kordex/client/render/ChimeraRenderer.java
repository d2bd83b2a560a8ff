/*
 * Draws a chimera mob by combining two donor mob models named in the entity's data. The
 * constructor bakes a table of donor models keyed by short mob name. extractRenderState copies the
 * donor names and the mutation seed into the render state. submit looks both donors up, animates
 * donor A's whole model and submits it, then grafts donor B's head or front limbs onto it in one
 * of four layouts picked by the seed. The baked parts belong to this renderer and their fields are
 * changed in place each frame, so every chimera drawn by this renderer shares them.
 */
package com.brilalor.kordex.client.render;

import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ChimeraRenderer extends LivingEntityRenderer<ChimeraEntity, ChimeraRenderState, HumanoidModel<ChimeraRenderState>> {

    /**
     * Pairs a baked root model part with the texture it is drawn with; several entries can come
     * from the same layer with different textures.
     */
    private record MobModelEntry(ModelPart part, Identifier texture) {}

    /**
     * Keyed by short mob name without namespace, matching what getMobModel strips donor ids down
     * to; it is filled only in the constructor.
     */
    private final Map<String, MobModelEntry> mobRegistry = new HashMap<>();
    /**
     * Fallback for null or unknown donor ids: whatever entry was stored under "zombie".
     */
    private final MobModelEntry defaultEntry;

    public ChimeraRenderer(EntityRendererProvider.Context context) {
        // submit draws donor parts directly through the collector, so this zombie-layer humanoid
        // model given to the base class is not what submit draws.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.6f);

        // Registramos los mobs disponibles como donantes
        register(context, "cow", ModelLayers.COW, "textures/entity/cow/cow.png");
        // Keys that share a layer, such as cow and mooshroom, each get their own bakeLayer call
        // and differ only in texture.
        register(context, "mooshroom", ModelLayers.COW, "textures/entity/cow/red_mooshroom.png");
        register(context, "pig", ModelLayers.PIG, "textures/entity/pig/pig.png");
        register(context, "sheep", ModelLayers.SHEEP, "textures/entity/sheep/sheep.png");
        register(context, "polar_bear", ModelLayers.POLAR_BEAR, "textures/entity/bear/polarbear.png");
        register(context, "panda", ModelLayers.PANDA, "textures/entity/panda/panda.png");
        register(context, "goat", ModelLayers.GOAT, "textures/entity/goat/goat.png");
        register(context, "wolf", ModelLayers.WOLF, "textures/entity/wolf/wolf.png");
        register(context, "fox", ModelLayers.FOX, "textures/entity/fox/fox.png");
        register(context, "cat", ModelLayers.CAT, "textures/entity/cat/cat_tabby.png");
        register(context, "horse", ModelLayers.HORSE, "textures/entity/horse/horse_brown.png");
        register(context, "donkey", ModelLayers.HORSE, "textures/entity/horse/donkey.png");
        register(context, "llama", ModelLayers.LLAMA, "textures/entity/llama/llama_creamy.png");
        register(context, "rabbit", ModelLayers.RABBIT, "textures/entity/rabbit/rabbit_brown.png");
        register(context, "frog", ModelLayers.FROG, "textures/entity/frog/frog.png");
        register(context, "turtle", ModelLayers.TURTLE, "textures/entity/turtle/turtle.png");
        register(context, "chicken", ModelLayers.CHICKEN, "textures/entity/chicken/chicken_temperate.png");
        register(context, "bee", ModelLayers.BEE, "textures/entity/bee/bee.png");
        register(context, "bat", ModelLayers.BAT, "textures/entity/bat.png");
        register(context, "dolphin", ModelLayers.DOLPHIN, "textures/entity/dolphin.png");
        register(context, "squid", ModelLayers.SQUID, "textures/entity/squid/squid.png");
        register(context, "creeper", ModelLayers.CREEPER, "textures/entity/creeper/creeper.png");
        register(context, "zombie", ModelLayers.ZOMBIE, "textures/entity/zombie/zombie.png");
        register(context, "drowned", ModelLayers.ZOMBIE, "textures/entity/zombie/drowned.png");
        register(context, "husk", ModelLayers.ZOMBIE, "textures/entity/zombie/husk.png");
        register(context, "skeleton", ModelLayers.SKELETON, "textures/entity/skeleton/skeleton.png");
        register(context, "wither_skeleton", ModelLayers.SKELETON, "textures/entity/skeleton/wither_skeleton.png");
        register(context, "stray", ModelLayers.SKELETON, "textures/entity/skeleton/stray.png");
        register(context, "spider", ModelLayers.SPIDER, "textures/entity/spider/spider.png");
        register(context, "cave_spider", ModelLayers.SPIDER, "textures/entity/spider/cave_spider.png");
        register(context, "enderman", ModelLayers.ENDERMAN, "textures/entity/enderman/enderman.png");
        register(context, "piglin", ModelLayers.PIGLIN, "textures/entity/piglin/piglin.png");
        register(context, "piglin_brute", ModelLayers.PIGLIN, "textures/entity/piglin/piglin_brute.png");
        register(context, "zombified_piglin", ModelLayers.PIGLIN, "textures/entity/piglin/zombified_piglin.png");
        register(context, "iron_golem", ModelLayers.IRON_GOLEM, "textures/entity/iron_golem/iron_golem.png");
        register(context, "villager", ModelLayers.VILLAGER, "textures/entity/villager/villager.png");
        register(context, "slime", ModelLayers.SLIME, "textures/entity/slime/slime.png");
        register(context, "magma_cube", ModelLayers.SLIME, "textures/entity/slime/magmacube.png");
        register(context, "warden", ModelLayers.WARDEN, "textures/entity/warden/warden.png");
        register(context, "blaze", ModelLayers.BLAZE, "textures/entity/blaze.png");

        // Must come after all register calls, since it reads the zombie entry from the filled map.
        this.defaultEntry = mobRegistry.get("zombie");
    }

    /**
     * Bakes the layer and stores it with a texture in the minecraft namespace, so
     * "textures/entity/pig/pig.png" becomes "minecraft:textures/entity/pig/pig.png". If baking or
     * parsing throws, the key is simply left out and lookups for it fall back to defaultEntry.
     */
    private void register(EntityRendererProvider.Context context, String key, ModelLayerLocation layer, String texturePath) {
        try {
            ModelPart part = context.bakeLayer(layer);
            mobRegistry.put(key, new MobModelEntry(part, Identifier.parse("minecraft:" + texturePath)));
        } catch (Exception e) {
            // Ignorar errores de carga para evitar crashes
        }
    }

    @Override
    public ChimeraRenderState createRenderState() {
        return new ChimeraRenderState();
    }

    @Override
    public void extractRenderState(ChimeraEntity entity, ChimeraRenderState state, float partialTick) {
        // The base extraction runs first and fills the body rotation, walk animation and scale
        // fields that submit reads; the chimera fields are added after it.
        super.extractRenderState(entity, state, partialTick);
        state.donorA = entity.getDonorA();
        state.donorB = entity.getDonorB();
        state.mutationSeed = entity.getMutationSeed();
    }

    @Override
    public Identifier getTextureLocation(ChimeraRenderState state) {
        // The entity's texture is donor A's, since A supplies the main body.
        return getMobModel(state.donorA).texture;
    }

    @Override
    public void submit(ChimeraRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraRenderState) {
        // Every pushPose here and in the branches below is paired with a popPose, so the stack is
        // left as it was found.
        poseStack.pushPose();
        this.setupRotations(state, poseStack, state.bodyRot, state.scale);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        this.scale(state, poseStack);
        poseStack.translate(0.0F, -1.501F, 0.0F);

        float walkPos = state.walkAnimationPos;
        float walkSpeed = state.walkAnimationSpeed;
        // yRot is already the head's yaw relative to the body.
        float headYaw = state.yRot;
        float headPitch = state.xRot;

        MobModelEntry modelA = getMobModel(state.donorA);
        MobModelEntry modelB = getMobModel(state.donorB);

        // Gives a mode from 0 to 3. A seed of -7 gives 7 % 4 = 3, the back-limb layout, and a seed
        // of 6 gives 2. The minimum integer value, whose absolute value stays negative, is a
        // multiple of 4 and so gives 0.
        int variantMode = Math.abs(state.mutationSeed) % 4;

        // Only donor A is posed as a whole body here; donor B gets its angles only inside
        // renderAttachedHead and renderAttachedLimbs, which set them and put them back.
        animateMobModel(modelA, walkPos, walkSpeed, headYaw, headPitch);
        boolean useDonorBHead = (variantMode == 1);
        // A donor model without a "head" child leaves headA null, so the visibility toggle and the
        // mode-1 head pivot below are skipped.
        ModelPart headA = modelA.part.hasChild("head") ? modelA.part.getChild("head") : null;

        // Mode 1 hides A's head so that B's head can take its place, unless B is the same donor
        // and so the same head. Submitted parts are drawn after submit returns, so the visibility
        // is set on every frame, for this part shared with every other chimera using this donor,
        // rather than restored right after the submit.
        if (headA != null) {
            headA.visible = !useDonorBHead || modelB == modelA;
        }

        // Submits A's whole root with A's texture, including its head unless it was hidden above.
        collector.submitModelPart(modelA.part, poseStack, RenderTypes.entityCutout(modelA.texture), 15728880, OverlayTexture.NO_OVERLAY, null, -1, null, 0);

        if (variantMode == 0) {
            // Segunda cabeza a un lado
            poseStack.pushPose();
            if (modelA.part.hasChild("body")) modelA.part.getChild("body").translateAndRotate(poseStack);
            // B's head is shifted 5/16 along x from A's body pivot, tilted 20 degrees about Z and
            // shrunk to 0.85; mode 2 uses the negated offset and angle for the other side.
            poseStack.translate(5.0f / 16.0f, -0.5f, 0.0f); poseStack.mulPose(Axis.ZP.rotationDegrees(20f));
            poseStack.scale(0.85f, 0.85f, 0.85f);
            renderAttachedHead(modelB, poseStack, collector, headYaw, headPitch, 15728880);
            poseStack.popPose();
        } else if (variantMode == 1) {
            // Cabeza reemplazada y patas añadidas
            poseStack.pushPose();
            // B's head takes A's head pivot and rotation and is scaled up 1.15; when A has no head
            // it is drawn at the stack's current pose instead.
            if (headA != null) headA.translateAndRotate(poseStack);
            poseStack.scale(1.15f, 1.15f, 1.15f);
            renderAttachedHead(modelB, poseStack, collector, headYaw, headPitch, 15728880);
            poseStack.popPose();
            poseStack.pushPose();
            // B's front limbs then go on A's body pivot in a separate push, so the head's
            // transform does not carry over to them.
            if (modelA.part.hasChild("body")) modelA.part.getChild("body").translateAndRotate(poseStack);
            poseStack.translate(0.0f, 0.25f, -0.125f);
            renderAttachedLimbs(modelB, poseStack, collector, walkPos, walkSpeed, 15728880);
            poseStack.popPose();
        } else if (variantMode == 2) {
            // Segunda cabeza al otro lado
            poseStack.pushPose();
            if (modelA.part.hasChild("body")) modelA.part.getChild("body").translateAndRotate(poseStack);
            poseStack.translate(-5.0f / 16.0f, -0.5f, 0.0f); poseStack.mulPose(Axis.ZP.rotationDegrees(-20f));
            poseStack.scale(0.85f, 0.85f, 0.85f);
            renderAttachedHead(modelB, poseStack, collector, headYaw, headPitch, 15728880);
            poseStack.popPose();
        } else {
            // Espalda
            poseStack.pushPose();
            // Mode 3 draws no second head, only B's front limbs, placed further back than in mode
            // 1 and scaled 1.05.
            if (modelA.part.hasChild("body")) modelA.part.getChild("body").translateAndRotate(poseStack);
            poseStack.translate(0.0f, 0.1875f, -0.1875f);
            poseStack.scale(1.05f, 1.05f, 1.05f);
            renderAttachedLimbs(modelB, poseStack, collector, walkPos, walkSpeed, 15728880);
            poseStack.popPose();
        }
        poseStack.popPose();
    }

    /**
     * oppositeAnim is the same cosine shifted by pi, so it always equals -anim. Diagonal legs
     * (right front with left hind) swing together against the other pair, and arms swing at half
     * amplitude. With walkSpeed 0 every limb gets xRot 0. Only children with these exact names are
     * touched; any others keep the values they already had.
     */
    private void animateMobModel(MobModelEntry entry, float walkPos, float walkSpeed, float headYaw, float headPitch) {
        ModelPart part = entry.part;
        float anim = Mth.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;
        float oppositeAnim = Mth.cos(walkPos * 0.6662f + (float)Math.PI) * 1.4f * walkSpeed;
        // Render state head angles are in degrees, so a yaw of 90 becomes pi/2 radians.
        if (part.hasChild("head")) { ModelPart head = part.getChild("head"); head.yRot = headYaw * ((float) Math.PI / 180F); head.xRot = headPitch * ((float) Math.PI / 180F); }
        if (part.hasChild("right_front_leg")) part.getChild("right_front_leg").xRot = anim;
        if (part.hasChild("left_front_leg")) part.getChild("left_front_leg").xRot = oppositeAnim;
        if (part.hasChild("right_hind_leg")) part.getChild("right_hind_leg").xRot = oppositeAnim;
        if (part.hasChild("left_hind_leg")) part.getChild("left_hind_leg").xRot = anim;
        if (part.hasChild("right_leg")) part.getChild("right_leg").xRot = anim;
        if (part.hasChild("left_leg")) part.getChild("left_leg").xRot = oppositeAnim;
        if (part.hasChild("right_arm")) part.getChild("right_arm").xRot = oppositeAnim * 0.5f;
        if (part.hasChild("left_arm")) part.getChild("left_arm").xRot = anim * 0.5f;
    }

    /**
     * Draws only the "head" child of B's root, plus a "hat" child of the root if there is one, at
     * the origin of the current pose instead of their baked position. Nothing is drawn when B has
     * no "head".
     */
    private void renderAttachedHead(MobModelEntry entry, PoseStack poseStack, SubmitNodeCollector collector, float headYaw, float headPitch, int light) {
        ModelPart part = entry.part;
        Identifier texture = entry.texture;

        if (part.hasChild("head")) {
            ModelPart head = part.getChild("head");

            // Guardamos estado original
            float ox = head.x;
            float oy = head.y;
            float oz = head.z;
            float orx = head.xRot;
            float ory = head.yRot;
            float orz = head.zRot;

            // Lo centramos en el origen (Pivote)
            head.x = 0.0f;
            head.y = 0.0f;
            head.z = 0.0f;

            // Same degrees-to-radians conversion as animateMobModel, applied to B's head instead
            // of A's.
            head.yRot = headYaw * ((float) Math.PI / 180F);
            head.xRot = headPitch * ((float) Math.PI / 180F);

            collector.submitModelPart(head, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0);

            // "hat" is looked up on the root, not on the head, and copies the head's new angles so
            // both layers turn together; its zRot is neither changed nor saved.
            if (part.hasChild("hat")) {
                ModelPart hat = part.getChild("hat");
                // Guardamos sombrero
                float hx = hat.x, hy = hat.y, hz = hat.z, hxr = hat.xRot, hyr = hat.yRot;
                hat.x = 0.0f; hat.y = 0.0f; hat.z = 0.0f;

                hat.yRot = head.yRot;
                hat.xRot = head.xRot;
                collector.submitModelPart(hat, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0);

                // Restauramos sombrero
                hat.x = hx; hat.y = hy; hat.z = hz;
                hat.xRot = hxr; hat.yRot = hyr;
            }

            // Restauramos cabeza
            head.x = ox; head.y = oy; head.z = oz;
            head.xRot = orx; head.yRot = ory; head.zRot = orz;
        }
    }

    /**
     * Attaches only B's right_arm, left_arm, right_front_leg and left_front_leg; hind legs and
     * plain legs are not drawn. Each limb is moved to a fixed x (±4 for arms, ±3 for front legs)
     * at the current pose origin, swung by anim on the right and -anim on the left, submitted, and
     * then its position and xRot are put back. With walkPos 0 and walkSpeed 1, anim is 1.4, so
     * right limbs get 1.4 and left limbs -1.4 radians.
     */
    private void renderAttachedLimbs(MobModelEntry entry, PoseStack poseStack, SubmitNodeCollector collector, float walkPos, float walkSpeed, int light) {
        ModelPart part = entry.part;
        Identifier texture = entry.texture;
        float anim = Mth.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;

        if (part.hasChild("right_arm")) { ModelPart arm = part.getChild("right_arm"); float ox = arm.x, oy = arm.y, oz = arm.z, orx = arm.xRot; arm.x = -4.0f; arm.y = 0.0f; arm.z = 0.0f; arm.xRot = anim; collector.submitModelPart(arm, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0); arm.x = ox; arm.y = oy; arm.z = oz; arm.xRot = orx; }
        if (part.hasChild("left_arm")) { ModelPart arm = part.getChild("left_arm"); float ox = arm.x, oy = arm.y, oz = arm.z, orx = arm.xRot; arm.x = 4.0f; arm.y = 0.0f; arm.z = 0.0f; arm.xRot = -anim; collector.submitModelPart(arm, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0); arm.x = ox; arm.y = oy; arm.z = oz; arm.xRot = orx; }
        if (part.hasChild("right_front_leg")) { ModelPart leg = part.getChild("right_front_leg"); float ox = leg.x, oy = leg.y, oz = leg.z, orx = leg.xRot; leg.x = -3.0f; leg.y = 0.0f; leg.z = 0.0f; leg.xRot = anim; collector.submitModelPart(leg, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0); leg.x = ox; leg.y = oy; leg.z = oz; leg.xRot = orx; }
        if (part.hasChild("left_front_leg")) { ModelPart leg = part.getChild("left_front_leg"); float ox = leg.x, oy = leg.y, oz = leg.z, orx = leg.xRot; leg.x = 3.0f; leg.y = 0.0f; leg.z = 0.0f; leg.xRot = -anim; collector.submitModelPart(leg, poseStack, RenderTypes.entityCutout(texture), light, OverlayTexture.NO_OVERLAY, null, -1, null, 0); leg.x = ox; leg.y = oy; leg.z = oz; leg.xRot = orx; }
    }

    /**
     * "minecraft:cow" and "cow" both give the cow entry, while null or an unregistered name such
     * as "minecraft:ghast" gives defaultEntry.
     */
    private MobModelEntry getMobModel(String id) {
        if (id == null) return defaultEntry;
        String key = id.contains(":") ? id.split(":")[1] : id;
        return mobRegistry.getOrDefault(key, defaultEntry);
    }
}
