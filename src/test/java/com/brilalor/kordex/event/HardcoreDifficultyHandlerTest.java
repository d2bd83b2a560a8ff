/*
 * Checks how mobs are strengthened and equipped when they spawn. Attack damage and health are
 * raised on the server only, and mobs get weapons and armor by kind, each carrying a 0.01 drop
 * chance. Random gear follows fixed proportions that the tests sample over many spawns. spawn
 * places a mob in the overworld at a given x through EntityType.spawn. armorCount counts worn
 * armor pieces and asserts the drop chance of each one it counts.
 */
package com.brilalor.kordex.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.junit.jupiter.api.Test;

class HardcoreDifficultyHandlerTest {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private static <T extends Mob> T spawn(EntityType<T> type, int x) throws Exception {
        return type.spawn(Main.start().server.overworld(), new BlockPos(x, 64, 30), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    private static int armorCount(Mob mob) {
        int n = 0;
        // Only filled slots are checked for the 0.01 drop chance, so a mob with no armor passes
        // with a count of 0.
        for (EquipmentSlot s : ARMOR) if (!mob.getItemBySlot(s).isEmpty()) { n++; assertEquals(0.01f, mob.getDropChance(s)); }
        return n;
    }

    @Test
    void spiderSpawnedIntoTheLevelIsBuffedOnTheServerOnly() throws Exception {
        Main game = Main.start();
        Mob spider = spawn(EntityType.SPIDER, 30);
        // 2 + 3 + 0.5 x 2: the multiplier scales the base value only.
        assertEquals(6.0, spider.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(20.0f, spider.getMaxHealth());
        assertEquals(20.0f, spider.getHealth());
        assertTrue(spider.getMainHandItem().isEmpty());
        game.tick(1);
        // After one tick, the client's copy is expected to keep the unbuffed 2.0 attack and 16 max
        // health.
        LivingEntity copy = (LivingEntity) game.client.level.getEntity(spider.getId());
        assertEquals(2.0, copy.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(16.0f, copy.getMaxHealth());
        spider.discard();
    }

    @Test
    void eachMobKindGetsItsOwnGear() throws Exception {
        Map<String, Integer> tiers = new HashMap<>();
        // A thousand zombies give enough samples for the tier tolerances below. armor totals the
        // filled slots, out of 4 per zombie.
        int armor = 0, n = 1000;
        for (int i = 0; i < n; i++) {
            Mob zombie = spawn(EntityType.ZOMBIE, 32);
            assertEquals(6.0, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertEquals(20.0f, zombie.getMaxHealth());
            String weapon = BuiltInRegistries.ITEM.getKey(zombie.getMainHandItem().getItem()).getPath();
            assertTrue(weapon.matches("(stone|iron|golden|diamond)_(sword|axe)"), weapon);
            assertEquals(0.01f, zombie.getDropChance(EquipmentSlot.MAINHAND));
            // The tier is the text before the first underscore, so golden_axe counts toward
            // golden.
            tiers.merge(weapon.substring(0, weapon.indexOf('_')), 1, Integer::sum);
            armor += armorCount(zombie);
            zombie.discard();
        }
        assertEquals(0.40, tiers.get("stone") / (double) n, 0.07);
        assertEquals(0.35, tiers.get("iron") / (double) n, 0.07);
        assertEquals(0.20, tiers.get("golden") / (double) n, 0.06);
        // getOrDefault covers a run with no diamond weapon at all, which a 5% share allows.
        assertEquals(0.05, tiers.getOrDefault("diamond", 0) / (double) n, 0.035);
        // Roughly 60% of the 4000 armor slots are expected to be filled.
        assertEquals(0.60, armor / (4.0 * n), 0.05);

        var unbreaking = BuiltInRegistries.<net.minecraft.world.item.enchantment.Enchantment>byKey(Registries.ENCHANTMENT).getOrThrow(Enchantments.UNBREAKING);
        int enchanted = 0, second = 0;
        for (int i = 0; i < 60; i++) {
            Mob skeleton = spawn(EntityType.SKELETON, 34);
            assertTrue(skeleton.getMainHandItem().is(Items.BOW));
            assertEquals(20.0f, skeleton.getMaxHealth());
            ItemEnchantments e = skeleton.getMainHandItem().getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            if (!e.isEmpty()) enchanted++;
            assertTrue(e.getLevel(unbreaking) <= 2);
            if (e.getLevel(unbreaking) == 2) second++;
            skeleton.discard();
        }
        // Of 60 bows, between 16 and 44 must be enchanted, with Unbreaking never above II and at
        // least one at II.
        assertTrue(enchanted > 15 && enchanted < 45 && second > 0);

        Mob wither = spawn(EntityType.WITHER_SKELETON, 36);
        assertTrue(wither.getMainHandItem().is(Items.IRON_SWORD));
        Mob brute = spawn(EntityType.PIGLIN_BRUTE, 38);
        ItemStack chest = brute.getItemBySlot(EquipmentSlot.CHEST);
        assertTrue(chest.is(Items.GOLDEN_CHESTPLATE));
        assertEquals(1, chest.get(DataComponents.ENCHANTMENTS).getLevel(BuiltInRegistries.<net.minecraft.world.item.enchantment.Enchantment>byKey(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION)));
        assertEquals(1, armorCount(brute));
        assertEquals(10.0, brute.getAttributeValue(Attributes.ATTACK_DAMAGE));
        Set<Integer> piglinPieces = new TreeSet<>();
        for (int i = 0; i < 30; i++) {
            Mob piglin = spawn(EntityType.PIGLIN, 40);
            piglinPieces.add(armorCount(piglin));
            assertTrue(piglin.getMainHandItem().isEmpty());
            piglin.discard();
        }
        // Across thirty piglins, the armor counts must be exactly 2, 3 and 4, and no piglin holds
        // a weapon.
        assertEquals(Set.of(2, 3, 4), piglinPieces);
        Mob cow = spawn(EntityType.COW, 42);
        // A cow keeps 10 max health and gets no gear.
        assertEquals(10.0f, cow.getMaxHealth());
        assertEquals(0, armorCount(cow));
        assertTrue(cow.getMainHandItem().isEmpty());
        wither.discard(); brute.discard(); cow.discard();
    }

    @Test
    void monsterWithoutAttackAttributeOnlyGainsHealth() throws Exception {
        Mob ghast = spawn(EntityType.GHAST, 44);
        assertFalse(ghast.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE));
        assertEquals(12.5f, ghast.getMaxHealth());
        assertEquals(12.5f, ghast.getHealth());
        // A ghast has no attack attribute, so it only gains a max health modifier with id
        // kordex:hardcore_health_boost. That brings it to 12.5, and it spawns at full health.
        assertTrue(ghast.getAttribute(Attributes.MAX_HEALTH).hasModifier(Identifier.fromNamespaceAndPath("kordex", "hardcore_health_boost")));
        ghast.discard();
    }
}
