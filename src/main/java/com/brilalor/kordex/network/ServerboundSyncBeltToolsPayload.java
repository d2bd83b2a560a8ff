/*
 * Carries one belt tool slot update, an index and the item stack for it, under
 * kordex:serverbound_sync_belt_tools.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record ServerboundSyncBeltToolsPayload(int index, ItemStack stack) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ServerboundSyncBeltToolsPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "serverbound_sync_belt_tools"));

    /**
     * The optional stack codec lets an empty stack travel, which a cleared slot needs; the int
     * index is written before the stack and read back in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundSyncBeltToolsPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, ServerboundSyncBeltToolsPayload::index,
            ItemStack.OPTIONAL_STREAM_CODEC, ServerboundSyncBeltToolsPayload::stack,
            ServerboundSyncBeltToolsPayload::new
    );

    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
