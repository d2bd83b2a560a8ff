/*
 * Tracks playback of one dialogue line: each tick adds one to the elapsed count and reveals one
 * more character, which gives a typing effect. Showing time and typing are independent, because
 * isFinished looks only at durationTicks. For a 40-character text with a 20-tick duration, the
 * message finishes with only 20 characters revealed and isTypingComplete still false.
 */
package com.brilalor.kordex.dialogue;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public class DialogueMessage {
    private final Component speakerName;
    private final Component fullText;
    private final boolean isPlayerSpeaker;
    private final @Nullable EntityType<? extends LivingEntity> entityType;
    private final int durationTicks;
    private int elapsedTicks = 0;
    /**
     * Counts characters of the plain string form of fullText and never goes past its length.
     */
    private int revealedChars = 0;

    public DialogueMessage(Component speakerName, Component fullText, boolean isPlayerSpeaker, @Nullable EntityType<? extends LivingEntity> entityType, int durationTicks) {
        this.speakerName = speakerName;
        this.fullText = fullText;
        this.isPlayerSpeaker = isPlayerSpeaker;
        this.entityType = entityType;
        this.durationTicks = durationTicks;
    }

    public Component getSpeakerName() { return speakerName; }
    public Component getFullText() { return fullText; }
    public boolean isPlayerSpeaker() { return isPlayerSpeaker; }
    public @Nullable EntityType<? extends LivingEntity> getEntityType() { return entityType; }
    public int getDurationTicks() { return durationTicks; }
    public int getElapsedTicks() { return elapsedTicks; }
    public int getRevealedChars() { return revealedChars; }

    public void tick() {
        elapsedTicks++;
        // getString flattens the component, including its siblings, and the length is taken again
        // on every tick.
        int totalLen = fullText.getString().length();
        if (revealedChars < totalLen) {
            revealedChars = Math.min(totalLen, revealedChars + 1);
        }
    }

    public boolean isFinished() {
        // A duration of zero or less is already finished. A manager that ticks before checking
        // still keeps it for one tick.
        return elapsedTicks >= durationTicks;
    }

    public boolean isTypingComplete() {
        return revealedChars >= fullText.getString().length();
    }
}
