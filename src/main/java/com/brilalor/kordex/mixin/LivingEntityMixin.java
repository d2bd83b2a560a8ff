/*
 * Empty Mixin target on living entities: it adds no fields, methods or injections.
 */
package com.brilalor.kordex.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
}
