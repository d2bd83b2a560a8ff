// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
public class MobEffects {
    public static final Holder<MobEffect> SPEED = register("speed", new MobEffect().addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> SLOWNESS = register("slowness", new MobEffect().addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.slowness"), -0.15, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> HASTE = register("haste", new MobEffect().addAttributeModifier(Attributes.ATTACK_SPEED, id("effect.haste"), 0.1, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> STRENGTH = register("strength", new MobEffect().addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.strength"), 3.0, Operation.ADD_VALUE));
    public static final Holder<MobEffect> WEAKNESS = register("weakness", new MobEffect().addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.weakness"), -4.0, Operation.ADD_VALUE));
    public static final Holder<MobEffect> LUCK = register("luck", new MobEffect().addAttributeModifier(Attributes.LUCK, id("effect.luck"), 1.0, Operation.ADD_VALUE));
    /**
     * From here on the effects carry no modifiers or behaviour of their own, unlike Minecraft's;
     * LivingEntity's stub applies regeneration, resistance, fire resistance, absorption and slow
     * falling itself.
     */
    public static final Holder<MobEffect> REGENERATION = register("regeneration", new MobEffect());
    public static final Holder<MobEffect> RESISTANCE = register("resistance", new MobEffect());
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", new MobEffect());
    public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect());
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", new MobEffect());
    public static final Holder<MobEffect> NAUSEA = register("nausea", new MobEffect());
    public static final Holder<MobEffect> BLINDNESS = register("blindness", new MobEffect());
    private static Identifier id(String path) { return Identifier.withDefaultNamespace(path); }
    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceKey.create(Registries.MOB_EFFECT, id(name)), effect);
    }
}
