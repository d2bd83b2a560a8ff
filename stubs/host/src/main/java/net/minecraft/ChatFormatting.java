// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft;
public enum ChatFormatting {
    BLUE(0x5555FF), GRAY(0xAAAAAA), AQUA(0x55FFFF);
    private final Integer color;
    ChatFormatting(Integer color) { this.color = color; }
    public Integer getColor() { return color; }
    public boolean isColor() { return color != null; }
}
