/*
 * Carries one dialogue line for display. It holds the speaker name and text as chat components,
 * whether the player is speaking, the speaker's entity type as a registry id string, and how many
 * ticks to show it. The handler turns the string back into an EntityType.
 */
package com.brilalor.kordex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ShowDialoguePayload(
        Component speakerName,
        Component message,
        boolean isPlayerSpeaker,
        // Тип сущности передаётся строкой (id в реестре)
        String entityTypeId,
        int durationTicks
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ShowDialoguePayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "show_dialogue"));

    /**
     * Fields go on the wire in exactly this order, so both sides must agree on it. An empty
     * entityTypeId makes the handler pass a null type onward.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShowDialoguePayload> STREAM_CODEC = StreamCodec.composite(
            // 1. Имя говорящего
            ComponentSerialization.STREAM_CODEC, ShowDialoguePayload::speakerName,
            // 2. Текст сообщения
            ComponentSerialization.STREAM_CODEC, ShowDialoguePayload::message,
            // 3. Флаг игрока
            ByteBufCodecs.BOOL, ShowDialoguePayload::isPlayerSpeaker,
            // 4. Тип сущности строкой
            ByteBufCodecs.STRING_UTF8, ShowDialoguePayload::entityTypeId,
            // 5. Длительность показа диалога
            ByteBufCodecs.INT, ShowDialoguePayload::durationTicks,
            ShowDialoguePayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
