// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.components;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button button);
    }
    protected final OnPress onPress;
    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    public void onPress() { onPress.onPress(this); }
    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) { onPress(); }
    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // A flat grey fill with centred text stands in for the game's button sprites.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, isMouseOver(mouseX, mouseY) ? 0xFF808080 : 0xFF404040);
        String text = message.getString();
        graphics.text(Minecraft.getInstance().font, text, getX() + (width - Minecraft.getInstance().font.width(text)) / 2, getY() + (height - 8) / 2, 0xFFFFFFFF);
    }
}
