// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.fml;
import net.neoforged.bus.api.IEventBus;
public class ModContainer {
    private final String modId;
    public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; }
    public String getModId() { return modId; }
}
