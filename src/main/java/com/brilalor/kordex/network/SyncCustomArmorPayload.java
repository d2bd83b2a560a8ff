/*
 * Carries all custom armor slots of one entity, by int id, under kordex:sync_custom_armor, using
 * the built-in optional item list codec and converting its decoded list into a NonNullList.
 */
package com.brilalor.kordex.network;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record SyncCustomArmorPayload(int entityId, NonNullList<ItemStack> customArmor) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncCustomArmorPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "sync_custom_armor"));

    // Упаковываем и распаковываем список предметов через потоковый кодек
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncCustomArmorPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncCustomArmorPayload::entityId,
            ItemStack.OPTIONAL_LIST_STREAM_CODEC.map(
                    list -> {
                        // The decoded list is copied into a NonNullList of the same size
                        // pre-filled with EMPTY. For example, three decoded stacks give a
                        // three-slot list with each slot set in order, and set replaces the EMPTY
                        // placeholders in place.
                        NonNullList<ItemStack> nonNullList = NonNullList.withSize(list.size(), ItemStack.EMPTY);
                        for (int i = 0; i < list.size(); i++) {
                            nonNullList.set(i, list.get(i));
                        }
                        return nonNullList;
                    },
                    list -> list // NonNullList передаётся кодеку как обычный java List
            ), SyncCustomArmorPayload::customArmor,
            SyncCustomArmorPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
