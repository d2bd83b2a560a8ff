/*
 * Runs one developer trade on the main thread. It looks up the offer by index and sums every
 * inventory stack matching the cost. Only when that sum covers the cost does it shrink matching
 * stacks in slot order and hand over a copy of the result. Both outcomes end with a sound and an
 * overlay message, and a failed check changes nothing.
 */
package com.brilalor.kordex.network;

import com.brilalor.kordex.dialogue.DevTradeOffers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class DevTradeActionPayloadHandler {
    public static void handle(DevTradeActionPayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (ctx.player() instanceof ServerPlayer serverPlayer) {
                int index = payload.tradeIndex();
                List<DevTradeOffers.TradeOffer> offers = DevTradeOffers.getOffers();

                // An out-of-range index, including any index when the offer list is empty, ends
                // the handler with no sound or message.
                if (index < 0 || index >= offers.size()) return;

                DevTradeOffers.TradeOffer trade = offers.get(index);
                ItemStack cost = trade.cost();
                // The result is copied because the inventory add and the drop take this stack
                // over, while the stored offer must keep its own.
                ItemStack result = trade.result().copy();

                // 1. ПРОВЕРКА СУЩЕСТВОВАНИЯ РЕСУРСОВ (Без снятия!)
                int required = cost.getCount();
                int playerHas = 0;

                for (int i = 0; i < serverPlayer.getInventory().getContainerSize(); i++) {
                    ItemStack invStack = serverPlayer.getInventory().getItem(i);
                    // Matching needs the same item and the same components, so a stack of the cost
                    // item with different components is not counted.
                    if (!invStack.isEmpty() && ItemStack.isSameItemSameComponents(invStack, cost)) {
                        playerHas += invStack.getCount();
                    }
                }

                if (playerHas >= required) {
                    // 2. ЕСЛИ ХВАТАЕТ -> СНИМАЕМ РЕСУРСЫ СТРОГО СЕЙЧАС (в той же транзакции)
                    int toRemove = required;
                    for (int i = 0; i < serverPlayer.getInventory().getContainerSize(); i++) {
                        ItemStack invStack = serverPlayer.getInventory().getItem(i);
                        if (!invStack.isEmpty() && ItemStack.isSameItemSameComponents(invStack, cost)) {
                            // Example: cost 10 with matching slots holding 6 then 8. The first is
                            // shrunk by 6 and the second by 4, and the loop stops with toRemove at
                            // 0.
                            int remove = Math.min(invStack.getCount(), toRemove);
                            invStack.shrink(remove);
                            toRemove -= remove;
                            if (toRemove <= 0) break;
                        }
                    }

                    // 3. ВЫДАЕМ НАГРАДУ
                    if (!serverPlayer.getInventory().add(result)) {
                        // Whatever the inventory could not take is dropped at the player instead.
                        serverPlayer.drop(result, false);
                    }

                    // 4. ЭФФЕКТЫ УСПЕХА
                    serverPlayer.level().playSound(null, serverPlayer.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.2f);
                    serverPlayer.sendOverlayMessage(Component.literal("§a✔ Сделка совершена!"));

                } else {
                    // 5. НЕ ХВАТАЕТ РЕСУРСОВ -> НИЧЕГО НЕ СНИМАЕМ!
                    serverPlayer.level().playSound(null, serverPlayer.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1.0f, 1.0f);
                    serverPlayer.sendOverlayMessage(Component.literal("§c✖ Недостаточно ресурсов!"));
                }
            }
        });
    }
}
