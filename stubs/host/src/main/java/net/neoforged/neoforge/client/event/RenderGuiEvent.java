// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.bus.api.Event;
public abstract class RenderGuiEvent extends Event {
    private final GuiGraphicsExtractor guiGraphics;
    protected RenderGuiEvent(GuiGraphicsExtractor guiGraphics) { this.guiGraphics = guiGraphics; }
    public GuiGraphicsExtractor getGuiGraphics() { return guiGraphics; }
    public static class Post extends RenderGuiEvent {
        public Post(GuiGraphicsExtractor guiGraphics) { super(guiGraphics); }
    }
}
