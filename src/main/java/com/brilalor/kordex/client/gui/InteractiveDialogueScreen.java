/*
 * Shows a dialogue panel for an entity: a swaying skin head, typewriter-revealed text and a column
 * of choice buttons. Choosing an option calls updateState, which loads the translated reply,
 * resets the reveal counters and rebuilds the buttons for the new state. tick advances the reveal
 * and the animation clock, and extractRenderState draws from those counters each frame.
 * addChoiceButton and extractRenderState each compute the same panel geometry from the screen
 * size, so the two must change together.
 */
package com.brilalor.kordex.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;

public class InteractiveDialogueScreen extends Screen {
    public enum DialogueState { GREETING, WHO_ARE_YOU, SECRET_JOKE }
    /**
     * Kept only to hand to the trade screen.
     */
    private final int entityId;
    private static final Identifier DEV_SKIN =
            Identifier.fromNamespaceAndPath("kordex", "textures/entity/developer/developer_skin.png");

    private DialogueState state = DialogueState.GREETING;
    /**
     * Drives both the head animation and the blinking cursor, and is reset on every state change.
     */
    private int elapsedTicks = 0;
    private int revealedChars = 0;
    private String currentFullText = "";

    /**
     * Tracked separately so the buttons of the previous state can be removed from the screen
     * before new ones are added.
     */
    private final List<DarkMinimalButton> choiceButtons = new ArrayList<>();

    public InteractiveDialogueScreen(int entityId) {
        super(Component.literal("Nightowl_Dev Dialogue"));
        this.entityId = entityId;
    }

    @Override
    protected void init() {
        super.init();
        // On the first init currentFullText is still empty, so rebuildChoiceButtons falls back to
        // the greeting text.
        rebuildChoiceButtons();
    }

    public void updateState(DialogueState newState) {
        this.state = newState;
        this.elapsedTicks = 0;
        this.revealedChars = 0;
        // The translation is resolved to a plain string once per state change rather than once per
        // frame.
        this.currentFullText = (switch(state) {
            case GREETING -> Component.translatable("dialogue.kordex.dev_npc.greeting");
            case WHO_ARE_YOU -> Component.translatable("dialogue.kordex.dev_npc.who_reply");
            case SECRET_JOKE -> Component.translatable("dialogue.kordex.dev_npc.secret_reply");
        }).getString();

        rebuildChoiceButtons();
    }

    private void rebuildChoiceButtons() {
        // Without removing the widgets first, buttons from the previous state would stay clickable
        // after the list is cleared.
        choiceButtons.forEach(this::removeWidget);
        choiceButtons.clear();
        // Loads the greeting text the first time, before updateState has ever run, without
        // touching the counters, which are already zero then.
        if (currentFullText.isEmpty()) currentFullText = Component.translatable("dialogue.kordex.dev_npc.greeting").getString();

        switch (state) {
            case WHO_ARE_YOU, SECRET_JOKE -> {
                addChoiceButton(0, 2, Component.translatable("dialogue.kordex.dev_npc.opt_back"), () -> updateState(DialogueState.GREETING));
                addChoiceButton(1, 2, Component.translatable("dialogue.kordex.dev_npc.opt_trade"), this::openTradeScreen);
            }
            default -> {
                addChoiceButton(0, 4, Component.translatable("dialogue.kordex.dev_npc.opt_who"), () -> updateState(DialogueState.WHO_ARE_YOU));
                addChoiceButton(1, 4, Component.translatable("dialogue.kordex.dev_npc.opt_trade"), this::openTradeScreen);
                addChoiceButton(2, 4, Component.translatable("dialogue.kordex.dev_npc.opt_secret"), () -> updateState(DialogueState.SECRET_JOKE));
                addChoiceButton(3, 4, Component.translatable("dialogue.kordex.dev_npc.opt_exit"), this::onClose);
            }
        }
    }

    private void addChoiceButton(int index, int totalButtons, Component text, Runnable action) {
        int sw = this.width, sh = this.height;
        // On a 400-wide screen this gives min(440, 370) = 370 and startX = 15; on wide screens the
        // panel stays 440 wide.
        int panelWidth = Math.min(440, sw - 30);
        int panelHeight = 185;
        int startX = (sw - panelWidth) / 2;
        int startY = (sh - panelHeight) / 2;
        int btnWidth = panelWidth - 30;
        int btnHeight = 20;

        // Расчет координат
        int btnY;
        // Two buttons sit at +95 and +123; four sit at +76, +100, +124 and +148, so the last one
        // ends at +168, inside the 185-high panel and below the divider at +68.
        if (totalButtons <= 2) {
            // Режим с 2 кнопками - сдвигаем выше
            btnY = startY + 95 + index * 28;
        } else {
            // Режим с 4 кнопками - плотная верстка
            btnY = startY + 76 + index * 24;
        }

        var btn = new DarkMinimalButton(startX + 15, btnY, btnWidth, btnHeight, text, action);
        choiceButtons.add(btn);
        addRenderableWidget(btn);
    }

    private void openTradeScreen() {
        // This screen is passed to the trade screen along with the entity id.
        Minecraft.getInstance().setScreenAndShow(new DevTradeScreen(this.entityId, this));
    }

