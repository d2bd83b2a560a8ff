// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package top.theillusivec4.curios.client.screen.button;

public class CuriosButton {
}
