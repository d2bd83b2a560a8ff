/*
 * Registers three serializable attachment types, each backed by a KordexItemStackHandler: custom
 * armor with 2 slots, custom hands with 1 and belt tools with 4. Each type uses copyOnDeath, so
 * its contents carry over to the respawned player.
 */
package com.brilalor.kordex.attachment;

import com.brilalor.kordex.Kordex;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {

    /**
     * Attached to the mod bus by the Kordex constructor; the suppliers below resolve only after
     * that registration has run.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Kordex.MODID);

    // Custom Armor
    public static final Supplier<AttachmentType<KordexItemStackHandler>> CUSTOM_ARMOR = ATTACHMENT_TYPES.register(
            "custom_armor", () -> AttachmentType.serializable(() -> new KordexItemStackHandler(2)).copyOnDeath().build()
    );

    // Custom Hands
    public static final Supplier<AttachmentType<KordexItemStackHandler>> CUSTOM_HANDS = ATTACHMENT_TYPES.register(
            "custom_hands", () -> AttachmentType.serializable(() -> new KordexItemStackHandler(1)).copyOnDeath().build()
    );

    // Tool Belt
    public static final Supplier<AttachmentType<KordexItemStackHandler>> BELT_TOOLS = ATTACHMENT_TYPES.register(
            "belt_tools", () -> AttachmentType.serializable(() -> new KordexItemStackHandler(4)).copyOnDeath().build()
    );
}
