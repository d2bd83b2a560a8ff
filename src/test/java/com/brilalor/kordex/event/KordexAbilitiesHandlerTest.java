/*
 * Exercises gear-driven combat and movement rules on one shared server player. Glove items in the
 * custom armor slot, and material strings stored in data components on vanilla armor, change
 * incoming damage, outgoing hits, knockback, falls, item use and movement through cobweb and soul
 * sand. Two lowest-priority listeners record into shared lists the final amount of every
 * incoming-damage and post-damage event, whichever entity takes it. Each case calls wear to strip
 * effects and equipment, then upgrade to put one stack back, then in or hit, which reset health
 * and invulnerability, clear the matching list and read its first entry.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexPlayer;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import org.junit.jupiter.api.*;

class KordexAbilitiesHandlerTest {
    static Main game;
    static ServerPlayer p;
    /**
     * Both lists collect events from every living entity, so one player hit that also hurts
     * another entity leaves several entries; some cases check their order and size.
     */
    static final List<Float> incoming = new ArrayList<>(), dealt = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        game = Main.start();
        p = game.player();
        // Lowest priority makes the recorded amount the one left after every higher-priority
        // listener has changed it.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingIncomingDamageEvent.class, e -> incoming.add(e.getAmount()));
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingDamageEvent.Post.class, e -> dealt.add(e.getNewDamage()));
    }

    static void wear(String glove) {
        p.removeAllEffects();
        // Emptying every vanilla slot keeps an upgrade from an earlier case from affecting the
        // next one; slot 1 of the custom armor list holds the glove, and null leaves it empty.
        for (EquipmentSlot s : EquipmentSlot.values()) p.setItemSlot(s, ItemStack.EMPTY);
        ((IKordexPlayer) p).kordex$getCustomArmorSlots().set(1, glove == null ? ItemStack.EMPTY
                : new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("kordex", glove))));
    }

    /**
     * Puts a fresh vanilla item in the slot with the given material string on the supplied
     * component; the supplier is resolved only here, at call time.
     */
    static void upgrade(EquipmentSlot slot, Item item, Supplier<DataComponentType<String>> c, String mat) {
        ItemStack s = new ItemStack(item);
        s.set(c.get(), mat);
        p.setItemSlot(slot, s);
    }

    static float in(DamageSource src, float amount) {
        // Clearing the invulnerability window lets back-to-back calls each reach the damage
        // events, and full health keeps a hit of up to 10 from killing.
        p.invulnerableTime = 0;
        p.setHealth(20);
        incoming.clear();
        p.hurt(src, amount);
        // Returns the first recorded event; if nothing was recorded, get throws and the test
        // fails.
        return incoming.get(0);
    }

    static Zombie zombie(int x) {
        return EntityType.ZOMBIE.spawn(game.server.overworld(), new BlockPos(x, 64, -30), EntitySpawnReason.COMMAND);
    }

    /**
     * Resets the target to full health, no effects and no motion, so the damage and the knockback
     * read by h come from this attack alone.
     */
    static float hit(LivingEntity target) {
        target.setHealth(target.getMaxHealth());
        target.invulnerableTime = 0;
        target.removeAllEffects();
        target.setDeltaMovement(0, 0, 0);
        dealt.clear();
        p.attack(target);
        return dealt.get(0);
    }

    /**
     * Horizontal speed, the length of the x and z motion, used to compare knockback.
     */
    static double h(Entity e) { return Math.hypot(e.getDeltaMovement().x, e.getDeltaMovement().z); }

    /**
     * Runs r n times and counts the runs after which seen holds; divided by n, this estimates how
     * often a random effect triggers.
     */
    static int count(int n, Runnable r, java.util.function.BooleanSupplier seen) {
        int k = 0;
        for (int i = 0; i < n; i++) { r.run(); if (seen.getAsBoolean()) k++; }
        return k;
    }

    @Test
    void arrowOnChainmailGlovesAndNetheriteVisorIsCutTo595() {
        DamageSources d = p.damageSources();
        wear(null);
        // With no glove or upgrade, arrow, magic and explosion damage pass through unchanged,
        // giving the baseline of 10.
        assertEquals(10f, in(d.arrow(null, null), 10));
        assertEquals(10f, in(d.magic(), 10));
        assertEquals(10f, in(d.explosion(null, null), 10));
        wear("chainmail_gloves");
        upgrade(EquipmentSlot.HEAD, Items.NETHERITE_HELMET, ModDataComponents.VISOR, "netherite");
        float amount = in(d.arrow(null, null), 10);
        // 5.95 is 10 × 0.7 for the netherite visor (see the visor table below) × 0.85 left by the
        // chainmail gloves, so the two reductions multiply.
        assertEquals(5.95f, amount, 1e-5);
        // Health must drop, and by no more than the reduced amount, so the cut value is what is
        // actually applied.
        assertTrue(p.getHealth() < 20 && p.getHealth() >= 20 - 5.95f - 1e-4);
    }

    @Test
    void incomingDamageRules() {
        DamageSources d = p.damageSources();
        Zombie z = zombie(20);
        wear("chainmail_gloves");
        // Chainmail gloves leave a melee mob hit at the full 10.
        assertEquals(10f, in(d.mobAttack(z), 10));
        wear("zinc_gloves");
        // Zinc gloves cut magic, wither, cactus, berry bush and thorns damage by 30 percent, from
        // 10 to 7, but do not cut a melee hit.
        for (DamageSource s : List.of(d.magic(), d.source(DamageTypes.WITHER, null, null), d.source(DamageTypes.CACTUS, null, null), d.source(DamageTypes.SWEET_BERRY_BUSH, null, null), d.thorns(z)))
            assertEquals(7f, in(s, 10), 1e-5, s.toString());
        assertEquals(10f, in(d.mobAttack(z), 10));
        wear("titanium_gloves");
        // Titanium gloves take 10 percent off a melee mob hit.
        assertEquals(9f, in(d.mobAttack(z), 10), 1e-5);
        // Maps visor material to the expected arrow and explosion damage from 10. Both the
        // namespaced id and bare names occur, an unrecognised material gets the same 9.5 as
        // copper, and melee hits stay at 10.
        Map<String, Float> visor = new LinkedHashMap<>(Map.of("kordex:netherite", 7f, "osmium", 8f, "iron", 9f, "copper", 9.5f, "unknown", 9.5f));
        for (var e : visor.entrySet()) {
            wear(null);
            upgrade(EquipmentSlot.HEAD, Items.IRON_HELMET, ModDataComponents.VISOR, e.getKey());
            assertEquals(e.getValue(), in(d.arrow(null, null), 10), 1e-5, e.getKey());
            assertEquals(e.getValue(), in(d.explosion(null, null), 10), 1e-5, e.getKey());
            assertEquals(10f, in(d.mobAttack(z), 10));
        }
        wear(null);
        upgrade(EquipmentSlot.CHEST, Items.IRON_CHESTPLATE, ModDataComponents.PLACKART, "netherite");
        // With a netherite plackart, melee hits of 1 grant Resistance in about 20 percent of 1000
        // tries (±0.05), while 50 arrow hits owned by the zombie never do. Effects are cleared
        // before each hit so every run starts fresh.
        int procs = count(1000, () -> { p.removeAllEffects(); in(d.mobAttack(z), 1); }, () -> p.hasEffect(MobEffects.RESISTANCE));
        assertEquals(0, count(50, () -> { p.removeAllEffects(); in(d.arrow(null, z), 1); }, () -> p.hasEffect(MobEffects.RESISTANCE)));
        assertEquals(0.20, procs / 1000.0, 0.05);
        // Maps pauldron material to the damage sent back to the attacking zombie when the player
        // takes 4: 2.0 for netherite, 0.5 for zinc.
        for (String[] t : new String[][] {{"kordex:netherite", "2.0"}, {"zinc", "0.5"}}) {
            upgrade(EquipmentSlot.CHEST, Items.IRON_CHESTPLATE, ModDataComponents.PAULDRONS, t[0]);
            // Clearing the zombie's own invulnerability lets the returned damage reach its events
            // on the second pass.
            z.invulnerableTime = 0;
            in(d.mobAttack(z), 4);
            // The returned hit is recorded before the player's 4, because it is dealt before the
            // player's event reaches the lowest-priority listener.
            assertEquals(List.of(Float.parseFloat(t[1]), 4f), incoming, t[0]);
        }
        in(d.arrow(null, z), 4);
        // An arrow owned by the zombie is not sent back, so only the player's event is recorded.
        assertEquals(1, incoming.size());
        z.discard();
    }

    @Test
    void pauldronsOnBothPlayersReturnThornsOnce() {
        wear(null);
        upgrade(EquipmentSlot.CHEST, Items.IRON_CHESTPLATE, ModDataComponents.PAULDRONS, "zinc");
        // Alex wears netherite pauldrons and the player wears zinc; the player then hits Alex.
        ServerPlayer alex = new ServerPlayer(game.server, p.level(), UUID.randomUUID(), "Alex");
        ItemStack chest = new ItemStack(Items.IRON_CHESTPLATE);
        chest.set(ModDataComponents.PAULDRONS.get(), "kordex:netherite");
        alex.setItemSlot(EquipmentSlot.CHEST, chest);
        alex.setPos(p.getX() + 1, p.getY(), p.getZ());
        p.level().addFreshEntity(alex);
        p.setHealth(20);
        p.invulnerableTime = 0;
        incoming.clear();
        p.attack(alex);
        // There are exactly two events: Alex's returned 2 on the player, recorded first, then the
        // player's hit on Alex. The zinc pauldrons do not send the returned damage back again.
        assertEquals(2, incoming.size());
        assertEquals(2f, incoming.get(0));
        assertTrue(p.getHealth() < 20 && alex.getHealth() < 20);
        alex.discard();
    }

    @Test
    void attackerAndKnockbackGloveRules() {
        wear(null);
        // Stands the player next to where the zombie spawns so the attack reaches it.
        p.teleportTo(0.5, 64, -29.5);
        Zombie z = zombie(2);
        // base and push are the damage and horizontal knockback of a bare-handed hit, the
        // reference for every glove below.
        float base = hit(z);
        double push = h(z);
        wear("silver_gloves");
        // Silver gloves deal base × 1.35 and set 60 ticks of fire.
        assertEquals(base * 1.35f, hit(z), 1e-5);
        assertEquals(60, z.getRemainingFireTicks());
        wear("chromium_gloves");
        // Chromium gloves deal base × 1.15.
        assertEquals(base * 1.15f, hit(z), 1e-5);
        wear("tungsten_gloves");
        hit(z);
        // Tungsten gloves add a separate hit of 2, recorded before the normal hit, so a zombie at
        // 20 ends at 20 − base − 2.
        assertEquals(List.of(2f, base), dealt);
        assertEquals(20 - base - 2, z.getHealth(), 1e-5);
        wear("iron_gloves");
        hit(z);
        // Iron gloves multiply horizontal knockback by 1.5.
        assertEquals(push * 1.5, h(z), 1e-6);
        wear("lead_gloves");
        // Lead gloves apply both Slowness and Weakness after about 15 percent of hits (±0.04).
        // Diamond gloves produce a hit above 1.4 × base about 10 percent of the time (±0.035).
        int slowed = count(1000, () -> hit(z), () -> z.hasEffect(MobEffects.SLOWNESS) && z.hasEffect(MobEffects.WEAKNESS));
        wear("diamond_gloves");
        int crits = count(1000, () -> hit(z), () -> dealt.get(0) > base * 1.4f);
        assertEquals(0.15, slowed / 1000.0, 0.04);
        assertEquals(0.10, crits / 1000.0, 0.035);
        // Knockback taken from a 1-damage zombie hit: 0.4 bare, 0.28 with lead gloves (0.4 × 0.7),
        // and none with osmium.
        for (String[] t : new String[][] {{null, "0.4"}, {"lead_gloves", "0.28"}, {"osmium_gloves", "0"}}) {
            wear(t[0]);
            p.setDeltaMovement(0, 0, 0);
            in(p.damageSources().mobAttack(z), 1);
            assertEquals(Double.parseDouble(t[1]), h(p), 1e-6, t[0]);
        }
        z.discard();
    }

    @Test
    void fallItemUseAndSlowBlocks() {
        float[] lost = new float[3];
        List<Double> falls = new ArrayList<>();
        // Each fall appends its distance and then its damage multiplier, so fall i sits at indices
        // 2i and 2i+1.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingFallEvent.class, e -> { falls.add(e.getDistance()); falls.add((double) e.getDamageMultiplier()); });
        String[] sabatons = {null, "lead", "netherite"};
        for (int i = 0; i < 3; i++) {
            wear(null);
            if (sabatons[i] != null) upgrade(EquipmentSlot.FEET, Items.IRON_BOOTS, ModDataComponents.SABATONS, sabatons[i]);
            p.setHealth(20);
            p.teleportTo(-20.5, 77, -20.5);
            p.setDeltaMovement(0, 0, 0);
            // Ticks, up to 60, until the player stands on the ground at y 64 after starting 13
            // blocks up.
            for (int t = 0; t < 60 && !(p.onGround() && p.getY() == 64); t++) game.tick(1);
            lost[i] = 20 - p.getHealth();
        }
        for (int i = 0; i < 3; i++) {
            // Multipliers are 1, 0.85 and 0.4 for no sabatons, lead and netherite; health lost is
            // ceil((distance − 3) × multiplier).
            assertEquals(new double[] {1, 0.85, 0.4}[i], falls.get(2 * i + 1), 1e-6);
            assertEquals(Math.ceil((falls.get(2 * i) - 3) * falls.get(2 * i + 1)), lost[i], 1e-6);
        }
        p.setHealth(20);
        int[] left = new int[2];
        for (int i = 0; i < 2; i++) {
            wear(i == 0 ? null : "leather_gloves");
            p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            p.startUsingItem(InteractionHand.MAIN_HAND);
            game.tick(30);
            left[i] = p.getUseItemRemainingTicks();
            p.stopUsingItem();
        }
        // A bow's use runs 72000 ticks, so 30 ticks bare-handed leave 71970; leather gloves leave
        // 10 fewer over the same 30 ticks.
        assertEquals(72000 - 30, left[0]);
        assertEquals(10, left[0] - left[1]);
        var level = game.server.overworld();
        // Places four cobwebs in a row, and a soul sand block under the second track. The player
        // is pushed at 0.4 per tick through each, and the distance covered in one tick is kept,
        // rounded to four places.
        for (int x = 20; x < 24; x++) level.setBlockAndUpdate(new BlockPos(x, 64, -40), Blocks.COBWEB.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(30, 63, -40), Blocks.SOUL_SAND.defaultBlockState());
        Map<String, Double> web = new LinkedHashMap<>(), sand = new LinkedHashMap<>();
        for (String mat : new String[] {null, "zinc", "iron", "osmium", "kordex:netherite"}) {
            wear(null);
            if (mat != null) upgrade(EquipmentSlot.LEGS, Items.IRON_LEGGINGS, ModDataComponents.POLEYNS, mat);
            // Each pair is a start x, then 0 for the web track or 1 for the sand track.
            for (double[] at : new double[][] {{20.2, 0}, {30.2, 1}}) {
                p.teleportTo(at[0], 64, -39.5);
                p.setDeltaMovement(0, 0, 0);
                // One tick at rest inside the block comes before the measured tick with x speed
                // 0.4.
                game.tick(1);
                p.setDeltaMovement(0.4, 0, 0);
                game.tick(1);
                (at[1] == 0 ? web : sand).put(mat, Math.round((p.getX() - at[0]) * 1e4) / 1e4);
            }
        }
        // Web distance rises from 0.1 to 0.4 in steps of 0.075, and sand from 0.16 to 0.4 in steps
        // of 0.06, for none, zinc, iron, osmium and netherite poleyns; netherite reaches the full
        // 0.4.
        assertEquals(List.of(0.1, 0.175, 0.25, 0.325, 0.4), List.copyOf(web.values()));
        assertEquals(List.of(0.16, 0.22, 0.28, 0.34, 0.4), List.copyOf(sand.values()));
        // Removes the gear and the placed blocks, since the world and player carry over into later
        // cases.
        wear(null);
        for (int x = 20; x < 24; x++) level.setBlockAndUpdate(new BlockPos(x, 64, -40), Blocks.AIR.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(30, 63, -40), Blocks.STONE.defaultBlockState());
    }
}
