/*
 * Tests the client dialogue queue. The /dialogue test command shows a line that types out on the
 * HUD, and later lines wait their turn. The /dialogue clear command ends the queue with an empty
 * zero-length message. A message's duration runs independently of how far its typing has got,
 * through DialogueManager.clientTick and DialogueMessage.tick. Commands from the server console
 * are rejected. DialogueManager keeps static state and the game keeps its shown log between tests,
 * so reset clears both before each test.
 */
package com.brilalor.kordex.dialogue;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DialogueTest {
    Main game;

    @BeforeEach
    void reset() throws Exception {
        game = Main.start();
        DialogueManager.clear();
        game.drainShown();
    }

    @Test
    void commandTypesLineOnHudThenQueuedLinesFollow() {
        // The first line shows at once with only its first character typed, and the "zombie"
        // argument yields the speaker name "Zombie" and the zombie entity type.
        game.command("/dialogue test zombie Hello there");
        assertEquals(List.of("[dialogue] Zombie | H"), game.drainShown());
        assertEquals(EntityType.ZOMBIE, DialogueManager.getCurrentDialogue().getEntityType());
        game.command("/dialogue test player Second");
        game.command("/dialogue test bob Third");
        // Within 8 ticks the whole 11-character line has been shown; the later commands only
        // queued their lines.
        game.tick(8);
        List<String> shown = game.drainShown();
        assertEquals("[dialogue] Zombie | Hello there", shown.get(shown.size() - 1));
        // At tick 156 in total the zombie line is still current; one tick more switches to the
        // second message.
        game.tick(148);
        assertEquals("Zombie", DialogueManager.getCurrentDialogue().getSpeakerName().getString());
        game.tick(1);
        DialogueMessage second = DialogueManager.getCurrentDialogue();
        // The "player" argument makes the speaker the player's own name, "Dev", flagged as a
        // player speaker.
        assertEquals("Dev", second.getSpeakerName().getString());
        assertTrue(second.isPlayerSpeaker());
        game.tick(6);
        // The seventh entry shown since the last drain is the fully typed "Second" line.
        assertEquals("[dialogue] Dev | Second", game.drainShown().get(6));
        game.tick(154);
        // 154 ticks later the "bob" line is current; an unknown speaker keeps the word,
        // capitalised, with no entity type.
        DialogueMessage third = DialogueManager.getCurrentDialogue();
        assertEquals("Bob", third.getSpeakerName().getString());
        assertNull(third.getEntityType());
        // After clear, Bob's line plays out and 159 ticks later an empty message with zero
        // duration is current; one more tick leaves nothing, and the HUD ends with Bob's full line
        // then the "(gone)" marker.
        game.command("/dialogue clear");
        game.tick(159);
        DialogueMessage clear = DialogueManager.getCurrentDialogue();
        assertEquals("", clear.getSpeakerName().getString() + clear.getFullText().getString());
        assertEquals(0, clear.getDurationTicks());
        game.tick(1);
        assertNull(DialogueManager.getCurrentDialogue());
        List<String> end = game.drainShown();
        assertEquals(List.of("[dialogue] Bob | Third", "[dialogue] (gone)"), end.subList(end.size() - 2, end.size()));
    }

    @Test
    void queueOrderDurationAndTyping() {
        // A 3-tick message and a 0-tick message are queued in that order.
        DialogueMessage shortOne = new DialogueMessage(Component.literal("A"), Component.literal("abcdef"), false, null, 3);
        DialogueMessage zero = new DialogueMessage(Component.literal("B"), Component.literal("xy"), false, null, 0);
        DialogueManager.showClientDialogue(shortOne);
        DialogueManager.showClientDialogue(zero);
        // A zero-duration message counts as finished before it has ever ticked.
        assertTrue(zero.isFinished());
        // Three manager ticks end the 3-tick message and make the zero message current, though
        // only 3 of "abcdef"'s 6 characters were typed, so expiry does not wait for typing.
        DialogueManager.clientTick();
        DialogueManager.clientTick();
        DialogueManager.clientTick();
        assertSame(zero, DialogueManager.getCurrentDialogue());
        assertEquals(3, shortOne.getRevealedChars());
        assertFalse(shortOne.isTypingComplete());
        // One tick on the zero message reveals one character and then drops it, leaving no current
        // dialogue.
        DialogueManager.clientTick();
        assertNull(DialogueManager.getCurrentDialogue());
        assertEquals(1, zero.getRevealedChars());
        // Ticking a message directly: within 5 ticks both characters of "ok" are typed, yet its
        // 10-tick duration has not run out.
        DialogueMessage typed = new DialogueMessage(Component.literal("C"), Component.literal("ok"), false, null, 10);
        for (int i = 0; i < 5; i++) typed.tick();
        assertEquals(2, typed.getRevealedChars());
        assertTrue(typed.isTypingComplete());
        assertFalse(typed.isFinished());
        // The key must resolve to text other than itself, so a translation exists for it.
        String key = "dialogue.kordex.void.dev_ask";
        assertNotEquals(key, Component.translatable(key).getString());
    }

    @Test
    void consoleSourceFailsAndSendsNothing() {
        var server = game.server;
        // Only console messages logged after this point are checked.
        int logged = server.consoleLog.size();
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/dialogue test zombie Hi");
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/dialogue clear");
        game.tick(1);
        assertNull(DialogueManager.getCurrentDialogue());
        assertEquals(List.of(), game.drainShown());
        // Each of the two commands must log the same player-required error, with no dialogue
        // started and nothing shown.
        assertEquals(List.of("A player is required to run this command here", "A player is required to run this command here"),
                server.consoleLog.subList(logged, server.consoleLog.size()).stream().map(Component::getString).toList());
    }
}
