// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
public class SmithingScreen extends AbstractContainerScreen<SmithingMenu> {
    private static final Identifier SMITHING_LOCATION = Identifier.withDefaultNamespace("textures/gui/container/smithing.png");
    private static final int RESULT_SLOT = 3;
    private ArmorStandRenderState armorStandPreview = new ArmorStandRenderState();
    private ItemStack previewed = ItemStack.EMPTY;
    public SmithingScreen(SmithingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
    public ArmorStandRenderState getArmorStandPreview() { return armorStandPreview; }
    @Override
    public void tick() {
        ItemStack result = menu.getSlot(RESULT_SLOT).getItem();
        // The result slot is polled every tick and compared with a copy of the last stack. The
        // game instead refreshes the preview from its slot-change listener when slot 3 changes.
        if (!ItemStack.matches(result, previewed)) {
            previewed = result.copy();
            updateArmorStandPreview(result);
        }
    }
    private void updateArmorStandPreview(ItemStack stack) {
        ArmorStandRenderState s = armorStandPreview;
        s.headEquipment = s.chestEquipment = s.legsEquipment = s.feetEquipment = ItemStack.EMPTY;
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        // An item with no equippable slot, or with a slot other than the four armour ones, shows
        // nothing on the stand here. The game shows such an item in the stand's hand.
        EquipmentSlot slot = equippable == null ? null : equippable.slot();
        if (slot == EquipmentSlot.HEAD) s.headEquipment = stack.copy();
        if (slot == EquipmentSlot.CHEST) s.chestEquipment = stack.copy();
        if (slot == EquipmentSlot.LEGS) s.legsEquipment = stack.copy();
        if (slot == EquipmentSlot.FEET) s.feetEquipment = stack.copy();
    }
    @Override
    protected void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, SMITHING_LOCATION, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }
}
