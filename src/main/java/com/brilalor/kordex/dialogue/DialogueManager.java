/*
 * Queues dialogue messages so they play one at a time. showClientDialogue makes a message current
 * or appends it to a FIFO backlog, and clientTick advances the current message and swaps in the
 * next once it reports finished. The current message and the queue are static state shared by
 * every caller, and clear empties both. sendDialogue does not touch the queue: it packs the
 * message fields into a ShowDialoguePayload and sends it to a single server player.
 */
package com.brilalor.kordex.dialogue;

import com.brilalor.kordex.network.ShowDialoguePayload;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class DialogueManager {

    /**
     * ArrayDeque rejects null elements, so adding a null message while another is current throws.
     */
    private static final Queue<DialogueMessage> dialogueQueue = new ArrayDeque<>();
    private static DialogueMessage currentDialogue = null;

    public static void showClientDialogue(DialogueMessage message) {
        if (currentDialogue == null) {
            currentDialogue = message;
        } else {
            dialogueQueue.add(message);
        }
    }

    public @Nullable static DialogueMessage getCurrentDialogue() {
        return currentDialogue;
    }

    public static void clientTick() {
        if (currentDialogue != null) {
            currentDialogue.tick();
            if (currentDialogue.isFinished()) {
                // poll returns null on an empty queue, which leaves nothing current. A replacement
                // message is first ticked on the next call, not this one.
                currentDialogue = dialogueQueue.poll();
            }
        } else if (!dialogueQueue.isEmpty()) {
            // Picks up a waiting message when nothing is current.
            currentDialogue = dialogueQueue.poll();
        }
    }

    public static void clear() {
        currentDialogue = null;
        dialogueQueue.clear();
    }

    public static void sendDialogue(ServerPlayer player, Component speakerName, Component fullText, boolean isPlayerSpeaker, @Nullable EntityType<? extends LivingEntity> entityType, int durationTicks) {
        // Stays empty when no entity type is given.
        String entityIdStr = "";
        if (entityType != null) {
            // The registry key renders as a namespaced id such as "minecraft:zombie".
            entityIdStr = BuiltInRegistries.ENTITY_TYPE.getKey(entityType).toString();
        }
        PacketDistributor.sendToPlayer(player, new ShowDialoguePayload(
                speakerName, fullText, isPlayerSpeaker, entityIdStr, durationTicks
        ));
    }
}
