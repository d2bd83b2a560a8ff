/*
 * Carries one custom armor slot update, an index and the item stack for it, under
 * kordex:serverbound_sync_custom_armor, with the same layout as the belt tool variant.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record ServerboundSyncCustomArmorPayload(int index, ItemStack stack) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ServerboundSyncCustomArmorPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "serverbound_sync_custom_armor"));

    /**
     * OPTIONAL_STREAM_CODEC is used so an empty stack, such as a cleared slot, can be sent; the
     * int index goes first, then the stack.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundSyncCustomArmorPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ServerboundSyncCustomArmorPayload::index,
            ItemStack.OPTIONAL_STREAM_CODEC, ServerboundSyncCustomArmorPayload::stack,
            ServerboundSyncCustomArmorPayload::new
    );

    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
