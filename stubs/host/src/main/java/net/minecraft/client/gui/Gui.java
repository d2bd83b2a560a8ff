// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Gui {
    public final List<Component> chat = new ArrayList<>();
    private Component overlayMessage;
    private int overlayMessageTime;
    /**
     * animateColor is ignored here, while the game stores it to cycle the message colour.
     */
    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessage = message;
        overlayMessageTime = 60;
    }
    public Component getOverlayMessage() { return overlayMessageTime > 0 ? overlayMessage : null; }
    public GuiGraphicsExtractor render() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics;
    }
    public void tick() {
        if (overlayMessageTime > 0) overlayMessageTime--;
    }
}
