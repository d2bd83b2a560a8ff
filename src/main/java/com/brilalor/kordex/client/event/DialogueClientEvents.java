/*
 * Bridges dialogue state to the HUD. At the end of each client tick DialogueManager advances its
 * queue, and after each GUI pass the current message is read and painted. Nothing is drawn while
 * no dialogue is active.
 */
package com.brilalor.kordex.client.event;

import com.brilalor.kordex.Kordex;
import com.brilalor.kordex.dialogue.DialogueManager;
import com.brilalor.kordex.dialogue.DialogueMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Client-only subscriber: advances the dialogue queue every tick and draws the current line on the HUD.
 */
@EventBusSubscriber(modid = Kordex.MODID, value = Dist.CLIENT)
public class DialogueClientEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        DialogueManager.clientTick();
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        DialogueMessage message = DialogueManager.getCurrentDialogue();
        if (message == null) return;
        GuiGraphicsExtractor graphics = event.getGuiGraphics();
        Minecraft mc = Minecraft.getInstance();
        String text = message.getFullText().getString();
        graphics.text(mc.font, message.getSpeakerName().getString(), 10, 10, 0xFFFFAA00);
        // Math.min clamps the reveal count to the text length, so a count of 12 on a 5-character
        // line prints all 5. The line sits 12 px below the speaker name.
        graphics.text(mc.font, text.substring(0, Math.min(message.getRevealedChars(), text.length())), 10, 22, 0xFFFFFFFF);
    }
}
