// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.screens;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;
public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }
    public final void init(int width, int height) {
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }
    protected void init() {
    }
    public void tick() {
    }
    public List<AbstractWidget> children() { return children; }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }
    protected void removeWidget(AbstractWidget widget) { children.remove(widget); }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (AbstractWidget widget : List.copyOf(children)) if (widget.mouseClicked(event, doubleClick)) return true;
        return false;
    }
    /**
     * These return false without passing the event to a focused widget, unlike the game's screens.
     */
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) { return false; }
    public boolean mouseReleased(MouseButtonEvent event) { return false; }
    /**
     * Only Escape is handled here, always closing; the game also checks shouldCloseOnEsc and
     * handles focus navigation keys.
     */
    public boolean keyPressed(KeyEvent event) {
        if (event.key() != GLFW.GLFW_KEY_ESCAPE) return false;
        onClose();
        return true;
    }
    public void onClose() { Minecraft.getInstance().setScreen(null); }
    public boolean isPauseScreen() { return true; }
}
