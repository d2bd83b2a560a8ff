/*
 * Extends the player inventory menu once it is built: it appends four belt tool slots, belt and
 * glove accessory slots, and a shield slot, then moves the vanilla offhand slot into the new
 * column. Each group is backed by a KordexListContainer that reads one of the player's lists and
 * writes every element back through the player's setter. Shift-clicking a belt or glove from an
 * ordinary slot equips it into the first empty accessory slot that accepts it. Everything else is
 * left to vanilla quick-move.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;
import com.brilalor.kordex.item.GloveItem;
import com.brilalor.kordex.ui.container.KordexListContainer;
import com.brilalor.kordex.ui.slot.KordexAccessorySlot;
import com.brilalor.kordex.ui.slot.KordexBeltToolSlot;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(Inventory inventory, boolean active, Player player, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class itself is not an
        // InventoryMenu.
        InventoryMenu menu = (InventoryMenu)(Object)this;
        IKordexPlayer kPlayer = (IKordexPlayer) player;

        // 1. Tool Belt Slots (X=183, Y=88-142)
        KordexListContainer beltContainer = new KordexListContainer(
                () -> kPlayer.kordex$getBeltToolSlots(),
                () -> { for(int i=0; i<kPlayer.kordex$getBeltToolSlots().size(); i++) kPlayer.kordex$setBeltToolSlot(i, kPlayer.kordex$getBeltToolSlots().get(i)); }
        );
        // addSlot is protected, so the invoker is the way to append slots from outside the menu.
        AbstractContainerMenuInvoker invoker = (AbstractContainerMenuInvoker) menu;

        // Belt slots use container indices 0 to 3 in one column at x 183, 18 pixels apart, and are
        // appended after all existing slots.
        invoker.invokeAddSlot(new KordexBeltToolSlot(beltContainer, 0, 183, 88, player));
        invoker.invokeAddSlot(new KordexBeltToolSlot(beltContainer, 1, 183, 106, player));
        invoker.invokeAddSlot(new KordexBeltToolSlot(beltContainer, 2, 183, 124, player));
        invoker.invokeAddSlot(new KordexBeltToolSlot(beltContainer, 3, 183, 142, player));

        // 2. Custom Armor Slots (X=77)
        KordexListContainer armorContainer = new KordexListContainer(
                () -> kPlayer.kordex$getCustomArmorSlots(),
                () -> { for(int i=0; i<kPlayer.kordex$getCustomArmorSlots().size(); i++) kPlayer.kordex$setCustomArmorSlot(i, kPlayer.kordex$getCustomArmorSlots().get(i)); }
        );
        // Container index 0 takes only BeltItem and index 1 only GloveItem; the trailing strings
        // are passed to the slot.
        invoker.invokeAddSlot(new KordexAccessorySlot(armorContainer, 0, 77, 8, player, stack -> stack.getItem() instanceof BeltItem, "belt"));
        invoker.invokeAddSlot(new KordexAccessorySlot(armorContainer, 1, 77, 26, player, stack -> stack.getItem() instanceof GloveItem, "gloves"));

        // 3. Custom Hand Slots
        KordexListContainer handContainer = new KordexListContainer(
                () -> kPlayer.kordex$getCustomHandSlots(),
                () -> { for(int i=0; i<kPlayer.kordex$getCustomHandSlots().size(); i++) kPlayer.kordex$setCustomHandSlot(i, kPlayer.kordex$getCustomHandSlots().get(i)); }
        );
        // Hand container index 0 accepts a shield or a totem of undying.
        invoker.invokeAddSlot(new KordexAccessorySlot(handContainer, 0, 77, 62, player, stack -> stack.is(Items.SHIELD) || stack.is(Items.TOTEM_OF_UNDYING), "shield"));

        // 4. Move the vanilla offhand slot
        if (menu.slots.size() > 45) {
            // Index 45 is taken as the vanilla offhand slot, and the size guard avoids an index
            // error. It moves to y 44, which fills the gap in the x 77 column (8, 26, 44, 62).
            Slot origOffhand = menu.slots.get(45);
            ((SlotAccessor)origOffhand).setX(77);
            ((SlotAccessor)origOffhand).setY(44);
        }
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void onQuickMoveStack(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        InventoryMenu menu = (InventoryMenu)(Object)this;

        // Returning without a value leaves out-of-range and empty-slot clicks to vanilla.
        if (index < 0 || index >= menu.slots.size()) return;

        Slot slot = menu.slots.get(index);
        if (slot == null || !slot.hasItem()) return;

        ItemStack stack = slot.getItem();
        // The copy is taken before the stack is split, so the returned value describes what was
        // moved.
        ItemStack copy = stack.copy();

        // Shift-clicks out of custom slots fall through to vanilla handling
        if (slot instanceof KordexAccessorySlot || slot instanceof KordexBeltToolSlot) return;

        // Auto-Equip Accessories
        if (copy.getItem() instanceof BeltItem || copy.getItem() instanceof GloveItem) {
            // Scans every slot in menu order; the first accessory slot that is empty and accepts
            // the item receives the whole stack.
            for (int i = 0; i < menu.slots.size(); i++) {
                Slot targetSlot = menu.slots.get(i);
                if (targetSlot instanceof KordexAccessorySlot accSlot) {
                    if (accSlot.mayPlace(copy) && !accSlot.hasItem()) {
                        accSlot.set(stack.split(stack.getCount()));
                        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
                        else slot.setChanged();
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARMOR_EQUIP_LEATHER.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
                        // Returning the pre-move copy cancels vanilla handling for this click.
                        cir.setReturnValue(copy);
                        return;
                    }
                }
            }
        }
    }
}
