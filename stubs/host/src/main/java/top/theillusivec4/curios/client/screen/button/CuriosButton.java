// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package top.theillusivec4.curios.client.screen.button;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
public class CuriosButton extends ImageButton {
    public CuriosButton(AbstractContainerScreen<?> parentGui, int x, int y, int width, int height, WidgetSprites sprites) {
        super(x, y, width, height, sprites, button -> Minecraft.getInstance().setScreen(new InventoryScreen(Minecraft.getInstance().player)));
    }
}
