/*
 * Tests the cone item and the chimera mob it creates. A first cone click stores the clicked mob's
 * type id on the held stack. A second click on another mob removes that mob and puts a chimera in
 * its place, carrying both ids. The helpers spawn mobs at fixed spots, put a new cone in an
 * emptied main hand, strip § codes from custom names, and pick played sounds out of the level's
 * recorded list. The last test checks chimera naming, donor-based sounds and saving on their own.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.ModEntities;
import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.brilalor.kordex.item.ModItems;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ConeChimeraTest {
    private static final Vec3 HIT = new Vec3(0, 0.5, 0);

    private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T e = type.create(level, EntitySpawnReason.COMMAND);
        e.setPos(x, 64, z);
        level.addFreshEntity(e);
        return e;
    }

    private static ItemStack holdCone(ServerPlayer p) {
        p.getInventory().clearContent();
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CONE.get()));
        // Returns the stack now in the hand, so later checks see the data components the server
        // adds to it during a click.
        return p.getMainHandItem();
    }

    /**
     * Removes § together with the character after it, which leaves only the visible text of the
     * name.
     */
    private static String plain(Entity e) { return e.getCustomName().getString().replaceAll("§.", ""); }

    private static List<SoundEvent> sounds(Level level) {
        // level.recorded holds several kinds of record. Only PlayedSound entries are kept, in
        // recorded order, which the exact-list checks depend on.
        return level.recorded.stream().filter(o -> o instanceof Level.PlayedSound).map(o -> ((Level.PlayedSound) o).sound()).toList();
    }

    @Test
    void twoClicksWithTheConeTurnTheSecondMobIntoAChimera() throws Exception {
        Main game = Main.start();
        ServerPlayer p = game.player();
        ServerLevel level = p.level();
        Entity witch = spawn(level, EntityType.WITCH, 20.5, 20.5), zombie = spawn(level, EntityType.ZOMBIE, 22.5, 20.5);
        zombie.setYRot(33f);
        holdCone(p);
        // Drops pending on-screen messages so the overlay checks see only text produced by these
        // clicks.
        game.drainShown();

        assertEquals(InteractionResult.SUCCESS, p.connection.handleInteract(witch.getId(), InteractionHand.MAIN_HAND, HIT));
        // The first click stores the witch's full id on the held cone under CONE_DONOR_ID. The
        // capture message appears as an overlay after one tick.
        assertEquals("minecraft:witch", p.getMainHandItem().get(ModDataComponents.CONE_DONOR_ID.get()));
        game.tick(1);
        assertTrue(game.drainShown().stream().anyMatch(s -> s.replaceAll("§.", "").equals("[overlay] [Конус: Захвачен witch]")));

        // Clearing the record here makes the particle count and sound check below cover only the
        // merge.
        level.recorded.clear();
        // The second click removes the zombie, keeps the witch, and spawns one chimera where the
        // zombie stood. It sits at x 22.5 with yaw 33, has donors in click order (witch, then
        // zombie), and comes with four particle records and three sounds. The cone's stored id is
        // cleared.
        assertEquals(InteractionResult.SUCCESS, p.connection.handleInteract(zombie.getId(), InteractionHand.MAIN_HAND, HIT));
        assertTrue(zombie.isRemoved());
        assertFalse(witch.isRemoved());
        List<ChimeraEntity> made = level.getEntitiesOfClass(ChimeraEntity.class, new AABB(22, 63, 20, 23, 66, 21), e -> true);
        assertEquals(1, made.size());
        ChimeraEntity chimera = made.get(0);
        assertEquals("Witch-Zombie (Химера)", plain(chimera));
        assertEquals("minecraft:witch", chimera.getDonorA());
        assertEquals("minecraft:zombie", chimera.getDonorB());
        assertEquals(22.5, chimera.getX(), 1e-9);
        assertEquals(33f, chimera.getYRot());
        assertEquals(4, level.recorded.stream().filter(o -> o instanceof Level.Particles).count());
        assertTrue(sounds(level).containsAll(List.of(SoundEvents.SLIME_SQUISH, SoundEvents.ZOMBIE_VILLAGER_CONVERTED, SoundEvents.LIGHTNING_BOLT_THUNDER)));
        assertNull(p.getMainHandItem().get(ModDataComponents.CONE_DONOR_ID.get()));
        game.tick(1);
        assertTrue(game.drainShown().stream().anyMatch(s -> s.replaceAll("§.", "").equals("[overlay] [Конус: Мутант-Химера создана!]")));
        // After one tick, the client's chimera must carry the same donors and mutation seed.
        ChimeraEntity seen = (ChimeraEntity) game.client.level.getEntity(chimera.getId());
        assertEquals("minecraft:witch", seen.getDonorA(), "the donors reach the client's chimera");
        assertEquals(chimera.getMutationSeed(), seen.getMutationSeed());
        chimera.discard();
        witch.discard();
    }

    @Test
    void playersAndArmorStandsAreNotCapturedAndTheClientOnlyReportsSuccess() throws Exception {
        Main game = Main.start();
        ServerPlayer p = game.player();
        ServerLevel level = p.level();
        Entity stand = spawn(level, EntityType.ARMOR_STAND, 24.5, 24.5);
        ItemStack cone = holdCone(p);
        // Clicks on an armor stand and on the player itself must leave the cone with no stored id.
        p.interactOn(stand, InteractionHand.MAIN_HAND, HIT);
        p.interactOn(p, InteractionHand.MAIN_HAND, HIT);
        assertNull(cone.get(ModDataComponents.CONE_DONOR_ID.get()));

        Entity witch = spawn(level, EntityType.WITCH, 26.5, 24.5);
        Entity clientWitch = game.client.level.getEntity(witch.getId());
        game.client.player.getInventory().clearContent();
        game.client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CONE.get()));
        // On the client, the cone click returns SUCCESS but stores no id and removes nothing, so
        // capture happens on the server side.
        assertEquals(InteractionResult.SUCCESS, game.client.player.interactOn(clientWitch, InteractionHand.MAIN_HAND, HIT));
        assertNull(game.client.player.getMainHandItem().get(ModDataComponents.CONE_DONOR_ID.get()));
        assertFalse(clientWitch.isRemoved());
        game.client.player.getInventory().clearContent();
        stand.discard();
        witch.discard();
    }

    @Test
    void chimeraNamesSoundsAndSaveFollowItsDonors() throws Exception {
        Main game = Main.start();
        ServerLevel level = game.player().level();
        ChimeraEntity a = ModEntities.CHIMERA.get().create(level, EntitySpawnReason.COMMAND);
        // An empty second donor is replaced by a fixed word in the name. A donor path keeps its
        // underscores and only its first letter is capitalised, so iron_golem becomes Iron_golem.
        a.setDonors("minecraft:iron_golem", "");
        assertEquals("Iron_golem-Существо (Химера)", plain(a));
        a.setDonors("minecraft:skeleton", "othermod:skeleton");
        // Only the path part of each id appears in the name, so minecraft:skeleton and
        // othermod:skeleton both read Skeleton.
        assertEquals("Skeleton-Skeleton (Химера)", plain(a));
        a.setPos(30.5, 64, 30.5);
        level.addFreshEntity(a);
        level.recorded.clear();
        // A small hit followed by a lethal one must give the skeleton's hurt and death sounds, in
        // that order.
        a.hurtServer(level, level.damageSources().generic(), 1f);
        a.hurtServer(level, level.damageSources().generic(), 1000f);
        assertEquals(List.of(SoundEvents.SKELETON_HURT, SoundEvents.SKELETON_DEATH), sounds(level));

        ChimeraEntity b = ModEntities.CHIMERA.get().create(level, EntitySpawnReason.COMMAND);
        b.setDonors("minecraft:witch", "minecraft:witch");
        b.setPos(32.5, 64, 30.5);
        level.addFreshEntity(b);
        level.recorded.clear();
        b.hurtServer(level, level.damageSources().generic(), 1f);
        assertEquals(List.of(SoundEvents.ZOMBIE_HURT), sounds(level), "unknown donors sound like a zombie");

        Map<String, Object> saved = new LinkedHashMap<>();
        // Saving through ValueOutput and loading into a new chimera keeps both ids, the mutation
        // seed and the name built from them.
        a.saveWithoutId(new ValueOutput(saved));
        ChimeraEntity loaded = ModEntities.CHIMERA.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(new ValueInput(saved));
        assertEquals("minecraft:skeleton", loaded.getDonorA());
        assertEquals("othermod:skeleton", loaded.getDonorB());
        assertEquals(a.getMutationSeed(), loaded.getMutationSeed());
        assertEquals("Skeleton-Skeleton (Химера)", plain(loaded));

        ChimeraEntity bare = ModEntities.CHIMERA.get().create(level, EntitySpawnReason.LOAD);
        // Loading from an empty map falls back to cow and zombie donors with seed 0.
        bare.load(new ValueInput(new LinkedHashMap<>()));
        assertEquals("minecraft:cow", bare.getDonorA());
        assertEquals("minecraft:zombie", bare.getDonorB());
        assertEquals(0, bare.getMutationSeed());
        assertEquals("Cow-Zombie (Химера)", plain(bare));
        a.discard();
        b.discard();
    }
}
