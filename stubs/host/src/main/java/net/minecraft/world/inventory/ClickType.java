// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.inventory;
public enum ClickType { PICKUP, QUICK_MOVE }
