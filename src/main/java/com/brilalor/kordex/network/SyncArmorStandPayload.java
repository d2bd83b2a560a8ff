/*
 * Carries an entity's int id plus two item lists, glove and belt, under kordex:sync_armor_stand.
 */
package com.brilalor.kordex.network;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record SyncArmorStandPayload(
        int entityId,
        NonNullList<ItemStack> glove,
        NonNullList<ItemStack> belt
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncArmorStandPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("kordex", "sync_armor_stand"));

    /**
     * Each list is written as a length followed by every stack through the optional codec, so
     * empty slots survive. Decoding builds a NonNullList of that length via createWithCapacity.
     * The id comes first, then glove, then belt.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncArmorStandPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncArmorStandPayload::entityId,

            // Списки предметов кодируются как коллекции NonNullList
            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.collection(NonNullList::createWithCapacity)),
            SyncArmorStandPayload::glove,

            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.collection(NonNullList::createWithCapacity)),
            SyncArmorStandPayload::belt,

            SyncArmorStandPayload::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
