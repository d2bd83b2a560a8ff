/*
 * Adds seven slots backed by the player's own item lists to the Curios menu: four belt tool slots,
 * belt, gloves and a shield-or-totem slot. It also moves them to sit right after the first 36
 * slots. It finds the owning player through any slot backed by an Inventory and wraps each player
 * list in a KordexListContainer, whose second callback writes the entries back through the
 * player's setters. The slot list and the menu's two sync lists are reordered together, so
 * index-based syncing still pairs each slot with its stack. Shift-clicking a belt or glove item
 * equips it straight into a free accessory slot.
 */
package com.brilalor.kordex.mixin.compat.curios;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.GloveItem;
import com.brilalor.kordex.mixin.AbstractContainerMenuAccessor;
import com.brilalor.kordex.mixin.AbstractContainerMenuInvoker;
import com.brilalor.kordex.mixin.SlotAccessor;
import com.brilalor.kordex.ui.container.KordexListContainer;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;
import com.brilalor.kordex.ui.slot.KordexBeltToolSlot;

import java.util.ArrayList;

import net.minecraft.core.NonNullList;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "top.theillusivec4.curios.common.inventory.container.CuriosMenu")
public class CuriosMenuMixin {

    /**
     * Runs after both the constructor and resetSlots. The check below keeps a later call from
     * adding a second set of slots.
     */
    @Inject(method = {"<init>", "resetSlots"}, at = @At("TAIL"))
    private void onInitOrSetPage(CallbackInfo ci) {
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        // An empty slot list gives no Inventory slot to find the player from.
        if (menu.slots.size() <= 0) return;
        
        Player player = null;
        // The first slot whose container is an Inventory supplies the player. Without such a slot,
        // or if the player is not an IKordexPlayer, nothing is added.
        for (Slot s : menu.slots) {
            if (s.container instanceof Inventory inv) {
                player = inv.player;
                break;
            }
        }
        if (player == null || !(player instanceof IKordexPlayer kp)) return;
        
        // Only inject if we haven't already (check if any of our slots exist)
        boolean alreadyInjected = false;
        // Only KordexAccessorySlot is checked, because all seven slots are added together: if one
        // of them exists, the whole set does.
        for (Slot s : menu.slots) {
            if (s instanceof KordexAccessorySlot) {
                alreadyInjected = true;
                break;
            }
        }
        if (!alreadyInjected) {
            AbstractContainerMenuInvoker invoker = (AbstractContainerMenuInvoker) menu;

            // 1. Belt Tool Slots (right of the inventory)
            KordexListContainer btContainer = new KordexListContainer(
                () -> kp.kordex$getBeltToolSlots(),
                () -> {
                    // The write-back callback passes every element back through the setter index
                    // by index, so the setter runs for each slot and not only the one that
                    // changed.
                    for (int i = 0; i < kp.kordex$getBeltToolSlots().size(); i++) {
                        kp.kordex$setBeltToolSlot(i, kp.kordex$getBeltToolSlots().get(i));
                    }
                }
            );
            
            // The tool slots take indices 0 to 3 of the belt tool list and stand in one column at
            // x 183, spaced 18 pixels apart from y 88 to y 142. CuriosScreenMixin reapplies these
            // same positions.
            invoker.invokeAddSlot(new KordexBeltToolSlot(btContainer, 0, 183, 88, player));
            invoker.invokeAddSlot(new KordexBeltToolSlot(btContainer, 1, 183, 106, player));
            invoker.invokeAddSlot(new KordexBeltToolSlot(btContainer, 2, 183, 124, player));
            invoker.invokeAddSlot(new KordexBeltToolSlot(btContainer, 3, 183, 142, player));

            // 2. Accessory Slots (Belt, Gloves, Shield)
            KordexListContainer accContainer = new KordexListContainer(
                () -> kp.kordex$getCustomArmorSlots(), 
                () -> {
                    // Index 0 of the custom armor list backs the belt slot and index 1 backs the
                    // gloves slot.
                    for (int i = 0; i < kp.kordex$getCustomArmorSlots().size(); i++) {
                        kp.kordex$setCustomArmorSlot(i, kp.kordex$getCustomArmorSlots().get(i));
                    }
                }
            );

            // Belt
            invoker.invokeAddSlot(new KordexAccessorySlot(accContainer, 0, 77, 8, player,
                stack -> stack.getItem() instanceof BeltItem,
                "belt"));
            // Gloves
            invoker.invokeAddSlot(new KordexAccessorySlot(accContainer, 1, 77, 26, player,
                stack -> stack.getItem() instanceof GloveItem,
                "gloves"));

            // Shield or totem
            KordexListContainer handContainer = new KordexListContainer(
                () -> kp.kordex$getCustomHandSlots(), 
                () -> {
                    // Index 0 of the custom hand list backs the shield or totem slot.
                    for (int i = 0; i < kp.kordex$getCustomHandSlots().size(); i++) {
                        kp.kordex$setCustomHandSlot(i, kp.kordex$getCustomHandSlots().get(i));
                    }
                }
            );
            // The label "shield" is what CuriosScreenMixin matches to place this slot at (77, 62)
            // and draw its frame.
            invoker.invokeAddSlot(new KordexAccessorySlot(handContainer, 0, 77, 62, player, 
                stack -> stack.is(Items.SHIELD) || stack.is(Items.TOTEM_OF_UNDYING),
                "shield"));
            
            // 3. Move the seven added slots in right after the 36 player inventory slots,
            // renumber all slots and keep the sync lists in the same order.
            int added = 7;
            // The size is taken after the seven slots were appended. With 50 slots, entries 43 to
            // 49 move to positions 36 to 42, and the old entries 36 to 42 shift to 43 to 49.
            int size = menu.slots.size();
            // At least 36 slots must come before the new ones, or inserting at index 36 would
            // fail. Otherwise the slots stay at the end.
            if (size >= 36 + added) {
                // The tail is copied before it is cleared, because subList is a view of the list
                // and its contents would be lost.
                ArrayList<Slot> moved = new ArrayList<>(menu.slots.subList(size - added, size));
                menu.slots.subList(size - added, size).clear();
                menu.slots.addAll(36, moved);
                // Every slot's index is rewritten to match its new position. Slot indexes are what
                // clicks and sync refer to.
                for (int i = 0; i < menu.slots.size(); i++) {
                    ((SlotAccessor) menu.slots.get(i)).setIndex(i);
                }
                AbstractContainerMenuAccessor accessor = (AbstractContainerMenuAccessor) menu;
                NonNullList<ItemStack> remoteSlots = accessor.getRemoteSlots();
                // Each sync list is reordered only when its length matches the slot count. That
                // keeps its entries aligned with the moved slots, and a list of any other length
                // is left unchanged.
                if (remoteSlots.size() == size) {
                    ArrayList<ItemStack> movedRemote = new ArrayList<>(remoteSlots.subList(size - added, size));
                    remoteSlots.subList(size - added, size).clear();
                    remoteSlots.addAll(36, movedRemote);
                }
                NonNullList<ItemStack> lastSlots = accessor.getLastSlots();
                if (lastSlots.size() == size) {
                    ArrayList<ItemStack> movedLast = new ArrayList<>(lastSlots.subList(size - added, size));
                    lastSlots.subList(size - added, size).clear();
                    lastSlots.addAll(36, movedLast);
                }
            }
        }
    }

