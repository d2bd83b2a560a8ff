// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package mezz.jei.api;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.resources.Identifier;
public interface IModPlugin {
    Identifier getPluginUid();
    default void registerGuiHandlers(IGuiHandlerRegistration registration) {}
}
