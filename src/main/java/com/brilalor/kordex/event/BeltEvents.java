/*
 * Lets a Totem of Undying stored in a player's belt tool slots save that player from death on the
 * server. The handler runs at high priority on the death event and scans the belt in slot order.
 * It consumes the first totem it finds, applies the revival health and effects, broadcasts the
 * totem animation and cancels the death. Deaths from sources tagged as bypassing invulnerability
 * are left to proceed.
 */
package com.brilalor.kordex.event;

import com.brilalor.kordex.entity.IKordexPlayer;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "kordex")
public class BeltEvents {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingDeath(LivingDeathEvent event) {
        // Both casts are required: the belt accessors come from IKordexPlayer, while the stat,
        // health and effect calls need ServerPlayer, so non-player entities return here.
        if (!(event.getEntity() instanceof IKordexPlayer kordexPlayer) || !(event.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Damage tagged as bypassing invulnerability is never prevented, even with a totem on the
        // belt.
        if (event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return;
        }

        NonNullList<ItemStack> beltSlots = kordexPlayer.kordex$getBeltToolSlots();
        for (int i = 0; i < beltSlots.size(); i++) {
            ItemStack stack = beltSlots.get(i);
            if (stack.is(Items.TOTEM_OF_UNDYING)) {
                // Consume the totem and send the belt to the client
                stack.shrink(1);
                // shrink already changed the stack in place, but the slot is still written back
                // through the setter so the change goes through the accessor; a stack of one totem
                // is stored emptied.
                kordexPlayer.kordex$setBeltToolSlot(i, stack);

                // Vanilla totem effects
                serverPlayer.awardStat(Stats.ITEM_USED.get(Items.TOTEM_OF_UNDYING));
                // Health is restored before the effects are cleared and re-added. The durations
                // are in ticks and amplifier 1 means level II: 900 ticks is 45 s of Regeneration
                // II, 100 is 5 s of Absorption II and 800 is 40 s of Fire Resistance.
                serverPlayer.setHealth(1.0F);
                serverPlayer.removeAllEffects();
                serverPlayer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                serverPlayer.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
                serverPlayer.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                
                // Broadcast the "resurrection" particle event (Byte 35)
                serverPlayer.level().broadcastEntityEvent(serverPlayer, (byte) 35);

                // Cancel the death event
                event.setCanceled(true);
                
                // Only use one totem at a time
                return;
            }
        }
    }
}
