package com.brilalor.kordex.event;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.entity.IKordexPlayer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

@EventBusSubscriber(modid = "kordex")
public class KordexAbilitiesHandler {

    private static String getGloveType(Player player) {
        if (player instanceof IKordexPlayer kordexPlayer) {
            // Index 1 of the custom armor slots holds the gloves.
            ItemStack gloves = kordexPlayer.kordex$getCustomArmorSlots().get(1);
            if (!gloves.isEmpty()) {
                // Gloves are matched by registry path only, so any namespace with the same path
                // counts.
                return BuiltInRegistries.ITEM.getKey(gloves.getItem()).getPath();
            }
        }
        // An empty string makes every glove equals() check fail for players without gloves or
        // without the interface.
        return "";
    }

    // 1. Incoming Damage Reductions
    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Only one glove can match, but helmet reductions multiply on top. For example, a
        // 10-damage projectile with chainmail gloves and a tier 4 visor becomes 10 × 0.85 × 0.70 =
        // 5.95.
        if (event.getEntity() instanceof Player player) {
            String glove = getGloveType(player);
            
            // --- Gloves Abilities ---
            // Chainmail: Projectile resistance (15%)
            if (glove.equals("chainmail_gloves") && event.getSource().is(DamageTypeTags.IS_PROJECTILE)) {
                event.setAmount(event.getAmount() * 0.85f);
            }
            // Zinc: Magic & Thorns resistance (30%)
            if (glove.equals("zinc_gloves") && (event.getSource().is(DamageTypeTags.WITCH_RESISTANT_TO) || 
                event.getSource().is(DamageTypeTags.BYPASSES_ARMOR) || 
                event.getSource().is(DamageTypes.CACTUS) ||
                event.getSource().is(DamageTypes.SWEET_BERRY_BUSH) ||
                event.getSource().is(DamageTypes.MAGIC) ||
                event.getSource().is(DamageTypes.WITHER))) {
                event.setAmount(event.getAmount() * 0.70f);
            }
            // Nickel: Damage shaving (25% chance to reduce by 2)
            if (glove.equals("nickel_gloves") && player.getRandom().nextFloat() < 0.25f) {
                // The floor also raises hits below 0.5, so 0.3 becomes 0.5.
                event.setAmount(Math.max(0.5f, event.getAmount() - 2.0f)); // Reduces by 1 heart, down to at least 0.5 damage
            }
            // Titanium: flat damage reduction (10%)
            if (glove.equals("titanium_gloves")) {
                event.setAmount(event.getAmount() * 0.9f);
            }

            // --- Helmet Abilities ---
            // Visor: Projectile and Explosion resistance
            String visorMat = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.HEAD, ModDataComponents.VISOR);
            // A null material means the upgrade is absent.
            if (visorMat != null) {
                if (event.getSource().is(DamageTypeTags.IS_PROJECTILE) || event.getSource().is(DamageTypeTags.IS_EXPLOSION)) {
                    int tier = UpgradeMaterialHelper.getMaterialTier(visorMat);
                    // Tiers 4/3/2 map to 30/20/10%. Any other tier, including unknown ones, gets
                    // 5%.
                    float reduction = tier == 4 ? 0.30f : (tier == 3 ? 0.20f : (tier == 2 ? 0.10f : 0.05f));
                    event.setAmount(event.getAmount() * (1.0f - reduction));
                }
            }

