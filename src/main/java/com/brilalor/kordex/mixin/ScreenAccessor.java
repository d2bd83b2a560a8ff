/*
 * Mixin accessor that lets code replace a screen's title; @Mutable allows writing the final field.
 */
package com.brilalor.kordex.mixin;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Screen.class)
public interface ScreenAccessor {
    @Mutable
    @Accessor("title")
    void setTitle(Component title);
}
