/*
 * Renders players, armor stands, the belt item and the mod's entities into a SubmitNodeRecorder
 * and compares what was submitted, so each test fixes both which pieces draw and their order.
 * draw() flattens every submitted node into a short string, while dress() and upgrade() put gear
 * on an entity beforehand. The client player is shared and these helpers mutate it, so each test
 * dresses it again before drawing, and the shield test clears the slots it filled.
 */
package com.brilalor.kordex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.client.render.ChimeraRenderState;
import com.brilalor.kordex.client.renderer.item.BeltItemRenderer;
import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexArmorStand;
import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.entity.ModEntities;
import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.brilalor.kordex.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeRecorder;
import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.fml.loading.ModLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderingTest {
    /**
     * Expected nodes for upgrade(), in helmet, chestplate, leggings and boots order. There are two
     * apex parts, three plackart, three poleyns with three poleyns_overlay at ffffffff, three
     * tassets and two sabatons, each carrying the colour for the material upgrade() gives it.
     */
    static final String UPGRADES = "part apex ff6496ab, part apex ff6496ab, part plackart ffecd93f, part plackart ffecd93f, part plackart ffecd93f, "
            + "part poleyns ff1cbdc2, part poleyns ff1cbdc2, part poleyns ff1cbdc2, part poleyns_overlay ffffffff, part poleyns_overlay ffffffff, part poleyns_overlay ffffffff, "
            + "part tassets ffb4684d, part tassets ffb4684d, part tassets ffb4684d, part sabatons ff535e66, part sabatons ff535e66";

    static EntityRendererProvider.Context ctx() throws Exception {
        return new EntityRendererProvider.Context(new EntityModelSet(), Main.start().client.getItemModelResolver());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> draw(EntityRenderer r, Entity e) {
        EntityRenderState s = (EntityRenderState) r.createRenderState();
        r.extractRenderState(e, s, 1f);
        SubmitNodeRecorder rec = new SubmitNodeRecorder();
        r.submit(s, new PoseStack(), rec, new CameraRenderState());
        return rec.submitted.stream().map(d -> d.kind() + " " + (d.what() instanceof ItemStack st ? st.getItem().toString()
                : d.renderType() == null ? "" : d.renderType().texture().getPath().replaceAll(".*/|\\.png", "")) + (d.kind().equals("part") ? " " + Integer.toHexString(d.color()) : "")).toList();
    }

    /**
     * Custom armor slot 0 takes the belt and slot 1 the gloves, and the titanium pickaxe goes into
     * belt tool slot 2 only when a belt is worn. The helmet and chestplate are always titanium,
     * with visor and pauldrons upgrades on request, and the legs and feet are emptied.
     */
    static LocalPlayer dress(boolean gloves, boolean belt, boolean upgrades) throws Exception {
        LocalPlayer p = Main.start().client.player;
        IKordexPlayer k = (IKordexPlayer) p;
        k.kordex$getCustomArmorSlots().set(0, belt ? new ItemStack(ModItems.LEATHER_BELT.get()) : ItemStack.EMPTY);
        k.kordex$getCustomArmorSlots().set(1, gloves ? new ItemStack(ModItems.IRON_GLOVES.get()) : ItemStack.EMPTY);
        // All four tool slots are cleared first, because a pickaxe from an earlier call would
        // otherwise stay on the same player.
        for (int i = 0; i < 4; i++) k.kordex$getBeltToolSlots().set(i, ItemStack.EMPTY);
        if (belt) k.kordex$getBeltToolSlots().set(2, new ItemStack(ModItems.TITANIUM_PICKAXE.get()));
        ItemStack head = new ItemStack(ModItems.TITANIUM_HELMET.get()), chest = new ItemStack(ModItems.TITANIUM_CHESTPLATE.get());
        if (upgrades) {
            head.set(ModDataComponents.VISOR.get(), "kordex:titanium");
            chest.set(ModDataComponents.PAULDRONS.get(), "iron");
        }
        p.setItemSlot(EquipmentSlot.HEAD, head);
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        p.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
        p.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        return p;
    }

    /**
     * Puts on a full titanium set with five upgrade components, two of them on the leggings, and
     * leaves the custom slots alone.
     */
    static void upgrade(net.minecraft.world.entity.LivingEntity e) {
        ItemStack head = new ItemStack(ModItems.TITANIUM_HELMET.get()), chest = new ItemStack(ModItems.TITANIUM_CHESTPLATE.get());
        ItemStack legs = new ItemStack(ModItems.TITANIUM_LEGGINGS.get()), feet = new ItemStack(ModItems.TITANIUM_BOOTS.get());
        head.set(ModDataComponents.APEX_MODULE.get(), "kordex:osmium");
        chest.set(ModDataComponents.PLACKART.get(), "gold");
        legs.set(ModDataComponents.POLEYNS.get(), "diamond");
        legs.set(ModDataComponents.TASSETS.get(), "copper");
        feet.set(ModDataComponents.SABATONS.get(), "lead");
        e.setItemSlot(EquipmentSlot.HEAD, head);
        e.setItemSlot(EquipmentSlot.CHEST, chest);
        e.setItemSlot(EquipmentSlot.LEGS, legs);
        e.setItemSlot(EquipmentSlot.FEET, feet);
    }

    @Test
    void playerRendererDrawsGlovesBeltToolsAndUpgrades() throws Exception {
        LocalPlayer p = dress(true, true, true);
        List<String> drawn = draw(new AvatarRenderer(ctx(), false), p);
        // Expected order: body model, belt, the tool on it, the visor and overlay pairs, three
        // pauldrons, and finally one glove model per arm.
        assertEquals(List.of("model steve", "model belt", "item kordex:titanium_pickaxe", "part visor ffc4d4e4", "part visor ffc4d4e4",
                "part visor_overlay ffffffff", "part visor_overlay ffffffff", "part pauldrons ffececec", "part pauldrons ffececec",
                "part pauldrons ffececec", "model iron_gloves", "model iron_gloves"), drawn);
    }

    @Test
    void accessoryBranchesAndNothingCustom() throws Exception {
        AvatarRenderer slim = new AvatarRenderer(ctx(), true);
        LocalPlayer p = dress(true, false, false);
        // The slim renderer uses the _slim models for gloves and belt, while the belt tool still
        // draws as the same item.
        assertEquals(List.of("model alex", "model iron_gloves_slim", "model iron_gloves_slim"), draw(slim, p));
        dress(false, true, false);
        assertEquals(List.of("model alex", "model belt_slim", "item kordex:titanium_pickaxe"), draw(slim, p));
        dress(false, false, false);
        upgrade(p);
        // upgrade() replaces the plain titanium pieces, so only the base model and the upgrade
        // parts appear.
        assertEquals("[model alex, " + UPGRADES + "]", draw(slim, p).toString());
        dress(false, false, false);
        // Titanium armor without upgrade components adds no nodes here, which leaves only the base
        // model.
        assertEquals(List.of("model alex"), draw(slim, p));
    }

    @Test
    void swappedShieldDrawnInOffHand() throws Exception {
        LocalPlayer p = dress(false, false, false);
        p.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
        ((IKordexPlayer) p).kordex$getCustomHandSlots().set(0, new ItemStack(Items.TOTEM_OF_UNDYING));
        List<String> drawn = draw(new AvatarRenderer(ctx(), false), p);
        var hands = Main.start().client.itemInHandRenderer;
        // Ticking three times lets the hand renderer's equip state catch up with the newly held
        // items before the first-person pass.
        for (int i = 0; i < 3; i++) hands.tick(p);
        SubmitNodeRecorder rec = new SubmitNodeRecorder();
        hands.submitHandsWithItems(1f, new PoseStack(), rec, p, 0);
        // In first person the shield is drawn at 0.75 scale and the totem at full size. Scales are
        // rounded to two decimals, so 0.7500001 reads as 0.75.
        assertEquals(List.of("minecraft:shield 0.75", "minecraft:totem_of_undying 1.0"), rec.submitted.stream()
                .map(d -> ((ItemStack) d.what()).getItem() + " " + Math.round(d.pose().getScale(new org.joml.Vector3f()).x * 100) / 100f).toList());
        ((IKordexPlayer) p).kordex$getCustomHandSlots().set(0, ItemStack.EMPTY);
        p.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        // drawn was recorded before the slots were cleared, so it still lists the off-hand shield
        // and the totem from the custom hand slot.
        assertEquals(List.of("model steve", "item minecraft:shield", "item minecraft:totem_of_undying"), drawn);
    }

    @Test
    void armorStandBeltItemAndModEntities() throws Exception {
        Main game = Main.start();
        ArmorStand stand = EntityType.ARMOR_STAND.create(game.client.level, EntitySpawnReason.LOAD);
        ((IKordexArmorStand) stand).kordex$getCustomArmorSlots().set(0, new ItemStack(ModItems.IRON_GLOVES.get()));
        ((IKordexArmorStand) stand).kordex$getCustomBeltSlots().set(0, new ItemStack(ModItems.LEATHER_BELT.get()));
        // On a stand the gloves go in custom armor slot 0 and the belt in its own belt slot 0, and
        // the belt draws before the gloves.
        assertEquals(List.of("model armorstand", "model belt", "model iron_gloves", "model iron_gloves"), draw(new ArmorStandRenderer(ctx()), stand));
        upgrade(stand);
        // With upgrades, the parts fall between the belt and the gloves, the same order as on the
        // player.
        assertEquals("[model armorstand, model belt, " + UPGRADES + ", model iron_gloves, model iron_gloves]", draw(new ArmorStandRenderer(ctx()), stand).toString());

        ItemStack belt = new ItemStack(ModItems.LEATHER_BELT.get());
        belt.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(ModItems.TITANIUM_PICKAXE.get()), ItemStack.EMPTY, new ItemStack(Items.SHIELD))));
        assertTrue(ModLoader.SPECIAL_RENDERERS.containsValue(BeltItemRenderer.Unbaked.CODEC));
        SpecialModelRenderer<ItemContainerContents> beltRenderer = BeltItemRenderer.Unbaked.INSTANCE.bake(new SpecialModelRenderer.BakingContext(new EntityModelSet()));
        SubmitNodeRecorder rec = new SubmitNodeRecorder();
        beltRenderer.submit(beltRenderer.extractArgument(belt), new PoseStack(), rec, 0, 0, false, 0);
        // The empty middle slot of the belt's container submits nothing, so only the pickaxe and
        // the shield appear, in slot order.
        assertEquals(List.of("kordex:titanium_pickaxe", "minecraft:shield"), rec.submitted.stream().map(d -> ((ItemStack) d.what()).getItem().toString()).toList());

        ChimeraEntity chimera = ModEntities.CHIMERA.get().create(game.client.level, EntitySpawnReason.LOAD);
        chimera.setDonors("minecraft:cow", "minecraft:pig");
        EntityRenderer chimeraRenderer = ModLoader.RENDERERS.get(ModEntities.CHIMERA.get()).create(ctx());
        ChimeraRenderState cs = (ChimeraRenderState) chimeraRenderer.createRenderState();
        chimeraRenderer.extractRenderState(chimera, cs, 1f);
        // Extraction copies both donor ids and the entity's own mutation seed into the render
        // state.
        assertEquals("minecraft:cow minecraft:pig " + chimera.getMutationSeed(), cs.donorA + " " + cs.donorB + " " + cs.mutationSeed);
        assertTrue(draw(chimeraRenderer, chimera).stream().allMatch(d -> d.startsWith("part cow") || d.startsWith("part pig")));
        chimera.setDonors("minecraft:cow", "minecraft:zombie");
        chimera.setYBodyRot(30);
        chimera.setYHeadRot(50);
        chimeraRenderer.extractRenderState(chimera, cs, 1f);
        // The seed is set to 1 after extraction, which selects mode 1 whatever the entity's own
        // seed was.
        cs.mutationSeed = 1;
        SubmitNodeRecorder submitted = new SubmitNodeRecorder();
        chimeraRenderer.submit(cs, new PoseStack(), submitted, new CameraRenderState());
        // Parts are drawn after submit returns, so they are read here.
        ModelPart cow = (ModelPart) submitted.submitted.get(0).what();
        // A body yaw of 30 gives a Y rotation of 180 − 30 = 150 degrees, followed by scale(-1, -1,
        // 1) and a translation of -1.501 on Y.
        assertTrue(new Matrix4f().rotateY((float) Math.toRadians(150)).scale(-1, -1, 1).translate(0, -1.501f, 0).equals(submitted.submitted.get(0).pose(), 1e-5f),
                "turned by its body yaw");
        // Head yaw 50 minus body yaw 30 leaves 20 degrees on the cow's head part.
        assertEquals(Math.toRadians(20), cow.getChild("head").yRot, 1e-5, "the head turns by its yaw relative to the body");
        assertFalse(cow.getChild("head").visible, "mode 1 draws only the second head");
        // The second node carries the zombie texture, from the donor whose head is the one drawn.
        assertEquals("zombie", submitted.submitted.get(1).renderType().texture().getPath().replaceAll(".*/|\\.png", ""));
        Entity dev = ModEntities.DEVELOPER.get().create(game.client.level, EntitySpawnReason.LOAD);
        // The developer draws as a single model with its own skin texture, while the cone submits
        // nothing at all.
        assertEquals(List.of("model developer_skin"), draw(ModLoader.RENDERERS.get(ModEntities.DEVELOPER.get()).create(ctx()), dev));
        Entity cone = ModEntities.FORMALITIES_CONE.get().create(game.client.level, EntitySpawnReason.LOAD);
        assertEquals(List.of(), draw(ModLoader.RENDERERS.get(ModEntities.FORMALITIES_CONE.get()).create(ctx()), cone));
    }
}