    /**
     * Returning without a value lets the Curios handler run. A return value is set only when a
     * belt or glove item is auto-equipped.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void onQuickMoveStack(Player playerIn, int index, CallbackInfoReturnable<ItemStack> cir) {
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        if (index < 0 || index >= menu.slots.size()) {
             return;
        }

        Slot slot = menu.slots.get(index);
        if (slot == null || !slot.hasItem()) return;

        ItemStack stack = slot.getItem();
        // The copy keeps the full stack for the return value and the filter checks, since
        // splitting empties the original.
        ItemStack copy = stack.copy();

        if (slot instanceof KordexAccessorySlot) {
            return; // Let the original method handle moving out of accessory slots
        }

        // Auto equip Belt or Gloves
        if (copy.getItem() instanceof BeltItem || copy.getItem() instanceof GloveItem) {
            // Slots are scanned in their reordered order. The first empty accessory slot whose
            // filter accepts the item receives it, so a belt goes to the belt slot and gloves to
            // the gloves slot.
            for (int i = 0; i < menu.slots.size(); i++) {
                Slot target = menu.slots.get(i);
                if (target instanceof KordexAccessorySlot accSlot) {
                    if (accSlot.mayPlace(copy) && !accSlot.hasItem()) {
                        // Splitting off the whole count moves the entire stack, leaving the source
                        // stack empty.
                        accSlot.set(stack.split(stack.getCount()));
                        if (stack.isEmpty()) {
                            slot.set(ItemStack.EMPTY);
                        } else {
                            slot.setChanged();
                        }
                        // With a null player argument, the sound is sent to everyone nearby,
                        // including the player who clicked.
                        playerIn.level().playSound(null, playerIn.getX(), playerIn.getY(), playerIn.getZ(), SoundEvents.ARMOR_EQUIP_LEATHER.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        cir.setReturnValue(copy);
                        return;
                    }
                }
            }
        }
    }
}
