package com.brilalor.kordex.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Flat dark button for the developer screens: a thin border, a dark fill and left-aligned text,
 * both lit up while the mouse is over it.
 */
public class DarkMinimalButton extends Button {
    public DarkMinimalButton(int x, int y, int width, int height, Component message, Runnable onPress) {
        super(x, y, width, height, message, button -> onPress.run());
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        boolean lit = this.isMouseOver(mouseX, mouseY);
        int x = this.getX(), y = this.getY(), w = this.getWidth(), h = this.getHeight();

        g.fill(x, y, x + w, y + h, lit ? 0x66FFAA00 : 0x33FFFFFF);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, lit ? 0xEE1E1E24 : 0xEE16161B);
        // The font is 8 px tall, so this centres the line vertically.
        g.text(Minecraft.getInstance().font, this.getMessage().getString(), x + 8, y + (h - 8) / 2, lit ? 0xFFFFAA00 : 0xFFEEEEEE);
    }
}
