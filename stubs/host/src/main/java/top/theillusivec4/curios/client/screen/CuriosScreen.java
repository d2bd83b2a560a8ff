// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package top.theillusivec4.curios.client.screen;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import top.theillusivec4.curios.client.screen.button.CuriosButton;
import top.theillusivec4.curios.common.inventory.container.CuriosMenu;
/**
 * Draws only the vanilla inventory texture and adds one button that opens the vanilla inventory
 * screen, unlike Curios, whose screen also shows curio slots.
 */
public class CuriosScreen extends AbstractContainerScreen<CuriosMenu> {
    private static final Identifier INVENTORY_LOCATION = Identifier.withDefaultNamespace("textures/gui/container/inventory.png");
    private static final WidgetSprites BUTTON = new WidgetSprites(Identifier.fromNamespaceAndPath("curios", "button"), Identifier.fromNamespaceAndPath("curios", "button_highlighted"));
    public CuriosScreen(CuriosMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
    @Override
    protected void init() {
        super.init();
        addRenderableWidget(new CuriosButton(this, leftPos + 26, topPos + 67, 10, 10, BUTTON));
    }
    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, INVENTORY_LOCATION, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }
}
