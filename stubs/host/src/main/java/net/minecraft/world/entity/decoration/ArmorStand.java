// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.decoration;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
public class ArmorStand extends LivingEntity {
    private boolean showArms;
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes(); }
    public boolean showArms() { return showArms; }
    public void setShowArms(boolean showArms) { this.showArms = showArms; }
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // An empty hand passes here, while Minecraft lets an empty hand take the item from the
        // clicked part of the stand.
        if (held.isEmpty() || level().isClientSide()) return InteractionResult.PASS;
        Equippable eq = held.get(DataComponents.EQUIPPABLE);
        EquipmentSlot slot = eq != null ? eq.slot() : EquipmentSlot.MAINHAND;
        if (slot.getType() == EquipmentSlot.Type.HAND && !showArms()) return InteractionResult.FAIL;
        ItemStack current = getItemBySlot(slot);
        // The whole held stack goes onto the stand, where Minecraft moves just one item.
        setItemSlot(slot, held.copy());
        player.setItemInHand(hand, current);
        return InteractionResult.SUCCESS;
    }
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("ShowArms", showArms);
    }
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        showArms = input.getBooleanOr("ShowArms", false);
    }
}
