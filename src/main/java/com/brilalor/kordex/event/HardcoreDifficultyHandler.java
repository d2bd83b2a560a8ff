/*
 * When a hostile mob finishes spawning on the server, it always gets a flat attack bonus, then one
 * of two treatments. Zombies, skeletons and piglin types receive random, possibly enchanted gear,
 * while other hostiles have their health and damage scaled. onMobSpawn picks the branch, and
 * equipBipedalMob chooses gear by concrete type, drawing items from the weighted tables in
 * getRandomWeapon and getRandomArmor. Each piece then goes through enchantItem, which enchants it
 * half the time. Every equipped piece gets a 1% drop chance.
 */
package com.brilalor.kordex.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber
public class HardcoreDifficultyHandler {

    /**
     * The fixed identifiers mark these modifiers as this handler's own. The flat and the
     * multiplied damage bonus use separate ids so both can sit on ATTACK_DAMAGE at once.
     */
    private static final Identifier DAMAGE_MODIFIER_ID = Identifier.fromNamespaceAndPath("kordex", "hardcore_damage_boost");
    private static final Identifier HEALTH_MODIFIER_ID = Identifier.fromNamespaceAndPath("kordex", "hardcore_health_boost");
    private static final Identifier DAMAGE_MULTI_MODIFIER_ID = Identifier.fromNamespaceAndPath("kordex", "hardcore_damage_multi");