    @Override
    public void tick() {
        super.tick();
        elapsedTicks++;
        if (revealedChars < currentFullText.length()) {
            // Reveals two characters per tick, clamped so it never passes the text length.
            revealedChars = Math.min(currentFullText.length(), revealedChars + 2);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, this.width, this.height, 0x88000000);

        int sw = this.width, sh = this.height;
        int panelWidth = Math.min(440, sw - 30);
        int panelHeight = 185;
        int startX = (sw - panelWidth) / 2;
        int startY = (sh - panelHeight) / 2;

        final int BORDER_COLOR = 0x33FFFFFF;
        final int BG_COLOR = 0xEE121216;

        g.fill(startX - 1, startY - 1, startX + panelWidth + 1, startY + panelHeight + 1, BORDER_COLOR);
        g.fill(startX, startY, startX + panelWidth, startY + panelHeight, BG_COLOR);

        int headSize = 48;
        int headX = startX + 12;
        int headY = startY + 12;
        g.fill(headX - 1, headY - 1, headX + headSize + 1, headY + headSize + 1, 0x22FFFFFF);
        g.fill(headX, headY, headX + headSize, headY + headSize, 0xFF0A0A0D);

        // The sine phase advances 0.16 radians per tick, and partialTick smooths it between ticks.
        float t = (elapsedTicks + partialTick) * 0.16F;
        float offsetX = (float) Math.sin(t) * 1.8F;
        // The squared sine keeps offsetY between -1.4 and 0, so the head only rises and never
        // sinks.
        float offsetY = (float) -(Math.sin(t) * Math.sin(t)) * 1.4F;
        // The tilt swings between -0.01 and 0.11 radians around the bottom centre of the face.
        float tiltZ = 0.05F + (float) Math.sin(t) * 0.06F;

        int face = 32;
        int faceX = headX + (headSize - face) / 2;
        int faceY = headY + (headSize - face) / 2 + 1;
        float pivotX = faceX + face / 2f;
        float pivotY = faceY + face;

        // The scissor stays 1 pixel inside the frame, so the swaying head never draws over the
        // border.
        g.enableScissor(headX + 1, headY + 1, headX + headSize - 1, headY + headSize - 1);
        g.pose().pushMatrix();
        g.pose().translate(offsetX, offsetY);
        g.pose().rotateAbout(tiltZ, pivotX, pivotY);
        renderTurnedHead(g, DEV_SKIN, faceX, faceY, face, false, true);
        g.pose().popMatrix();
        g.disableScissor();

        // The inline section-sign formatting codes set the colours of the name and the tag.
        g.text(this.font, "§6§lNightowl_Dev §7[Разработчик]", startX + headSize + 20, startY + 12, 0xFFFFAA00);

        String visibleText = currentFullText.substring(0, Math.min(revealedChars, currentFullText.length()));
        // The cursor is shown for 4 ticks and hidden for 4, and only while text is still being
        // revealed.
        if (revealedChars < currentFullText.length() && (elapsedTicks / 4) % 2 == 0) visibleText += " _";

        int textX = startX + headSize + 20;
        int textY = startY + 26;
        int textMaxW = panelWidth - headSize - 32;
        var lines = this.font.getSplitter().splitLines(Component.literal(visibleText), textMaxW, Style.EMPTY);

        // At most three wrapped lines are drawn, 11 pixels apart, ending above the divider at +68;
        // any further text is not shown.
        for (int i = 0; i < Math.min(3, lines.size()); i++) {
            g.text(this.font, lines.get(i).getString(), textX, textY + i * 11, 0xFFEEEEEE);
        }

        g.fill(startX + 12, startY + 68, startX + panelWidth - 12, startY + 69, 0x1AFFFFFF);

        // Called last so the buttons are drawn on top of the panel.
        super.extractRenderState(g, mouseX, mouseY, partialTick);
    }

    private void renderTurnedHead(GuiGraphicsExtractor g, Identifier tex, int x, int y, int size, boolean isMirrored, boolean hasOverlay) {
        float sizeF = size;
        // For size 32, the front is 26 pixels wide and the side is 12, and the two overlap by
        // about 1 pixel. The result spans about 37 pixels, which still fits inside the 48-pixel
        // box.
        float frontFaceWidth = sizeF * 0.82F;
        float sideFaceWidth = sizeF * 0.38F;

        float sideX = isMirrored ? x + frontFaceWidth - sizeF * 0.03F : x;
        float frontX = isMirrored ? x : x + sideFaceWidth - sizeF * 0.03F;

        if (!isMirrored) {
            // Each blit stretches one 8x8 region of the 64x64 skin texture, taken from row v=8, to
            // the given width and height.
            g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) sideX, y, 0F, 8F, (int) sideFaceWidth, (int)sizeF, 8, 8, 64, 64);
            g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) frontX, y, 8F, 8F, (int) frontFaceWidth, (int)sizeF, 8, 8, 64, 64);
            if (hasOverlay) {
                // The overlay layer is drawn 1 pixel larger and shifted up and left, so it sits
                // just outside the base layer.
                g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) sideX - 1, y - 1, 32F, 8F, (int) sideFaceWidth + 1, (int) sizeF + 2, 8, 8, 64, 64);
                g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) frontX, y - 1, 40F, 8F, (int) frontFaceWidth + 1, (int) sizeF + 2, 8, 8, 64, 64);
            }
        } else {
            // The mirrored branch draws the front first and then the opposite side region at u=16,
            // with its overlay at u=48.
            g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) frontX, y, 8F, 8F, (int) frontFaceWidth, (int)sizeF, 8, 8, 64, 64);
            g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) sideX, y, 16F, 8F, (int) sideFaceWidth, (int)sizeF, 8, 8, 64, 64);
            if (hasOverlay) {
                g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) frontX - 1, y - 1, 40F, 8F, (int) frontFaceWidth + 1, (int) sizeF + 2, 8, 8, 64, 64);
                g.blit(RenderPipelines.GUI_TEXTURED, tex, (int) sideX, y - 1, 48F, 8F, (int) sideFaceWidth + 1, (int) sizeF + 2, 8, 8, 64, 64);
            }
        }
    }

    /**
     * Returning false means the game is not paused while the dialogue is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }
}
