// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.screens.inventory;
import java.util.Set;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import org.lwjgl.glfw.GLFW;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, titleLabelX = 8, titleLabelY = 6;
    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }
    public T getMenu() { return menu; }
    public int getLeftPos() { return leftPos; }
    public int getTopPos() { return topPos; }
    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }
    protected abstract void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.text(font, title.getString(), leftPos + titleLabelX, topPos + titleLabelY, 0xFF404040, false);
        for (Slot slot : menu.slots) if (slot.isActive() && slot.hasItem()) graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
        if (!menu.getCarried().isEmpty()) graphics.item(menu.getCarried(), mouseX - 8, mouseY - 8);
        Slot hovered = findSlot(mouseX, mouseY);
        if (menu.getCarried().isEmpty() && hovered != null && hovered.hasItem()) {
            java.util.List<Component> lines = hovered.getItem().getTooltipLines(net.minecraft.world.item.Item.TooltipContext.EMPTY, minecraft.player, net.minecraft.world.item.TooltipFlag.NORMAL);
            for (int i = 0; i < lines.size(); i++) graphics.text(font, lines.get(i).getString(), mouseX + 12, mouseY - 12 + i * 10, -1);
        }
    }
    private Slot findSlot(double x, double y) {
        for (Slot slot : menu.slots) {
            int sx = leftPos + slot.x, sy = topPos + slot.y;
            if (slot.isActive() && x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17) return slot;
        }
        return null;
    }
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (super.mouseClicked(event, doubleClick)) return true;
        Slot slot = findSlot(event.x(), event.y());
        // A click outside every slot returns false here, whereas the game throws the carried stack
        // when clicking outside the window.
        if (slot == null) return false;
        // Only PICKUP and QUICK_MOVE clicks are produced here, while the game also issues clone,
        // throw, swap and pickup-all clicks.
        Set<Integer> keys = minecraft.getWindow().keysDown;
        boolean shift = keys.contains(GLFW.GLFW_KEY_LEFT_SHIFT) || keys.contains(GLFW.GLFW_KEY_RIGHT_SHIFT);
        slotClicked(slot, slot.index, event.button(), shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }
    protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
        menu.clicked(slotId, button, type, minecraft.player);
    }
    @Override
    public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
        return super.mouseDragged(event, deltaX, deltaY);
    }
    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        return super.mouseReleased(event);
    }
    @Override
    public boolean keyPressed(KeyEvent event) {
        if (super.keyPressed(event)) return true;
        // The game checks the inventory key mapping rather than a fixed E key, and also handles
        // hotbar number keys and the drop key.
        if (event.key() != GLFW.GLFW_KEY_E) return false;
        onClose();
        return true;
    }
    @Override
    public boolean isPauseScreen() { return false; }
}