            // --- Chestplate Abilities ---
            // Plackart: tier-based chance to gain brief Resistance against non-projectile hits
            String plackMat = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.CHEST, ModDataComponents.PLACKART);
            if (plackMat != null && !event.getSource().is(DamageTypeTags.IS_PROJECTILE) && !event.getSource().is(DamageTypeTags.BYPASSES_ARMOR)) {
                int tier = UpgradeMaterialHelper.getMaterialTier(plackMat);
                float procChance = tier == 4 ? 0.20f : (tier == 3 ? 0.15f : (tier == 2 ? 0.10f : 0.05f));
                
                if (player.getRandom().nextFloat() < procChance) {
                    // This gives 40 ticks (2 s) of Resistance I.
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 40, 0));
                }
            }

            // Pauldrons: Returns damage to attacker
            String paulMat = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.CHEST, ModDataComponents.PAULDRONS);
            // The returned damage is fixed by tier and ignores the incoming amount. It uses a
            // thorns source attributed to the player; incoming thorns is not returned.
            if (paulMat != null && event.getSource().getEntity() instanceof LivingEntity attacker && !event.getSource().is(DamageTypeTags.IS_PROJECTILE) && !event.getSource().is(DamageTypes.THORNS)) {
                int tier = UpgradeMaterialHelper.getMaterialTier(paulMat);
                float returnDmg = tier == 4 ? 2.0f : (tier == 3 ? 1.5f : (tier == 2 ? 1.0f : 0.5f));
                attacker.hurt(player.damageSources().thorns(player), returnDmg);
            }
        }
    }

    // 2. Fall Damage Modifiers (Sabatons)
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            String sabMat = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.FEET, ModDataComponents.SABATONS);
            if (sabMat != null) {
                int tier = UpgradeMaterialHelper.getMaterialTier(sabMat);
                // The multiplier compounds with other listeners. At tier 4 a 10-damage fall
                // becomes 4.
                float fallReduction = tier == 4 ? 0.60f : (tier == 3 ? 0.40f : (tier == 2 ? 0.25f : 0.15f));
                event.setDamageMultiplier(event.getDamageMultiplier() * (1.0f - fallReduction));
            }
        }
    }

    // 3. Attack Modifiers (Gloves)
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        if (event.getSource().getEntity() instanceof Player player) {
            String glove = getGloveType(player);
            
            // Silver: Deals extra 35% damage to Undead
            if (glove.equals("silver_gloves") && event.getEntity().isInvertedHealAndHarm()) {
                event.setNewDamage(event.getNewDamage() * 1.35f);
                // Sets the target on fire for 3 seconds
                event.getEntity().igniteForSeconds(3.0f);
            }

            // Chromium: 15% extra damage
            if (glove.equals("chromium_gloves")) {
                event.setNewDamage(event.getNewDamage() * 1.15f);
            }
        }
    }

    // Post damage actions
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof Player player) {
            String glove = getGloveType(player);
            
            // Lead: Slowdown + Weakness on hit (15% chance)
            if (glove.equals("lead_gloves") && player.getRandom().nextFloat() < 0.15f) {
                event.getEntity().addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1));
                event.getEntity().addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 0));
            }

            // Tungsten: Hits deal 2 extra damage to the target
            if (glove.equals("tungsten_gloves")) {
                // generic() carries no attacker, so this extra hit does not re-enter the player
                // branch of this handler. The hit itself has just started the hurt cooldown, which
                // would cut the echo to 2 minus that hit, so the cooldown is cleared first.
                event.getEntity().invulnerableTime = 0;
                event.getEntity().hurt(player.damageSources().generic(), 2.0f); // Damage echo
            }
        }
    }

    // 4. Knockback Modifiers
    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        // Attacker modifiers (Iron Gloves: 50% increased knockback)
        if (event.getEntity().getLastHurtByMob() instanceof Player attacker) {
            String glove = getGloveType(attacker);
            if (glove.equals("iron_gloves")) {
                event.setStrength(event.getStrength() * 1.5f);
            }
        }

        // Receiver modifiers (Lead Gloves: 30% knockback resistance / Osmium: Immunity)
        if (event.getEntity() instanceof Player receiver) {
            String receiverGlove = getGloveType(receiver);
            // Lead scales knockback and osmium cancels it. A player wears only one glove, so the
            // two never combine.
            if (receiverGlove.equals("lead_gloves")) {
                event.setStrength(event.getStrength() * 0.7f);
            } else if (receiverGlove.equals("osmium_gloves")) {
                event.setCanceled(true);
            }
        }
    }

    // 5. Enhanced Critical Hit Trigger (Diamond Gloves)
    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        if (event.getEntity() == null) return;
        String glove = getGloveType(event.getEntity());
        // This only upgrades hits vanilla would not crit, and it sets the multiplier to 1.5
        // outright.
        if (glove.equals("diamond_gloves") && !event.isVanillaCritical()) {
            // Auto Crit (10% chance)
            if (event.getEntity().getRandom().nextFloat() < 0.10f) {
                event.setCriticalHit(true);
                event.setDamageMultiplier(1.5f);
            }
        }
    }

    // 6. Speed/Usage Modifiers (Leather Gloves)
    @SubscribeEvent
    public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        if (event.getEntity() instanceof Player player) {
            String glove = getGloveType(player);
            if (glove.equals("leather_gloves")) {
                // Reduce duration of item use (bow pulling time, potion drinking time, or shield blocking time)
                if (player.tickCount % 3 == 0) {
                    // The guard keeps this handler from pushing the duration to zero.
                    if (event.getDuration() > 1) {
                        event.setDuration(event.getDuration() - 1);
                    }
                }
            }
        }
    }

}
