/*
 * Gives every player extra persistent equipment: a two-entry armor list (belt, gloves), a
 * one-entry shield stash and four belt tool slots, each list created lazily on first access. On
 * the server, the armor and belt setters push sync payloads. Saving first swaps a stashed shield
 * back into the offhand, then writes the three lists under separate child keys; loading restores
 * them after vanilla's read. Each server tick compares the armor list with a copy kept from the
 * previous tick, moving BODY-group attribute modifiers when an entry changes, and then reapplies
 * the gloves' effects by item registry path.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.network.SyncBeltToolsPayload;
import com.brilalor.kordex.network.SyncCustomArmorPayload;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin implements IKordexPlayer {

    // stores whether the player's shield has been swapped to the offhand slot
    @Unique
    private boolean kordex$isShieldSwapped = false;

    // stores the items currently equipped in our custom armor and hand slots
    @Unique private NonNullList<ItemStack> kordex$customArmorSlots;
    /**
     * Index 0 is the shield stash that kordex$swapShieldAndOffhand exchanges with the vanilla
     * offhand.
     */
    @Unique private NonNullList<ItemStack> kordex$customHandSlots;
    /**
     * Four entries; unlike the armor list, changes are sent only to the owning player.
     */
    @Unique private NonNullList<ItemStack> kordex$beltToolSlots;

    // stores the previous state of custom slots to detect changes
    @Unique private NonNullList<ItemStack> kordex$lastCustomArmorSlots;

    @Override
    public boolean kordex$isShieldSwapped() {
        return this.kordex$isShieldSwapped;
    }

    @Override
    public void kordex$setShieldSwapped(boolean swapped) {
        this.kordex$isShieldSwapped = swapped;
    }

    /**
     * Exchanges the two stacks, so calling it twice restores the original layout; it never touches
     * the swapped flag, so callers must flip that themselves, as onAddAdditionalSaveData does.
     */
    @Override
    public void kordex$swapShieldAndOffhand() {
        ItemStack currentOffhand = ((Player) (Object) this).getOffhandItem();
        // Goes through the getter so the list exists even if nothing has been equipped yet.
        ItemStack storedShield = this.kordex$getCustomHandSlots().get(0);

        // put the stored shield in the vanilla offhand slot
        ((Player) (Object) this).setItemInHand(InteractionHand.OFF_HAND, storedShield);
        // stash the current offhand item in our custom shield slot
        this.kordex$setCustomHandSlot(0, currentOffhand);
    }

    // getters and setters for the player's custom armor slots (belt and gloves)
    @Override
    public NonNullList<ItemStack> kordex$getCustomArmorSlots() {
        // Mixin fields without an initializer start null, so every access must go through this
        // getter rather than the raw field.
        if (this.kordex$customArmorSlots == null) {
            // belt and gloves
            this.kordex$customArmorSlots = NonNullList.withSize(2, ItemStack.EMPTY);
        }
        return this.kordex$customArmorSlots;
    }

    @Override
    public void kordex$setCustomArmorSlot(int index, ItemStack stack) {
        NonNullList<ItemStack> slots = kordex$getCustomArmorSlots();
        // An out-of-range index is silently ignored, and null is stored as ItemStack.EMPTY.
        if (index >= 0 && index < slots.size()) {
            slots.set(index, stack != null ? stack : ItemStack.EMPTY);
            // sync to the player and everyone tracking them
            if (!((Player) (Object) this).level().isClientSide()) {
                // The ServerPlayer cast relies on the client-side check above. The whole list is
                // sent, not just the changed entry, with the entity id so that receivers know
                // which player it belongs to.
                PacketDistributor.sendToPlayersTrackingEntityAndSelf((ServerPlayer) (Object) this, new SyncCustomArmorPayload(((Player) (Object) this).getId(), slots));
            }
        }
    }

    // getters and setters for the player's custom hand slots (shield)
    @Override
    public NonNullList<ItemStack> kordex$getCustomHandSlots() {
        if (this.kordex$customHandSlots == null) {
            // shield
            this.kordex$customHandSlots = NonNullList.withSize(1, ItemStack.EMPTY);
        }
        return this.kordex$customHandSlots;
    }

    @Override
    public void kordex$setCustomHandSlot(int index, ItemStack stack) {
        NonNullList<ItemStack> slots = kordex$getCustomHandSlots();
        if (index >= 0 && index < slots.size()) {
            // No sync packet is sent here, unlike the armor and belt setters.
            slots.set(index, stack != null ? stack : ItemStack.EMPTY);
        }
    }

    // getters and setters for the player's belt tool slots
    @Override
    public NonNullList<ItemStack> kordex$getBeltToolSlots() {
        if (this.kordex$beltToolSlots == null) {
            // 4 belt tool slots
            this.kordex$beltToolSlots = NonNullList.withSize(4, ItemStack.EMPTY);
        }
        return this.kordex$beltToolSlots;
    }

    @Override
    public void kordex$setBeltToolSlot(int index, ItemStack stack) {
        NonNullList<ItemStack> slots = kordex$getBeltToolSlots();
        if (index >= 0 && index < slots.size()) {
            slots.set(index, stack != null ? stack : ItemStack.EMPTY);
            // sync to the owning client
            if (!((Player) (Object) this).level().isClientSide()) {
                // Goes only to this player, not to others tracking them.
                PacketDistributor.sendToPlayer((ServerPlayer) (Object) this, new SyncBeltToolsPayload(((Player) (Object) this).getId(), slots));
            }
        }
    }

    @Inject(method = "dropEquipment", at = @At("HEAD"))
    private void onDropEquipment(ServerLevel level, CallbackInfo ci) {
    }

    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    private void onAddAdditionalSaveData(ValueOutput output, CallbackInfo ci) {
        // swap back before saving to disk to keep the offhand item vanilla
        if (this.kordex$isShieldSwapped()) {
            // Saving while swapped puts the stashed shield back in the stash and the pre-swap item
            // back in the offhand. This also changes live state: the player stays unswapped after
            // the save.
            this.kordex$swapShieldAndOffhand();
            this.kordex$setShieldSwapped(false);
        }

        // save custom inventory slots to the player's save data
        ContainerHelper.saveAllItems(output.child("kordex_custom_armor"), this.kordex$getCustomArmorSlots());
        // Each list is written in full under its own child key; the swapped flag itself is never
        // saved.
        ContainerHelper.saveAllItems(output.child("kordex_custom_hands"), this.kordex$getCustomHandSlots());
        ContainerHelper.saveAllItems(output.child("kordex_belt_tools"), this.kordex$getBeltToolSlots());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void onReadAdditionalSaveData(ValueInput input, CallbackInfo ci) {
        // restore custom inventory slots from save data when the player loads in
        input.child("kordex_custom_armor").ifPresent(child -> ContainerHelper.loadAllItems(child, this.kordex$getCustomArmorSlots()));
        // A missing child leaves that list as it was, so data without these keys loads with empty
        // slots.
        input.child("kordex_custom_hands").ifPresent(child -> ContainerHelper.loadAllItems(child, this.kordex$getCustomHandSlots()));
        input.child("kordex_belt_tools").ifPresent(child -> ContainerHelper.loadAllItems(child, this.kordex$getBeltToolSlots()));
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // Modifier and effect handling runs only on the server.
        if (!player.level().isClientSide()) {
            // initialize our tracking list if it hasn't been set up yet
            if (this.kordex$lastCustomArmorSlots == null) {
                // Starts all-empty, so on the first tick any equipped item, including one just
                // loaded from save, counts as changed and gets its modifiers applied.
                this.kordex$lastCustomArmorSlots = NonNullList.withSize(2, ItemStack.EMPTY);
            }

            NonNullList<ItemStack> current = this.kordex$getCustomArmorSlots();

            // compare current slots against our tracking list to see which changed
            for (int i = 0; i < current.size(); i++) {
                ItemStack currentStack = current.get(i);
                // The tracking list holds copies, so in-place changes to a live stack, such as its
                // count, still show up as a mismatch here.
                ItemStack oldStack = this.kordex$lastCustomArmorSlots.get(i);

                // ItemStack.matches compares item, count and components, so any such difference
                // triggers a remove-then-apply.
                if (!ItemStack.matches(currentStack, oldStack)) {
                    // if the old stack had modifiers, reverse them
                    if (!oldStack.isEmpty()) {
                        // Only modifiers in the BODY slot group are handled; entries for other
                        // groups are ignored. Removal goes by modifier id.
                        oldStack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().forEach(entry -> {
                            if (entry.slot() == EquipmentSlotGroup.BODY) {
                                AttributeInstance attr = player.getAttributes().getInstance(entry.attribute());
                                if (attr != null) attr.removeModifier(entry.modifier().id());
                            }
                        });
                    }
                    // if the new stack has modifiers, apply them
                    if (!currentStack.isEmpty()) {
                        currentStack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().forEach(entry -> {
                            if (entry.slot() == EquipmentSlotGroup.BODY) {
                                AttributeInstance attr = player.getAttributes().getInstance(entry.attribute());
                                // Skips ids already present, so the same modifier is never added
                                // twice. Transient modifiers are not saved with the attributes,
                                // which is why the empty tracking list reapplying them after load
                                // matters.
                                if (attr != null && !attr.hasModifier(entry.modifier().id())) {
                                    attr.addTransientModifier(entry.modifier());
                                }
                            }
                        });
                    }
                    // update the tracking list for the next tick
                    this.kordex$lastCustomArmorSlots.set(i, currentStack.copy());
                }
            }

            // apply gloves effects every tick based on current active stack
            ItemStack gloves = current.get(1);
            // Index 1 is the gloves entry; the switch below runs every server tick regardless of
            // whether the slot changed.
            if (!gloves.isEmpty()) {
                // Matching uses the registry path alone, so an item with this path under any
                // namespace counts.
                String path = BuiltInRegistries.ITEM.getKey(gloves.getItem()).getPath();
                if (path.equals("copper_gloves") && player.level().isRaining()) {
                    // 210 ticks is 10.5 s at 20 ticks/s. Refreshing every tick keeps the effect
                    // going while the condition holds, and it lingers up to 10.5 s after the
                    // gloves come off or the rain stops. Amplifier 1 means Haste II; the flags are
                    // not ambient, no particles, icon shown.
                    player.addEffect(new MobEffectInstance(MobEffects.HASTE, 210, 1, false, false, true));
                    player.addEffect(new MobEffectInstance(MobEffects.SPEED, 210, 0, false, false, true));
                } else if (path.equals("netherite_gloves")) {
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 210, 0, false, false, true));
                } else if (path.equals("aluminum_gloves")) {
                    player.addEffect(new MobEffectInstance(MobEffects.SPEED, 210, 0, false, false, true));
                } else if (path.equals("platinum_gloves")) {
                    player.addEffect(new MobEffectInstance(MobEffects.LUCK, 210, 0, false, false, true));
                    // Example: with max health 20, Resistance is added at 8 health or less.
                    if (player.getHealth() <= player.getMaxHealth() * 0.4f) {
                        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 210, 0, false, false, true));
                    }
                } else if (path.equals("cobalt_gloves")) {
                    // Amplifier 0 gives Haste I, a level lower than copper gloves give in rain.
                    player.addEffect(new MobEffectInstance(MobEffects.HASTE, 210, 0, false, false, true));
                } else if (path.equals("osmium_gloves")) {
                    player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 210, 0, false, false, true));
                    // Osmium gloves stack Strength and Resistance unconditionally, while platinum
                    // gloves grant Resistance only at low health.
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 210, 0, false, false, true));
                }
            }
        }
    }
}
