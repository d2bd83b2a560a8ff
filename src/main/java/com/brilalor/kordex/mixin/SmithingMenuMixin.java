/*
 * Extends the smithing table so custom visor and armor-upgrade templates can be used and their
 * results are computed in code rather than by recipes. The slot definitions and shift-move check
 * widen what the four slots accept: 0 is the template, 1 the base, 2 the addition and 3 the
 * result, and the result logic reads those same indexes through getSlot. Two HEAD injections into
 * createResult each inspect the template and either return early, letting other logic run, or
 * write slot 3 and cancel. A built result is a one-count copy of the base with a material-name
 * component, rebuilt attribute modifiers and raised max damage.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.item.ArmorUpgradeItem;
import com.brilalor.kordex.item.VisorItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.item.crafting.RecipePropertySet;
import net.minecraft.world.item.equipment.Equippable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SmithingMenu.class)
public abstract class SmithingMenuMixin {

    /**
     * Cancels at HEAD and supplies its own definition, so the vanilla slot layout is never built.
     * The x and y pairs are screen positions. Each slot filter first accepts whatever the vanilla
     * recipe property sets accept and only then adds the custom cases.
     */
    @Inject(method = "createInputSlotDefinitions", at = @At("HEAD"), cancellable = true)
    private static void kordex$customSlotDefinitions(RecipeAccess access, CallbackInfoReturnable<ItemCombinerMenuSlotDefinition> cir) {
        var baseSet = access.propertySet(RecipePropertySet.SMITHING_BASE);
        var templateSet = access.propertySet(RecipePropertySet.SMITHING_TEMPLATE);
        var additionSet = access.propertySet(RecipePropertySet.SMITHING_ADDITION);

        cir.setReturnValue(ItemCombinerMenuSlotDefinition.create()
                .withSlot(0, 8, 48, stack -> templateSet.test(stack)
                        || stack.getItem() instanceof ArmorUpgradeItem
                        || stack.getItem() instanceof VisorItem)
                .withSlot(1, 26, 48, stack -> baseSet.test(stack) || stack.has(DataComponents.EQUIPPABLE))
                .withSlot(2, 44, 48, stack -> {
                    if (additionSet.test(stack)) return true;
                    // Falls back to substring matching on the description id, so any item whose id
                    // contains one of these words is accepted. For example,
                    // "item.minecraft.iron_ingot" passes through "ingot".
                    String descriptionId = stack.getItem().getDescriptionId();
                    return descriptionId.contains("titanium") || descriptionId.contains("ingot") || descriptionId.contains("core") || descriptionId.contains("diamond") || descriptionId.contains("shard"); 
                })
                .withResultSlot(3, 98, 48)
                .build());
    }

    /**
     * Only ever forces true. Empty stacks and stacks that are not one of these kinds fall through
     * to the vanilla check unchanged.
     */
    @Inject(method = "canMoveIntoInputSlots", at = @At("HEAD"), cancellable = true)
    private void kordex$allowMoveIntoSlots(ItemStack sourceStack, CallbackInfoReturnable<Boolean> cir) {
        if (!sourceStack.isEmpty()) {
            if (sourceStack.getItem() instanceof ArmorUpgradeItem
                    || sourceStack.getItem() instanceof VisorItem
                    || sourceStack.has(DataComponents.EQUIPPABLE)) {
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Handles visor templates only; for any other template it returns without cancelling.
     */
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void kordex$dynamicVisorRecipe(CallbackInfo ci) {
        // The double cast through Object is how mixin code reaches the target class from its own
        // type.
        SmithingMenu self = (SmithingMenu) (Object) this;
        ItemStack templateStack = self.getSlot(0).getItem();
        ItemStack baseStack = self.getSlot(1).getItem();
        ItemStack additionStack = self.getSlot(2).getItem();
        
        if (!templateStack.isEmpty() && templateStack.getItem() instanceof VisorItem) {
            Equippable eq = baseStack.get(DataComponents.EQUIPPABLE);
            // The base must be equippable in the HEAD slot. If it is not, or the addition slot is
            // empty, nothing is cancelled and the default result logic decides. Any non-empty
            // addition is accepted, and the material only scales the stats.
            if (!baseStack.isEmpty() && eq != null && eq.slot() == EquipmentSlot.HEAD) {
                if (!additionStack.isEmpty()) {
                    // A helmet can only carry one visor
                    if (baseStack.has(ModDataComponents.VISOR.get())) {
                        // A result is cleared and cancelled, rather than returned, so vanilla
                        // cannot produce an output for an already-visored helmet.
                        self.getSlot(3).set(ItemStack.EMPTY);
                        ci.cancel();
                        return;
                    }
                    // Derives the material from the registry path, for example "netherite_ingot"
                    // becomes "netherite" while "diamond" stays "diamond". That string is stored
                    // on the helmet and drives every table below.
                    String materialName = BuiltInRegistries.ITEM.getKey(additionStack.getItem()).getPath();
                    materialName = materialName.replace("_ingot", "");
                    
                    ItemStack result = baseStack.copy();
                    // The copy keeps the base count, so it is forced to one.
                    result.setCount(1);
                    result.set(ModDataComponents.VISOR.get(), materialName);

                    ItemAttributeModifiers oldMods = baseStack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
                    // These are the defaults for unlisted materials. The first matching branch
                    // wins: netherite gives 3.0 armor, 4.0 toughness and 0.15 knockback, and gold
                    // gives 1.0, 2.0 and 0.05.
                    double baseArmor = 2.0;
                    double baseToughness = 3.0;
                    double baseKb = 0.10;

                    if (materialName.contains("netherite")) {
                        baseArmor *= 1.5;
                        baseToughness += 1.0;
                        baseKb += 0.05;
                    } else if (materialName.contains("diamond")) {
                        baseArmor *= 1.25;
                        baseToughness += 0.5;
                    } else if (materialName.contains("titanium")) {
                        baseArmor *= 1.10;
                        baseToughness += 0.25;
                    } else if (materialName.contains("gold")) {
                        baseArmor *= 0.5;
                        baseToughness -= 1.0;
                        baseKb -= 0.05;
                    } else if (materialName.contains("copper")) {
                        baseArmor *= 0.75;
                        baseToughness -= 0.5;
                    }

                    double existingArmor = 0;
                    double existingToughness = 0;
                    double existingKb = 0;

                    // Head armor values are folded into the visor modifiers; everything else is kept as is
                    List<ItemAttributeModifiers.Entry> filteredEntries = new ArrayList<>();
                    for (ItemAttributeModifiers.Entry entry : oldMods.modifiers()) {
                        // Armor, toughness and knockback entries in the HEAD, ARMOR or ANY groups
                        // are summed and dropped, so their values reappear inside the single visor
                        // modifiers. All other entries are copied as they are.
                        if (entry.slot().equals(EquipmentSlotGroup.HEAD) || 
                            entry.slot().equals(EquipmentSlotGroup.ARMOR) || 
                            entry.slot().equals(EquipmentSlotGroup.ANY)) {
                            if (entry.attribute().equals(Attributes.ARMOR)) {
                                existingArmor += entry.modifier().amount();
                                continue;
                            } else if (entry.attribute().equals(Attributes.ARMOR_TOUGHNESS)) {
                                existingToughness += entry.modifier().amount();
                                continue;
                            } else if (entry.attribute().equals(Attributes.KNOCKBACK_RESISTANCE)) {
                                existingKb += entry.modifier().amount();
                                continue;
                            }
                        }
                        filteredEntries.add(entry);
                    }

                    ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
                    for (ItemAttributeModifiers.Entry e : filteredEntries) {
                        builder.add(e.attribute(), e.modifier(), e.slot());
                    }
                    var idArmor = Identifier.fromNamespaceAndPath("kordex", "visor_armor");
                    var idToughness = Identifier.fromNamespaceAndPath("kordex", "visor_toughness");
                    var idKb = Identifier.fromNamespaceAndPath("kordex", "visor_kb_res");
                    
                    // Armor is always written, even if the sum is zero or negative. For example, a
                    // base carrying 2 HEAD armor plus a diamond visor gives 2 + 2.5 = 4.5.
                    builder.add(Attributes.ARMOR, 
                        new AttributeModifier(idArmor, existingArmor + baseArmor, AttributeModifier.Operation.ADD_VALUE), 
                        EquipmentSlotGroup.HEAD);
                        
                    // Toughness and knockback are only written when the total is positive. For
                    // example, gold toughness of 2.0 still passes, but a base with -3 existing
                    // toughness would drop the entry.
                    if (existingToughness + baseToughness > 0) {
                        builder.add(Attributes.ARMOR_TOUGHNESS, 
                            new AttributeModifier(idToughness, existingToughness + baseToughness, AttributeModifier.Operation.ADD_VALUE), 
                            EquipmentSlotGroup.HEAD);
                    }
                        
                    if (existingKb + baseKb > 0) {
                        builder.add(Attributes.KNOCKBACK_RESISTANCE, 
                            new AttributeModifier(idKb, existingKb + baseKb, AttributeModifier.Operation.ADD_VALUE), 
                            EquipmentSlotGroup.HEAD);
                    }

                    result.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());
                    
                    // Gold is not listed, so it gets the default of 100.
                    int extraDurability = 100;
                    if (materialName.contains("netherite")) extraDurability = 300;
                    else if (materialName.contains("diamond")) extraDurability = 250;
                    else if (materialName.contains("titanium")) extraDurability = 225;
                    else if (materialName.contains("iron")) extraDurability = 200;
                    else if (materialName.contains("copper")) extraDurability = 150;

                    Integer baseMax = baseStack.get(DataComponents.MAX_DAMAGE);
                    // Bases without MAX_DAMAGE keep their durability untouched.
                    if (baseMax != null) {
                        result.set(DataComponents.MAX_DAMAGE, baseMax + extraDurability);
                    }

                    self.getSlot(3).set(result);
                    // Cancelling stops vanilla createResult from overwriting slot 3 with a recipe
                    // result or an empty stack.
                    ci.cancel();
                }
            }
        }
    }

    /**
     * Handles ArmorUpgradeItem templates. Other templates, or an empty base or addition, return
     * without cancelling so the default logic runs.
     */
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void kordex$dynamicArmorUpgrade(CallbackInfo ci) {
        SmithingMenu self = (SmithingMenu) (Object) this;
        ItemStack templateStack = self.getSlot(0).getItem();
        ItemStack baseStack = self.getSlot(1).getItem();
        ItemStack additionStack = self.getSlot(2).getItem();

        if (templateStack.isEmpty() || !(templateStack.getItem() instanceof ArmorUpgradeItem upgradeItem)) {
            return;
        }

        if (baseStack.isEmpty() || additionStack.isEmpty()) {
            return;
        }

        Equippable eq = baseStack.get(DataComponents.EQUIPPABLE);
        if (eq == null) return;

        String addName = BuiltInRegistries.ITEM.getKey(additionStack.getItem()).getPath();
        // Strips both suffixes, so "netherite_ingot" becomes "netherite" and "amethyst_shard"
        // becomes "amethyst". addName keeps the full path for the apex check.
        String materialName = addName.replace("_ingot", "").replace("_shard", "");
        
        DataComponentType<String> dataType = null;
        double baseArmor = 0;
        EquipmentSlotGroup slotGroup = null;
        
        String upgradeId = upgradeItem.getUpgradeId();
        
        // Each upgrade only fits one armor slot; a mismatch clears the result
        switch (upgradeId) {
            case "pauldrons_upgrade":
                if (eq.slot() != EquipmentSlot.CHEST) { kordex$blockResult(self, ci); return; }
                dataType = ModDataComponents.PAULDRONS.get();
                baseArmor = 2.0;
                slotGroup = EquipmentSlotGroup.CHEST;
                break;
            case "plackart_upgrade":
                if (eq.slot() != EquipmentSlot.CHEST) { kordex$blockResult(self, ci); return; }
                dataType = ModDataComponents.PLACKART.get();
                baseArmor = 3.0;
                slotGroup = EquipmentSlotGroup.CHEST;
                break;
            case "tassets_upgrade":
                if (eq.slot() != EquipmentSlot.LEGS) { kordex$blockResult(self, ci); return; }
                dataType = ModDataComponents.TASSETS.get();
                baseArmor = 2.0;
                slotGroup = EquipmentSlotGroup.LEGS;
                break;
            case "poleyns_upgrade":
                if (eq.slot() != EquipmentSlot.LEGS) { kordex$blockResult(self, ci); return; }
                dataType = ModDataComponents.POLEYNS.get();
                baseArmor = 1.0;
                slotGroup = EquipmentSlotGroup.LEGS;
                break;
            case "sabatons_upgrade":
                if (eq.slot() != EquipmentSlot.FEET) { kordex$blockResult(self, ci); return; }
                dataType = ModDataComponents.SABATONS.get();
                baseArmor = 1.0;
                slotGroup = EquipmentSlotGroup.FEET;
                break;
            case "apex_module_upgrade":
                // Apex requires the addition path to be exactly "formalities_core". Since no
                // material branch matches that name, apex adds 0 armor and 100 durability.
                if (eq.slot() != EquipmentSlot.HEAD || !addName.equals("formalities_core")) {
                    kordex$blockResult(self, ci); return;
                }
                dataType = ModDataComponents.APEX_MODULE.get();
                baseArmor = 0;
                slotGroup = EquipmentSlotGroup.HEAD;
                break;
            default:
                return;
        }

        // Each upgrade kind can be applied once per piece. Different kinds use different
        // components, so a chestplate can carry both pauldrons and a plackart.
        if (baseStack.has(dataType)) {
            kordex$blockResult(self, ci);
            return;
        }

        ItemStack result = baseStack.copy();
        result.setCount(1);
        result.set(dataType, materialName);

        // The first matching material wins, so order matters. "iron" keeps the base armor but sets
        // durability to 200, and unlisted materials keep base armor and 100. For example, a
        // diamond plackart gives 3.0 × 1.25 = 3.75 armor and 250 durability.
        double extraArmor = baseArmor;
        int extraDurability = 100;
        
        if (materialName.contains("netherite")) { extraArmor *= 1.5; extraDurability = 300; }
        else if (materialName.contains("platinum")) { extraArmor *= 1.45; extraDurability = 290; }
        else if (materialName.contains("tungsten")) { extraArmor *= 1.4; extraDurability = 350; }
        else if (materialName.contains("osmium")) { extraArmor *= 1.35; extraDurability = 320; }
        else if (materialName.contains("diamond")) { extraArmor *= 1.25; extraDurability = 250; }
        else if (materialName.contains("cobalt")) { extraArmor *= 1.2; extraDurability = 260; }
        else if (materialName.contains("titanium")) { extraArmor *= 1.1; extraDurability = 225; }
        else if (materialName.contains("chromium")) { extraArmor *= 1.1; extraDurability = 230; }
        else if (materialName.contains("nickel")) { extraArmor *= 1.05; extraDurability = 210; }
        else if (materialName.contains("iron")) { extraDurability = 200; }
        else if (materialName.contains("silver")) { extraArmor *= 1.0; extraDurability = 200; }
        else if (materialName.contains("lead")) { extraArmor *= 0.9; extraDurability = 180; }
        else if (materialName.contains("zinc")) { extraArmor *= 0.85; extraDurability = 160; }
        else if (materialName.contains("aluminum")) { extraArmor *= 0.8; extraDurability = 140; }
        else if (materialName.contains("gold")) { extraArmor *= 0.5; extraDurability = 100; }
        else if (materialName.contains("copper")) { extraArmor *= 0.75; extraDurability = 150; }

        ItemAttributeModifiers oldMods = baseStack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        double existingArmor = 0;
        double existingKb = 0;
        
        List<ItemAttributeModifiers.Entry> filteredEntries = new ArrayList<>();
        
        for (ItemAttributeModifiers.Entry entry : oldMods.modifiers()) {
            // Only entries in exactly this slot group are folded, unlike the visor's
            // HEAD/ARMOR/ANY check. A previous upgrade's armor modifier in the same group is
            // absorbed too: adding a plackart after pauldrons leaves one plackart modifier holding
            // the combined total.
            if (entry.slot().equals(slotGroup)) {
                if (entry.attribute().equals(Attributes.ARMOR)) {
                    existingArmor += entry.modifier().amount();
                    continue;
                } else if (upgradeId.equals("tassets_upgrade") && entry.attribute().equals(Attributes.KNOCKBACK_RESISTANCE)) {
                    existingKb += entry.modifier().amount();
                    continue;
                }
            }
            filteredEntries.add(entry);
        }

        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        for (ItemAttributeModifiers.Entry e : filteredEntries) {
            builder.add(e.attribute(), e.modifier(), e.slot());
        }

        // The modifier id is built from the upgrade id, for example kordex:plackart_upgrade_armor,
        // and the armor entry is always written.
        builder.add(Attributes.ARMOR, 
            new AttributeModifier(Identifier.fromNamespaceAndPath("kordex", upgradeId + "_armor"), existingArmor + extraArmor, AttributeModifier.Operation.ADD_VALUE), 
            slotGroup);

        if (upgradeId.equals("tassets_upgrade")) {
            // Emerald appears only in this table. Netherite gives 0.20, and unlisted materials
            // give 0.05, which is added to any folded knockback.
            double baseKb = 0.05;
            if (materialName.contains("netherite")) baseKb = 0.20;
            else if (materialName.contains("diamond") || materialName.contains("emerald")) baseKb = 0.15;
            else if (materialName.contains("titanium")) baseKb = 0.12;
            else if (materialName.contains("iron") || materialName.contains("gold")) baseKb = 0.10;

            if (existingKb + baseKb > 0) {
                builder.add(Attributes.KNOCKBACK_RESISTANCE, 
                    new AttributeModifier(Identifier.fromNamespaceAndPath("kordex", "tassets_kb_res"), existingKb + baseKb, AttributeModifier.Operation.ADD_VALUE), 
                    slotGroup);
            }
        }

        result.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());

        // As with the visor, a base without MAX_DAMAGE keeps its durability.
        Integer baseMax = baseStack.get(DataComponents.MAX_DAMAGE);
        if (baseMax != null) {
            result.set(DataComponents.MAX_DAMAGE, baseMax + extraDurability);
        }

        self.getSlot(3).set(result);
        ci.cancel();
    }
    
    /**
     * Shared rejection path: it empties the result slot and cancels so no other result logic can
     * fill it.
     */
    private void kordex$blockResult(SmithingMenu self, CallbackInfo ci) {
        self.getSlot(3).set(ItemStack.EMPTY);
        ci.cancel();
    }
}
