/*
 * Carries one belt scroll step, a single int, under the kordex:belt_scroll id; STREAM_CODEC writes
 * and reads only that int, and type() returns the shared TYPE.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * The belt handler reads only the sign of direction: positive and negative rotate opposite ways,
 * and zero swaps nothing.
 */
public record BeltScrollPayload(int direction) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<BeltScrollPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "belt_scroll"));

    public static final StreamCodec<FriendlyByteBuf, BeltScrollPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, BeltScrollPayload::direction, BeltScrollPayload::new
    );

    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
