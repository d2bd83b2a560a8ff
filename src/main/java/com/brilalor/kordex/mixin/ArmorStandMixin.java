/*
 * Adds a belt list of one stack and a custom armor list of two stacks to armor stands, both
 * created lazily and filled with empty stacks. The glove setter writes index 0 of the armor list,
 * and the belt setter writes index 0 of the belt list. Only those two entries are saved, as
 * registry-aware NBT under one compound key, and they are read back through the same setters.
 * Every armor stand also reports its arms as shown.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.entity.IKordexArmorStand;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArmorStand.class)
public class ArmorStandMixin implements IKordexArmorStand {

    /**
     * Holds two stacks; only index 0, the glove, is saved and loaded.
     */
    @Unique
    private NonNullList<ItemStack> kordex$customArmorSlots;

    /**
     * Holds one stack; index 0 is the belt.
     */
    @Unique
    private NonNullList<ItemStack> kordex$customBeltSlots;

    @Override
    public void kordex$setGlove(ItemStack stack) { this.kordex$getCustomArmorSlots().set(0, stack); }

    @Override
    public void kordex$setBelt(ItemStack stack) { this.kordex$getCustomBeltSlots().set(0, stack); }

    @Override
    public NonNullList<ItemStack> kordex$getCustomBeltSlots() {
        // Lazy creation means the getters never return null; the list has a fixed size, so an
        // index outside it throws.
        if (kordex$customBeltSlots == null) kordex$customBeltSlots = NonNullList.withSize(1, ItemStack.EMPTY);
        return kordex$customBeltSlots;
    }

    @Override
    public NonNullList<ItemStack> kordex$getCustomArmorSlots() {
        if (kordex$customArmorSlots == null) kordex$customArmorSlots = NonNullList.withSize(2, ItemStack.EMPTY);
        return kordex$customArmorSlots;
    }

    @Override
    public void kordex$setCustomArmorSlot(int slot, ItemStack stack) { this.kordex$getCustomArmorSlots().set(slot, stack); }

    @Override
    public void kordex$setCustomBeltSlot(int slot, ItemStack stack) { this.kordex$getCustomBeltSlots().set(slot, stack); }

    @Inject(method = "showArms", at = @At("HEAD"), cancellable = true)
    private void onShowArms(CallbackInfoReturnable<Boolean> cir) {
        // Forces arms visible for every armor stand, whatever flag it has stored.
        cir.setReturnValue(true);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void onAddAdditionalSaveData(ValueOutput output, CallbackInfo ci) {
        // Registry-aware ops are needed so item data that refers to registries can be encoded.
        RegistryAccess registries = ((ArmorStand)(Object)this).registryAccess();
        CompoundTag tag = new CompoundTag();
        
        ItemStack belt = this.kordex$getCustomBeltSlots().get(0);
        // Empty stacks are skipped, so a missing key means an empty slot on load.
        if (!belt.isEmpty()) {
            tag.put("Belt", ItemStack.OPTIONAL_CODEC.encodeStart(RegistryOps.create(NbtOps.INSTANCE, registries), belt).getOrThrow());
        }

        ItemStack glove = this.kordex$getCustomArmorSlots().get(0);
        if (!glove.isEmpty()) {
            tag.put("Glove", ItemStack.OPTIONAL_CODEC.encodeStart(RegistryOps.create(NbtOps.INSTANCE, registries), glove).getOrThrow());
        }

        // The compound is stored even when it is empty.
        output.store("KordexArmorStandDataRaw", CompoundTag.CODEC, tag);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void onReadAdditionalSaveData(ValueInput input, CallbackInfo ci) {
        RegistryAccess registries = ((ArmorStand)(Object)this).registryAccess();
        // With no stored compound nothing is read, and the lists keep their current contents; a
        // stack that fails to decode throws from getOrThrow.
        CompoundTag tag = input.read("KordexArmorStandDataRaw", CompoundTag.CODEC).orElse(null);
        if (tag != null) {
            if (tag.contains("Belt")) {
                this.kordex$setBelt(ItemStack.OPTIONAL_CODEC.parse(RegistryOps.create(NbtOps.INSTANCE, registries), tag.get("Belt")).getOrThrow());
            }
            if (tag.contains("Glove")) {
                this.kordex$setGlove(ItemStack.OPTIONAL_CODEC.parse(RegistryOps.create(NbtOps.INSTANCE, registries), tag.get("Glove")).getOrThrow());
            }
        }
    }
}
