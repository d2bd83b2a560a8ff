// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.client.event;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterSpecialModelRendererEvent extends Event implements IModBusEvent {
    private final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> renderers;
    public RegisterSpecialModelRendererEvent(Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> renderers) {
        this.renderers = renderers;
    }
    public void register(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec) {
        if (renderers.putIfAbsent(id, codec) != null) throw new IllegalStateException("Duplicate special model renderer " + id);
    }
}
