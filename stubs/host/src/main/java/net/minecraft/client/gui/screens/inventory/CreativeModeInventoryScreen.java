// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.screens.inventory;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static CreativeModeTab selectedTab;
    private final Player player;
    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(), player.getInventory(), Component.empty());
        this.player = player;
        imageWidth = 195;
        imageHeight = 136;
    }
    @Override
    protected void init() {
        super.init();
        if (selectedTab != null) selectTab(selectedTab);
    }
    public void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        List<Slot> slots = new ArrayList<>();
        if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
            // Wrapped slots keep the inventory menu's own positions here, whereas the game
            // rearranges them and adds a destroy-item slot.
            for (Slot target : player.inventoryMenu.slots) slots.add(new SlotWrapper(target));
        } else {
            // Every display item gets its own slot in rows of nine with no scrolling, while the
            // game shows a five-row window moved by a scrollbar.
            List<ItemStack> items = tab.getDisplayItems();
            SimpleContainer grid = new SimpleContainer(items.size());
            for (int i = 0; i < items.size(); i++) {
                grid.setItem(i, items.get(i));
                slots.add(new Slot(grid, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
            }
        }
        menu.setSlots(slots);
    }
    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        String name = selectedTab != null && selectedTab.getType() == CreativeModeTab.Type.INVENTORY ? "inventory" : "items";
        graphics.blit(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace("textures/gui/container/creative_inventory/tab_" + name + ".png"),
                leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }
    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu() { super(0); }
        void setSlots(List<Slot> newSlots) {
            clearSlots();
            newSlots.forEach(this::addSlot);
        }
        @Override
        public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
        @Override
        public boolean stillValid(Player player) { return true; }
    }
    static class SlotWrapper extends Slot {
        final Slot target;
        SlotWrapper(Slot target) {
            super(target.container, target.getContainerSlot(), target.x, target.y);
            this.target = target;
        }
        @Override
        public boolean mayPlace(ItemStack stack) { return target.mayPlace(stack); }
        @Override
        public boolean mayPickup(Player player) { return target.mayPickup(player); }
        @Override
        public int getMaxStackSize(ItemStack stack) { return target.getMaxStackSize(stack); }
        @Override
        public void setByPlayer(ItemStack stack, ItemStack previous) { target.setByPlayer(stack, previous); }
    }
}
