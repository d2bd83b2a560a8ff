// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    /**
     * Unlike Minecraft, a weaker but longer effect overridden here is lost rather than kept hidden
     * to return later.
     */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration)) { duration = other.duration; changed = true; }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) { ambient = other.ambient; visible = other.visible; showIcon = other.showIcon; changed = true; }
        return changed;
    }
    /**
     * Counts down only; Minecraft's tick also applies the effect's per-tick action.
     */
    public boolean tick() {
        if (!isInfiniteDuration() && duration > 0) duration--;
        return isInfiniteDuration() || duration > 0;
    }
    @Override public String toString() { return effect.unwrapKey().map(k -> k.location().toString()).orElse("effect") + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
