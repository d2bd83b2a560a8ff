// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package mezz.jei.api.registration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
public class GuiHandlerRegistration implements IGuiHandlerRegistration {
    private final Map<Class<?>, List<IGuiContainerHandler<?>>> handlers = new LinkedHashMap<>();
    public <T extends AbstractContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<T> handler) {
        handlers.computeIfAbsent(guiClass, c -> new ArrayList<>()).add(handler);
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
        List<Rect2i> areas = new ArrayList<>();
        handlers.forEach((c, list) -> { if (c.isInstance(screen)) for (IGuiContainerHandler h : list) areas.addAll(h.getGuiExtraAreas(screen)); });
        return areas;
    }
}
