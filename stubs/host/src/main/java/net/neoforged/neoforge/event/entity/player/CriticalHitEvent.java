// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
public class CriticalHitEvent extends PlayerEvent {
    private final boolean vanillaCritical;
    private boolean criticalHit;
    private float damageMultiplier;
    public CriticalHitEvent(Player player, float damageMultiplier, boolean vanillaCritical) {
        super(player); this.damageMultiplier = damageMultiplier; this.vanillaCritical = vanillaCritical; this.criticalHit = vanillaCritical;
    }
    public boolean isVanillaCritical() { return vanillaCritical; }
    public boolean isCriticalHit() { return criticalHit; }
    public void setCriticalHit(boolean criticalHit) { this.criticalHit = criticalHit; }
    public float getDamageMultiplier() { return damageMultiplier; }
    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