    @SubscribeEvent
    public static void onMobSpawn(FinalizeSpawnEvent event) {
        // Attributes and equipment are only changed on the logical server.
        if (event.getLevel().isClientSide()) return;

        // Only apply to monsters
        if (event.getEntity() instanceof Enemy) {
            Mob mob = event.getEntity();
            RandomSource random = mob.getRandom();

            // 1. Always buff base attack damage (+3 flat)
            if (mob.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                // The flat +3 is applied to every hostile that has the attribute, before the biped
                // split below.
                mob.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(new AttributeModifier(
                        DAMAGE_MODIFIER_ID, 3.0, AttributeModifier.Operation.ADD_VALUE));
            }

            // 2. Specialized Equipment based on Mob Type
            boolean biped = (mob instanceof Zombie
                    || mob instanceof AbstractSkeleton
                    || mob instanceof Piglin
                    || mob instanceof PiglinBrute);

            // Non-bipeds are scaled up instead of equipped, and bipeds get gear but no health
            // increase.
            if (!biped) {
                // Other hostiles get 25% more health
                if (mob.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
                    mob.getAttribute(Attributes.MAX_HEALTH).addPermanentModifier(new AttributeModifier(
                            HEALTH_MODIFIER_ID, 0.25, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
                    // Raising max health does not raise current health, so the mob is refilled.
                    // For example, a base of 20 becomes 25 max, and the mob starts at 25.
                    mob.setHealth(mob.getMaxHealth());
                }
                // ...and 50% more base attack damage
                if (mob.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                    // ADD_MULTIPLIED_BASE scales the base after ADD_VALUE bonuses are added. For
                    // example, a base of 2 becomes (2 + 3) × 1.5 = 7.5.
                    mob.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(new AttributeModifier(
                            DAMAGE_MULTI_MODIFIER_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
                }
            } else {
                equipBipedalMob(mob, random, event.getLevel().registryAccess());
            }
        }
    }

    /**
     * The first roll picks a tier from cumulative thresholds 40/75/95, and a coin flip then picks
     * sword or axe. Each item therefore gets half its tier's share; the iron axe, for example, has
     * a 17.5% chance.
     */
    private static Item getRandomWeapon(RandomSource random) {
        int roll = random.nextInt(100);
        if (roll < 40) return random.nextBoolean() ? Items.STONE_SWORD : Items.STONE_AXE; // 40% Stone
        if (roll < 75) return random.nextBoolean() ? Items.IRON_SWORD : Items.IRON_AXE;   // 35% Iron
        if (roll < 95) return random.nextBoolean() ? Items.GOLDEN_SWORD : Items.GOLDEN_AXE; // 20% Gold
        return random.nextBoolean() ? Items.DIAMOND_SWORD : Items.DIAMOND_AXE;             // 5% Diamond
    }

    /**
     * Same cumulative scheme with thresholds 40/65/85/97. Any slot other than HEAD, CHEST or LEGS
     * reaches default and yields boots, so callers pass only the four armor slots.
     */
    private static Item getRandomArmor(EquipmentSlot slot, RandomSource random) {
        int roll = random.nextInt(100);
        if (roll < 40) return switch (slot) { // 40% Leather
            case HEAD -> Items.LEATHER_HELMET;
            case CHEST -> Items.LEATHER_CHESTPLATE;
            case LEGS -> Items.LEATHER_LEGGINGS;
            default -> Items.LEATHER_BOOTS;
        };
        if (roll < 65) return switch (slot) { // 25% Chainmail
            case HEAD -> Items.CHAINMAIL_HELMET;
            case CHEST -> Items.CHAINMAIL_CHESTPLATE;
            case LEGS -> Items.CHAINMAIL_LEGGINGS;
            default -> Items.CHAINMAIL_BOOTS;
        };
        if (roll < 85) return switch (slot) { // 20% Gold
            case HEAD -> Items.GOLDEN_HELMET;
            case CHEST -> Items.GOLDEN_CHESTPLATE;
            case LEGS -> Items.GOLDEN_LEGGINGS;
            default -> Items.GOLDEN_BOOTS;
        };
        if (roll < 97) return switch (slot) { // 12% Iron
            case HEAD -> Items.IRON_HELMET;
            case CHEST -> Items.IRON_CHESTPLATE;
            case LEGS -> Items.IRON_LEGGINGS;
            default -> Items.IRON_BOOTS;
        };
        // 3% Diamond
        return switch (slot) {
            case HEAD -> Items.DIAMOND_HELMET;
            case CHEST -> Items.DIAMOND_CHESTPLATE;
            case LEGS -> Items.DIAMOND_LEGGINGS;
            default -> Items.DIAMOND_BOOTS;
        };
    }

    /**
     * WitherSkeleton is tested before AbstractSkeleton so it gets the sword and not the bow
     * branch. A mob matching none of the branches is left unequipped.
     */
    private static void equipBipedalMob(Mob mob, RandomSource random, RegistryAccess registryAccess) {
        if (mob instanceof Zombie) {
            ItemStack weapon = new ItemStack(getRandomWeapon(random));
            enchantItem(weapon, random, registryAccess);
            mob.setItemSlot(EquipmentSlot.MAINHAND, weapon);
            // A 1% drop chance keeps the generated gear from routinely dropping as loot.
            mob.setDropChance(EquipmentSlot.MAINHAND, 0.01f);
            equipRandomArmor(mob, random, registryAccess, 0.6f);
        } else if (mob instanceof WitherSkeleton) {
            // Wither skeletons get a guaranteed iron sword
            ItemStack weapon = new ItemStack(Items.IRON_SWORD);
            enchantItem(weapon, random, registryAccess);
            mob.setItemSlot(EquipmentSlot.MAINHAND, weapon);
            mob.setDropChance(EquipmentSlot.MAINHAND, 0.01f);
            equipRandomArmor(mob, random, registryAccess, 0.5f);
        } else if (mob instanceof AbstractSkeleton) {
            ItemStack bow = new ItemStack(Items.BOW);
            // Bows use a level of 10 to 19 instead of the default 5 to 30, and they are still
            // subject to enchantItem's 50% roll.
            enchantItem(bow, random, registryAccess, 10 + random.nextInt(10)); // Higher enchant level for skeleton bows
            mob.setItemSlot(EquipmentSlot.MAINHAND, bow);
            mob.setDropChance(EquipmentSlot.MAINHAND, 0.01f);
            equipRandomArmor(mob, random, registryAccess, 0.5f);
        } else if (mob instanceof PiglinBrute) {
            ItemStack chest = new ItemStack(Items.GOLDEN_CHESTPLATE);
            // Brutes always get a chestplate with Protection I, with no random roll, and no other
            // slots are touched.
            chest.enchant(registryAccess.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PROTECTION), 1);
            mob.setItemSlot(EquipmentSlot.CHEST, chest);
            mob.setDropChance(EquipmentSlot.CHEST, 0.01f);
        } else if (mob instanceof Piglin) {
            // Pick 2-4 random armor pieces for Piglins
            List<EquipmentSlot> slots = new ArrayList<>(Arrays.asList(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET));
            // The shuffle uses the Collections default random source, not the mob's RandomSource.
            Collections.shuffle(slots);
            // count is 2 to 4. Taking the first count entries of the shuffled list gives distinct
            // slots, so no slot is equipped twice.
            int count = 2 + random.nextInt(3);
            for (int i = 0; i < count; i++) {
                EquipmentSlot slot = slots.get(i);
                ItemStack armor = new ItemStack(getRandomArmor(slot, random));
                enchantItem(armor, random, registryAccess);
                mob.setItemSlot(slot, armor);
                mob.setDropChance(slot, 0.01f);
            }
        }
    }

    /**
     * Each of the four slots is rolled independently. At a chance of 0.6, a zombie averages 2.4
     * pieces and gets a full set about 13% of the time (0.6^4).
     */
    private static void equipRandomArmor(Mob mob, RandomSource random, RegistryAccess registryAccess, float chance) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (random.nextFloat() < chance) {
                ItemStack armor = new ItemStack(getRandomArmor(slot, random));
                enchantItem(armor, random, registryAccess);
                mob.setItemSlot(slot, armor);
                mob.setDropChance(slot, 0.01f);
            }
        }
    }

    private static void enchantItem(ItemStack stack, RandomSource random, RegistryAccess registryAccess) {
        // nextInt(26) returns 0 to 25, so the level falls between 5 and 30.
        enchantItem(stack, random, registryAccess, 5 + random.nextInt(26)); // Enchant level range: 5 - 30
    }

    private static void enchantItem(ItemStack stack, RandomSource random, RegistryAccess registryAccess, int level) {
        // Only half of the items get the enchantment call; the rest stay plain at the chosen
        // level.
        if (random.nextFloat() < 0.5f) { // 50% chance for any enchantment
            EnchantmentHelper.enchantItem(
                    random, 
                    stack, 
                    level, 
                    registryAccess,
                    Optional.empty()
            );
        }
    }
}
