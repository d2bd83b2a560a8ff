// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.item.equipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
/**
 * Four humanoid armor types, each multiplying a base durability; Minecraft's enum also has BODY
 * for animal armor, which this stub leaves out.
 */
public enum ArmorType {
    HELMET(EquipmentSlot.HEAD, EquipmentSlotGroup.HEAD, 11, "helmet"),
    CHESTPLATE(EquipmentSlot.CHEST, EquipmentSlotGroup.CHEST, 16, "chestplate"),
    LEGGINGS(EquipmentSlot.LEGS, EquipmentSlotGroup.LEGS, 15, "leggings"),
    BOOTS(EquipmentSlot.FEET, EquipmentSlotGroup.FEET, 13, "boots");
    private final EquipmentSlot slot;
    private final EquipmentSlotGroup group;
    private final int unitDurability;
    private final String name;
    ArmorType(EquipmentSlot slot, EquipmentSlotGroup group, int unitDurability, String name) { this.slot = slot; this.group = group; this.unitDurability = unitDurability; this.name = name; }
    public EquipmentSlot getSlot() { return slot; }
    public EquipmentSlotGroup getGroup() { return group; }
    public int getDurability(int baseDurability) { return unitDurability * baseDurability; }
    public String getName() { return name; }
}
