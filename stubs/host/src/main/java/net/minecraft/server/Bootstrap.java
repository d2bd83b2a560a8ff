// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.server;
public final class Bootstrap {
    private static boolean done;
    public static synchronized void bootStrap() throws ClassNotFoundException {
        if (done) return;
        done = true;
        for (String name : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
                "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents",
                "net.minecraft.world.damagesource.DamageTypes", "net.minecraft.world.item.enchantment.Enchantments"}) Class.forName(name);
    }
}
