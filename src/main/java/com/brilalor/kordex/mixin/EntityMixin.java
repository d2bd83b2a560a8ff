/*
 * Lessens block slowdown for players whose leg equipment has a poleyns upgrade material of tier 1
 * or higher. Both the stuck-in-block motion multiplier and the block speed factor are pulled
 * toward 1 by a fraction chosen from the tier. The helper supplies the material and its tier.
 */
package com.brilalor.kordex.mixin;

import com.brilalor.kordex.component.ModDataComponents;
import com.brilalor.kordex.event.UpgradeMaterialHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

    @ModifyVariable(
            method = "makeStuckInBlock",
            at = @At("HEAD"),
            argsOnly = true
    )
    private Vec3 kordex$modifyStuckMultiplier(Vec3 original) {
        // The cast to Object lets instanceof test the runtime entity, which the mixin class does
        // not declare as a Player.
        if ((Object)this instanceof Player player) {
            String material = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.LEGS, ModDataComponents.POLEYNS);
            if (material != null) {
                int tier = UpgradeMaterialHelper.getMaterialTier(material);
                if (tier > 0) {
                    // Tier 2 gives 0.5, tier 3 0.75, tier 4 1.0; tier 1 and any tier above 4 keep
                    // 0.25.
                    float reduction = 0.25f;
                    if (tier == 2) reduction = 0.5f;
                    else if (tier == 3) reduction = 0.75f;
                    else if (tier == 4) reduction = 1.0f;

                    double mul = reduction;
                    // Interpolates each axis toward 1, e.g. 0.25 with reduction 0.5 gives 0.25 +
                    // 0.75 * 0.5 = 0.625, and reduction 1.0 gives 1.0, which means no slowdown.
                    double newX = original.x + (1.0 - original.x) * mul;
                    double newY = original.y + (1.0 - original.y) * mul;
                    double newZ = original.z + (1.0 - original.z) * mul;
                    return new Vec3(newX, newY, newZ);
                }
            }
        }
        return original;
    }

    @Inject(
            method = "getBlockSpeedFactor",
            at = @At("RETURN"),
            cancellable = true
    )
    private void kordex$modifyBlockSpeedFactor(CallbackInfoReturnable<Float> cir) {
        if ((Object)this instanceof Player player) {
            float original = cir.getReturnValue();
            // Only factors below 1 change, so speed boosts above 1 stay as they are; e.g. 0.4 at
            // tier 3 becomes 0.4 + 0.6 * 0.75 = 0.85.
            if (original < 1.0f) {
                String material = UpgradeMaterialHelper.getUpgradeMaterial(player, EquipmentSlot.LEGS, ModDataComponents.POLEYNS);
                if (material != null) {
                    int tier = UpgradeMaterialHelper.getMaterialTier(material);
                    if (tier > 0) {
                        float reduction = 0.25f;
                        if (tier == 2) reduction = 0.5f;
                        else if (tier == 3) reduction = 0.75f;
                        else if (tier == 4) reduction = 1.0f;

                        cir.setReturnValue(original + (1.0f - original) * reduction);
                    }
                }
            }
        }
    }
}
