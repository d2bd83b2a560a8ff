/*
 * Mixin accessor giving read and write access to a slot's x, y and index fields, with @Mutable
 * allowing the setters on final fields.
 */
package com.brilalor.kordex.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("x")
    void setX(int x);

    @Accessor("x")
    int getX();

    @Mutable
    @Accessor("y")
    void setY(int y);

    @Accessor("y")
    int getY();

    @Mutable
    @Accessor("index")
    void setIndex(int index);

    @Accessor("index")
    int getIndex();
}
