/*
 * Gives read and write access to a container screen's position, title label offset and image size
 * fields, letting code resize and reposition screens.
 */
package com.brilalor.kordex.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("leftPos")
    void setLeftPos(int leftPos);

    @Accessor("topPos")
    void setTopPos(int topPos);

    @Accessor("titleLabelX")
    void setTitleLabelX(int titleLabelX);

    @Accessor("leftPos")
    int getLeftPos();

    @Accessor("topPos")
    int getTopPos();

    @Mutable
    @Accessor("imageWidth")
    void setImageWidth(int imageWidth);

    @Accessor("imageWidth")
    int getImageWidth();

    @Mutable
    @Accessor("imageHeight")
    void setImageHeight(int imageHeight);

    @Accessor("imageHeight")
    int getImageHeight();
}
