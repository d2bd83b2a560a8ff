package com.brilalor.kordex.network;

import com.brilalor.kordex.entity.IKordexPlayer;
import com.brilalor.kordex.item.BeltItem;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class BeltScrollPayloadHandler {
    /**
     * Swaps the main-hand item with a belt slot, rotates the belt, then sends the whole belt to
     * the player and everyone tracking them.
     */
    public static void handle(BeltScrollPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof IKordexPlayer kordexPlayer) {
                // 1. Если пояс пуст, игнорируем скролл
                NonNullList<ItemStack> belt = kordexPlayer.kordex$getBeltToolSlots();
                boolean isBeltEmpty = true;
                for (ItemStack s : belt) if (!s.isEmpty()) { isBeltEmpty = false; break; }
                // An all-empty belt ignores the scroll entirely, so nothing leaves the hand.
                if (isBeltEmpty) return;

                int direction = payload.direction();
                ItemStack mainHand = player.getMainHandItem();

                // 2. Если в руке не оружие/инструмент (щит и пояс тоже не считаются), отправляем в инвентарь
                boolean isGear = mainHand.isEmpty() ||
                        (mainHand.getMaxStackSize() == 1 && mainHand.isDamageableItem() && !mainHand.is(Items.SHIELD)
                                && !(mainHand.getItem() instanceof BeltItem)) ||
                        mainHand.is(Items.TOTEM_OF_UNDYING);

                // Anything not counted as gear leaves the hand now and goes to the inventory once
                // the hand holds its new item, or is dropped if it does not all fit. Added while
                // still in the selected slot, it would merge into itself and vanish.
                ItemStack stowed = ItemStack.EMPTY;
                if (!isGear) {
                    stowed = mainHand;
                    player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                    mainHand = ItemStack.EMPTY;
                }

                // 3. Вращение пояса с пропуском тотемов:
                if (direction > 0) {
                    // Totems are skipped as swap targets. If every slot holds a totem nothing is
                    // swapped, and a stowed non-gear item may land back in the emptied hand.
                    int nextIdx = -1;
                    for (int i = 0; i < belt.size(); i++) {
                        // Ищем первый слот, в котором не Тотем
                        if (!belt.get(i).is(Items.TOTEM_OF_UNDYING)) {
                            nextIdx = i;
                            break;
                        }
                    }

                    if (nextIdx != -1) {
                        ItemStack toHand = belt.get(nextIdx);
                        kordexPlayer.kordex$setBeltToolSlot(nextIdx, mainHand);
                        player.setItemInHand(InteractionHand.MAIN_HAND, toHand);

                        // Rotation runs after the swap, so the item put back from the hand is
                        // shifted along with the rest.
                        rotateBelt(kordexPlayer, belt, 1);
                    }
                } else if (direction < 0) {
                    // Скролл ВНИЗ (За спину)
                    int nextIdx = -1;
                    for (int i = belt.size() - 1; i >= 0; i--) {
                        if (!belt.get(i).is(Items.TOTEM_OF_UNDYING)) {
                            nextIdx = i;
                            break;
                        }
                    }

                    if (nextIdx != -1) {
                        ItemStack toHand = belt.get(nextIdx);
                        kordexPlayer.kordex$setBeltToolSlot(nextIdx, mainHand);
                        player.setItemInHand(InteractionHand.MAIN_HAND, toHand);

                        rotateBelt(kordexPlayer, belt, -1);
                    }
                }

                if (!stowed.isEmpty() && !player.getInventory().add(stowed)) {
                    player.drop(stowed, false);
                }

                // Trackers and the player get the full belt so every client shows the same order.
                if (player instanceof ServerPlayer sp) {
                    PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                            sp, new SyncBeltToolsPayload(sp.getId(), belt)
                    );
                }
            }
        });
    }

    private static void rotateBelt(IKordexPlayer player, NonNullList<ItemStack> belt, int dir) {
        // Walking from the high end reads slot i-1 before it is overwritten; the saved last stack
        // wraps to slot 0.
        if (dir > 0) {
            ItemStack last = belt.get(belt.size() - 1);
            for (int i = belt.size() - 1; i > 0; i--) {
                player.kordex$setBeltToolSlot(i, belt.get(i - 1));
            }
            player.kordex$setBeltToolSlot(0, last);
        } else {
            // Mirror case: walk upward so slot i+1 is read before being replaced, then wrap the
            // saved first stack to the end.
            ItemStack first = belt.get(0);
            for (int i = 0; i < belt.size() - 1; i++) {
                player.kordex$setBeltToolSlot(i, belt.get(i + 1));
            }
            player.kordex$setBeltToolSlot(belt.size() - 1, first);
        }
    }
}
