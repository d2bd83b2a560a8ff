/*
 * Carries the full belt tool list of one entity, named by its int id, under
 * kordex:sync_belt_tools. The belt scroll handler sends it to the player and to everyone tracking
 * them after each scroll.
 */
package com.brilalor.kordex.network;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * tools keeps its empty stacks in place, so slot positions line up on the receiver, which copies
 * them index by index up to the shorter length.
 */
public record SyncBeltToolsPayload(int entityId, NonNullList<ItemStack> tools) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncBeltToolsPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "sync_belt_tools"));

    // Используем OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.collection(...)) для NonNullList
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBeltToolsPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncBeltToolsPayload::entityId,
            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.collection(NonNullList::createWithCapacity)),
            SyncBeltToolsPayload::tools,
            SyncBeltToolsPayload::new
    );

    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
