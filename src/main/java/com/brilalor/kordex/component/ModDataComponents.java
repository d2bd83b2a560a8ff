/*
 * Declares item data components under the kordex namespace, each holding one string, and exposes
 * them as suppliers from a single DeferredRegister. Every component is persistent through
 * Codec.STRING, so its value is saved with the item stack. Only CONE_DONOR_ID also has a network
 * codec. register must be called with the mod event bus so that the deferred entries are created
 * when the registry fills.
 */
package com.brilalor.kordex.component;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "kordex");

    /**
     * The visor component and the armor-part components below share one pattern, and their
     * registry paths match the field names in lowercase.
     */
    public static final Supplier<DataComponentType<String>> VISOR = DATA_COMPONENT_TYPES.register(
            "visor", () -> DataComponentType.<String>builder()
                    .persistent(Codec.STRING)
                    .build()
    );

    public static final Supplier<DataComponentType<String>> APEX_MODULE = DATA_COMPONENT_TYPES.register(
            "apex_module", () -> DataComponentType.<String>builder()
                    .persistent(Codec.STRING)
                    .build()
    );

    public static final Supplier<DataComponentType<String>> PAULDRONS = DATA_COMPONENT_TYPES.register(
            "pauldrons", () -> DataComponentType.<String>builder().persistent(Codec.STRING).build()
    );
    public static final Supplier<DataComponentType<String>> PLACKART = DATA_COMPONENT_TYPES.register(
            "plackart", () -> DataComponentType.<String>builder().persistent(Codec.STRING).build()
    );
    public static final Supplier<DataComponentType<String>> POLEYNS = DATA_COMPONENT_TYPES.register(
            "poleyns", () -> DataComponentType.<String>builder().persistent(Codec.STRING).build()
    );
    public static final Supplier<DataComponentType<String>> TASSETS = DATA_COMPONENT_TYPES.register(
            "tassets", () -> DataComponentType.<String>builder().persistent(Codec.STRING).build()
    );
    public static final Supplier<DataComponentType<String>> SABATONS = DATA_COMPONENT_TYPES.register(
            "sabatons", () -> DataComponentType.<String>builder().persistent(Codec.STRING).build()
    );

    /**
     * Unlike the others, this field's name differs from its registry id, donor_id, which is the
     * name saved data uses.
     */
    public static final Supplier<DataComponentType<String>> CONE_DONOR_ID = DATA_COMPONENT_TYPES.register("donor_id",
        () -> DataComponentType.<String>builder().persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).build());

    public static void register(IEventBus bus) {
        DATA_COMPONENT_TYPES.register(bus);
    }
}
