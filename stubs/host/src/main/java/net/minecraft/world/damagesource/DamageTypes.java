// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
public class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> MAGIC = register("magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic");
    public static final ResourceKey<DamageType> WITHER = register("wither");
    public static final ResourceKey<DamageType> THORNS = register("thorns");
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = register("mob_projectile");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> FALL = register("fall");
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("out_of_world");
    public static final ResourceKey<DamageType> CACTUS = register("cactus");
    public static final ResourceKey<DamageType> SWEET_BERRY_BUSH = register("sweet_berry_bush");
    public static final ResourceKey<DamageType> ARROW = register("arrow");
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion");
    private static ResourceKey<DamageType> register(String name) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
        // Registers each key with a type whose message id is its path, such as "out_of_world",
        // where Minecraft loads damage types from data and uses "outOfWorld" for this one.
        BuiltInRegistries.<DamageType>byKey(Registries.DAMAGE_TYPE).register(key, new DamageType(name));
        return key;
    }
}
