/*
 * Rebuilds a dialogue line from the payload on the main thread and passes it to DialogueManager
 * for display. The only conversion is looking the entity type up in the built-in registry, and the
 * type stays null when the string is empty or not a valid id.
 */
package com.brilalor.kordex.network;

import com.brilalor.kordex.dialogue.DialogueManager;
import com.brilalor.kordex.dialogue.DialogueMessage;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ShowDialoguePayloadHandler {
    public static void handle(ShowDialoguePayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Восстанавливаем EntityType на стороне клиента по строковому id
            EntityType<?> entityType = null;
            if (payload.entityTypeId() != null && !payload.entityTypeId().isEmpty()) {
                try {
                    // tryParse returns null for a malformed id instead of throwing, so such a
                    // string just leaves the type null.
                    Identifier id = Identifier.tryParse(payload.entityTypeId());
                    if (id != null) {
                        entityType = BuiltInRegistries.ENTITY_TYPE.getValue(id);
                    }
                } catch (Exception ignored) {}
            }

            // Создаем сообщение и отправляем на рендер игроку
            DialogueMessage message = new DialogueMessage(
                    payload.speakerName(),
                    payload.message(),
                    payload.isPlayerSpeaker(),
                    (EntityType<? extends LivingEntity>) entityType, // тип или null
                    payload.durationTicks()
            );

            DialogueManager.showClientDialogue(message);
        });
    }
}
