package com.brilalor.kordex.client.gui;

import com.brilalor.kordex.dialogue.DevTradeOffers;
import com.brilalor.kordex.network.DevTradeActionPayload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Lists the developer's offers, one button each. Pressing one only asks the server; the server
 * checks the cost and answers with an overlay message, so the screen stays open for more trades.
 */
public class DevTradeScreen extends Screen {
    private final Screen parent;
    private int offerCount;

    /**
     * The entity id is not needed here, since the offers are the same for every developer.
     */
    public DevTradeScreen(int entityId, Screen parent) {
        super(Component.literal("Nightowl_Dev Trade"));
        this.parent = parent;
    }

    /**
     * Geometry follows InteractiveDialogueScreen. With the 8 offers the panel is 254 tall: the
     * title at +12, offers from +30 every 24 px, and the back button last.
     */
    @Override
    protected void init() {
        super.init();
        List<DevTradeOffers.TradeOffer> offers = DevTradeOffers.getOffers();
        this.offerCount = offers.size();
        int panelWidth = Math.min(440, this.width - 30);
        int startX = (this.width - panelWidth) / 2;
        int startY = (this.height - panelHeight()) / 2;

        for (int i = 0; i < offers.size(); i++) {
            // The index is what the server looks the offer up by.
            int index = i;
            DevTradeOffers.TradeOffer offer = offers.get(i);
            Component text = Component.literal(describe(offer.cost()) + "  →  " + describe(offer.result()));
            addRenderableWidget(new DarkMinimalButton(startX + 15, startY + 30 + i * 24, panelWidth - 30, 20, text,
                    () -> ClientPacketDistributor.sendToServer(new DevTradeActionPayload(index))));
        }
        addRenderableWidget(new DarkMinimalButton(startX + 15, startY + 30 + offers.size() * 24, panelWidth - 30, 20,
                Component.translatable("dialogue.kordex.dev_npc.opt_back"), this::onClose));
    }

    private int panelHeight() {
        return 30 + (offerCount + 1) * 24 + 8;
    }

    // "8x Emerald", with the item name in the client's language.
    private static String describe(ItemStack stack) {
        return stack.getCount() + "x " + Component.translatable(stack.getItem().getDescriptionId()).getString();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, this.width, this.height, 0x88000000);

        int panelWidth = Math.min(440, this.width - 30);
        int panelHeight = panelHeight();
        int startX = (this.width - panelWidth) / 2;
        int startY = (this.height - panelHeight) / 2;

        g.fill(startX - 1, startY - 1, startX + panelWidth + 1, startY + panelHeight + 1, 0x33FFFFFF);
        g.fill(startX, startY, startX + panelWidth, startY + panelHeight, 0xEE121216);
        g.text(this.font, "§6§lNightowl_Dev §7[Торговля]", startX + 15, startY + 12, 0xFFFFAA00);

        super.extractRenderState(g, mouseX, mouseY, partialTick);
    }

    /**
     * Escape and the back button both return to the dialogue instead of closing it.
     */
    @Override
    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(this.parent);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
