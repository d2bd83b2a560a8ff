/*
 * Tells the client to open the interactive dialogue screen for one entity, sent as that entity's
 * int id under kordex:open_dev_dialogue.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * entityId is passed as is to the screen; nothing here checks that such an entity exists on the
 * receiving side.
 */
public record OpenDevDialoguePayload(int entityId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<OpenDevDialoguePayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "open_dev_dialogue"));
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenDevDialoguePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, OpenDevDialoguePayload::entityId, OpenDevDialoguePayload::new
    );
    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
}
