/*
 * Asks for one developer trade, named by its position in the offer list, sent as a single int
 * under kordex:dev_trade_action.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * tradeIndex arrives unchecked here; the handler drops any value outside 0 to size minus one.
 */
public record DevTradeActionPayload(int tradeIndex) implements CustomPacketPayload {
    public static final Type<DevTradeActionPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("kordex", "dev_trade_action"));
    public static final StreamCodec<RegistryFriendlyByteBuf, DevTradeActionPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, DevTradeActionPayload::tradeIndex, DevTradeActionPayload::new
    );
    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
