/*
 * Tests the formalities cone, an invisible entity with an empty renderer that holds up to three
 * nearby mobs. Held mobs get noAi and noPhysics, are placed on points around the cone and turned
 * toward the player. The cone hovers over the ground and drifts toward the player. A dead mob's
 * point is refilled, and killing the cone or bottling it lets the mobs go; bottling with a glass
 * bottle gives a core, and other items do nothing. The static game, level and player are shared,
 * so each test works at distant coordinates and discards its entities.
 */
package com.brilalor.kordex.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.client.render.EmptyEntityRenderer;
import com.brilalor.kordex.entity.custom.FormalitiesConeEntity;
import com.brilalor.kordex.item.ModItems;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeRecorder;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import com.mojang.blaze3d.vertex.PoseStack;
import net.neoforged.fml.loading.ModLoader;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class FormalitiesConeTest {
    static Main game;
    static ServerPlayer player;
    static ServerLevel level;

    /**
     * Refreshes the shared player and level, empties the inventory and moves the player to (x, 64,
     * z).
     */
    static void setUp(double x, double z) throws Exception {
        game = Main.start();
        player = game.player();
        level = player.level();
        player.getInventory().clearContent();
        player.setPos(x, 64, z);
    }

    /**
     * Positions the entity, adds it to the level and hands back the same instance, so helpers can
     * create and place in one expression.
     */
    static <T extends Entity> T add(T e, double x, double y, double z) {
        e.setPos(x, y, z);
        level.addFreshEntity(e);
        return e;
    }

    static Zombie zombie(double x, double z) { return add(new Zombie(EntityType.ZOMBIE, level), x, 64, z); }

    static FormalitiesConeEntity cone(double x, double y, double z) { return add(new FormalitiesConeEntity(ModEntities.FORMALITIES_CONE.get(), level), x, y, z); }

    @Test
    void eggConeCapturesHoversFollowsAndIsBottled() throws Exception {
        setUp(30.5, 33.5);
        Zombie a = zombie(32, 30), b = zombie(27, 31);
        player.getInventory().setItem(0, new ItemStack(ModItems.FORMALITIES_CONE_SPAWN_EGG.get()));
        // Using the egg on top of block (30, 63, 30) spawns the cone at (30.5, 64, 30.5) and uses
        // up the only egg.
        player.connection.handleUseItemOn(InteractionHand.MAIN_HAND, new BlockPos(30, 63, 30), Direction.UP);
        assertTrue(player.getInventory().getItem(0).isEmpty());
        List<FormalitiesConeEntity> cones = level.getEntitiesOfClass(FormalitiesConeEntity.class, new AABB(20, 60, 20, 40, 70, 40), e -> true);
        assertEquals(1, cones.size());
        FormalitiesConeEntity cone = cones.get(0);
        assertEquals(30.5, cone.getX()); assertEquals(64.0, cone.getY()); assertTrue(cone.isInvisible());

        // One tick captures both zombies. Their points are 3 from the cone at 120-degree steps: a
        // at offset (+3, 0) gives (33.5, 30.5), and b at (3·cos 120°, 3·sin 120°) = (-1.5, +2.598)
        // gives (29.0, 33.098).
        game.tick(1);
        assertTrue(a.isNoAi() && a.noPhysics && b.isNoAi() && b.noPhysics);
        assertEquals(33.5, a.getX(), 1e-9); assertEquals(64.0, a.getY()); assertEquals(30.5, a.getZ(), 1e-9);
        assertEquals(29.0, b.getX(), 1e-9); assertEquals(64.0, b.getY()); assertEquals(33.098, b.getZ(), 1e-9);
        assertEquals(45.0f, a.getYRot(), 0.01f); // player at -3 x, +3 z

        // By 80 ticks the cone hovers at 67, 3 above the ground top at 64, and its z stays 30.5
        // while the player is only 3 blocks away.
        game.tick(80);
        assertEquals(67.0, cone.getY(), 0.01);
        assertEquals(30.5, cone.getZ(), 1e-9);

        player.setPos(30.5, 64, 45.5);
        // With the player moved to z 45.5, only z changes, and a, whose point has no z offset,
        // matches the cone's z exactly.
        game.tick(20);
        assertEquals(30.5, cone.getX(), 1e-9);
        assertEquals(32.5, cone.getZ(), 0.05); // ~0.1 a tick toward the player
        assertEquals(cone.getZ(), a.getZ(), 1e-9);

        // Its registered renderer draws nothing.
        @SuppressWarnings("unchecked")
        EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>) ModLoader.RENDERERS.get(cone.getType())
                .create(new EntityRendererProvider.Context(new EntityModelSet(), new ItemModelResolver()));
        assertInstanceOf(EmptyEntityRenderer.class, renderer);
        SubmitNodeRecorder recorder = new SubmitNodeRecorder();
        renderer.submit(renderer.createRenderState(cone, 0), new PoseStack(), recorder, new CameraRenderState());
        assertEquals(List.of(), recorder.submitted);

        // Two bottles: bottling uses one, puts the core in slot 1 because slot 0 still holds the
        // other, removes the cone and releases both zombies.
        player.getInventory().setItem(0, new ItemStack(Items.GLASS_BOTTLE, 2));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(cone, InteractionHand.MAIN_HAND, cone.position()));
        assertEquals(1, player.getInventory().getItem(0).getCount());
        assertTrue(player.getInventory().getItem(1).is(ModItems.FORMALITIES_CORE.get()));
        assertTrue(cone.isRemoved());
        assertFalse(a.isNoAi() || a.noPhysics || b.isNoAi() || b.noPhysics);
        a.discard(); b.discard();
    }

    @Test
    void capturesThreeAtMostPrunesTheDeadAndFreesThemWhenKilled() throws Exception {
        setUp(-30.5, 60.5);
        FormalitiesConeEntity cone = cone(-30.5, 64, 30.5);
        // Four zombies near the cone: only a, b and c are captured, while d stays free.
        Zombie a = zombie(-32, 30), b = zombie(-31, 31), c = zombie(-29, 29), d = zombie(-28, 32);
        game.tick(1);
        assertTrue(a.isNoAi() && b.isNoAi() && c.isNoAi());
        assertFalse(d.isNoAi() || d.noPhysics);

        // Killing a frees its point. On the next tick b moves to the +3 point at x -27.5 and c to
        // x -32, and d is taken one tick later. The 120- and 240-degree points both have x offset
        // -1.5, so c and d share x -32.
        a.hurtServer(level, level.damageSources().generic(), 1000);
        game.tick(1);
        assertEquals(-27.5, b.getX(), 1e-9); // b moved to a's point
        assertEquals(-32.0, c.getX(), 1e-9);
        assertFalse(d.isNoAi());
        game.tick(1);
        assertTrue(d.isNoAi() && d.noPhysics);
        assertEquals(-32.0, d.getX(), 1e-9);
        // After the cone is killed, 20 ticks pass before it is checked as removed.
        cone.hurtServer(level, level.damageSources().generic(), 1000);
        game.tick(20);
        assertTrue(cone.isRemoved());
        assertFalse(b.isNoAi() || b.noPhysics || c.isNoAi() || c.noPhysics || d.isNoAi() || d.noPhysics, "a killed cone lets its mobs go");
        for (Entity e : List.of(a, b, c, d)) e.discard();
    }

    @Test
    void columnScansForSlavesAndCone() throws Exception {
        setUp(0.5, 60.5);
        // A block on the slave's column lifts it onto that block; the cone hovers 3 above.
        FormalitiesConeEntity lifted = cone(-30.5, 64, -30.5);
        Zombie z = zombie(-29, -30);
        // z's point is cone +3 in x, (-27.5, -30.5), whose block column is (-28, -31); stone at y
        // 65 there makes its top 66 the floor.
        level.setBlockAndUpdate(new BlockPos(-28, 65, -31), Blocks.STONE.defaultBlockState());
        // No floor under the slave's column: it hangs 3 below the cone, which then stays put.
        FormalitiesConeEntity overVoid = cone(80.5, 64, 0.5);
        Zombie v = zombie(82, 0);
        // No slaves: 3 above the ground, or no vertical motion with no ground within 20.
        FormalitiesConeEntity alone = cone(0.5, 72, -45.5);
        FormalitiesConeEntity lost = cone(120.5, 72, 30.5);
        // After 100 ticks: z stands at 66 and lifted hovers at 69; v hangs at 61, 3 under
        // overVoid, which stays at 64; alone is 3 above ground at 67; lost keeps its 72.
        game.tick(100);
        assertEquals(66.0, z.getY());
        assertEquals(69.0, lifted.getY(), 0.01);
        assertEquals(61.0, v.getY());
        assertEquals(64.0, overVoid.getY(), 1e-9);
        assertEquals(67.0, alone.getY(), 0.01);
        assertEquals(72.0, lost.getY(), 1e-9);
        // The stone is removed so the shared level's terrain is back to what it was for later
        // tests.
        level.setBlockAndUpdate(new BlockPos(-28, 65, -31), Blocks.AIR.defaultBlockState());
        for (Entity e : List.of(lifted, z, overVoid, v, alone, lost)) e.discard();
    }

    @Test
    void bottleWithFullInventoryDropsCoreAndOtherItemsDoNothing() throws Exception {
        setUp(60.5, -60.5);
        FormalitiesConeEntity cone = cone(60.5, 64, -58.5);
        // One tick after this, z must be captured before the interactions below.
        Zombie z = zombie(62, -58);
        game.tick(1);
        Inventory inv = player.getInventory();
        inv.setItem(0, new ItemStack(Items.EMERALD, 5));
        // Emeralds do nothing: PASS, all 5 kept, the cone stays and z is still held.
        assertEquals(InteractionResult.PASS, player.interactOn(cone, InteractionHand.MAIN_HAND, cone.position()));
        assertEquals(5, inv.getItem(0).getCount());
        assertFalse(cone.isRemoved());
        assertTrue(z.isNoAi());

        inv.setItem(0, new ItemStack(Items.GLASS_BOTTLE, 2));
        // Slot 0 holds the bottles and every other slot is filled, so the core cannot be stored.
        for (int i = 1; i < Inventory.INVENTORY_SIZE; i++) inv.setItem(i, new ItemStack(Items.SHIELD));
        player.interactOn(cone, InteractionHand.MAIN_HAND, cone.position());
        // One bottle is used, the core is dropped near the player, the cone is removed and z is
        // released.
        assertEquals(1, inv.getItem(0).getCount());
        List<ItemEntity> dropped = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2), e -> true);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.FORMALITIES_CORE.get()));
        assertTrue(cone.isRemoved());
        assertFalse(z.isNoAi());
        dropped.get(0).discard();
        z.discard();
    }
}
