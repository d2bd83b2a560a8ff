// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
public class SoundEvents {
    public static final SoundEvent ZOMBIE_AMBIENT = e("entity.zombie.ambient"), ZOMBIE_HURT = e("entity.zombie.hurt"), ZOMBIE_DEATH = e("entity.zombie.death");
    public static final SoundEvent SKELETON_AMBIENT = e("entity.skeleton.ambient"), SKELETON_HURT = e("entity.skeleton.hurt"), SKELETON_DEATH = e("entity.skeleton.death");
    public static final SoundEvent SPIDER_AMBIENT = e("entity.spider.ambient"), SPIDER_HURT = e("entity.spider.hurt"), SPIDER_DEATH = e("entity.spider.death");
    public static final SoundEvent CREEPER_PRIMED = e("entity.creeper.primed"), CREEPER_HURT = e("entity.creeper.hurt"), CREEPER_DEATH = e("entity.creeper.death");
    public static final SoundEvent VILLAGER_AMBIENT = e("entity.villager.ambient"), VILLAGER_HURT = e("entity.villager.hurt"), VILLAGER_DEATH = e("entity.villager.death"), VILLAGER_YES = e("entity.villager.yes"), VILLAGER_NO = e("entity.villager.no");
    public static final SoundEvent ENDERMAN_AMBIENT = e("entity.enderman.ambient"), ENDERMAN_HURT = e("entity.enderman.hurt"), ENDERMAN_DEATH = e("entity.enderman.death"), ENDERMAN_TELEPORT = e("entity.enderman.teleport");
    public static final SoundEvent IRON_GOLEM_HURT = e("entity.iron_golem.hurt"), IRON_GOLEM_DEATH = e("entity.iron_golem.death");
    public static final SoundEvent HORSE_AMBIENT = e("entity.horse.ambient"), HORSE_HURT = e("entity.horse.hurt"), HORSE_DEATH = e("entity.horse.death");
    public static final SoundEvent LLAMA_AMBIENT = e("entity.llama.ambient"), LLAMA_HURT = e("entity.llama.hurt"), LLAMA_DEATH = e("entity.llama.death");
    public static final SoundEvent POLAR_BEAR_AMBIENT = e("entity.polar_bear.ambient"), POLAR_BEAR_HURT = e("entity.polar_bear.hurt"), POLAR_BEAR_DEATH = e("entity.polar_bear.death");
    public static final SoundEvent FOX_AMBIENT = e("entity.fox.ambient"), FOX_HURT = e("entity.fox.hurt"), FOX_DEATH = e("entity.fox.death");
    public static final SoundEvent PANDA_AMBIENT = e("entity.panda.ambient"), PANDA_HURT = e("entity.panda.hurt"), PANDA_DEATH = e("entity.panda.death");
    public static final SoundEvent GOAT_AMBIENT = e("entity.goat.ambient"), GOAT_HURT = e("entity.goat.hurt"), GOAT_DEATH = e("entity.goat.death");
    public static final SoundEvent RABBIT_AMBIENT = e("entity.rabbit.ambient"), RABBIT_HURT = e("entity.rabbit.hurt"), RABBIT_DEATH = e("entity.rabbit.death");
    public static final SoundEvent BEE_LOOP = e("entity.bee.loop"), BEE_HURT = e("entity.bee.hurt"), BEE_DEATH = e("entity.bee.death");
    public static final SoundEvent PIGLIN_AMBIENT = e("entity.piglin.ambient"), PIGLIN_HURT = e("entity.piglin.hurt"), PIGLIN_DEATH = e("entity.piglin.death");
    public static final SoundEvent WARDEN_AMBIENT = e("entity.warden.ambient"), WARDEN_HURT = e("entity.warden.hurt"), WARDEN_DEATH = e("entity.warden.death");
    public static final SoundEvent BLAZE_AMBIENT = e("entity.blaze.ambient"), BLAZE_HURT = e("entity.blaze.hurt"), BLAZE_DEATH = e("entity.blaze.death");
    public static final SoundEvent SLIME_SQUISH = e("entity.slime.squish"), SLIME_HURT = e("entity.slime.hurt"), SLIME_DEATH = e("entity.slime.death");
    public static final SoundEvent BAT_AMBIENT = e("entity.bat.ambient"), BAT_HURT = e("entity.bat.hurt"), BAT_DEATH = e("entity.bat.death");
    public static final SoundEvent SQUID_AMBIENT = e("entity.squid.ambient"), SQUID_HURT = e("entity.squid.hurt"), SQUID_DEATH = e("entity.squid.death");
    public static final SoundEvent FROG_AMBIENT = e("entity.frog.ambient"), FROG_HURT = e("entity.frog.hurt"), FROG_DEATH = e("entity.frog.death");
    public static final SoundEvent DOLPHIN_AMBIENT = e("entity.dolphin.ambient"), DOLPHIN_HURT = e("entity.dolphin.hurt"), DOLPHIN_DEATH = e("entity.dolphin.death");
    public static final SoundEvent PARROT_AMBIENT = e("entity.parrot.ambient"), PARROT_HURT = e("entity.parrot.hurt"), PARROT_DEATH = e("entity.parrot.death");
    public static final SoundEvent ZOMBIE_VILLAGER_CONVERTED = e("entity.zombie_villager.converted");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = e("entity.lightning_bolt.thunder");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = e("entity.experience_orb.pickup");
    public static final SoundEvent ELDER_GUARDIAN_CURSE = e("entity.elder_guardian.curse");
    public static final SoundEvent PLAYER_ATTACK_STRONG = e("entity.player.attack.strong");
    public static final SoundEvent BOTTLE_FILL_DRAGONBREATH = e("item.bottle.fill_dragonbreath");
    public static final Holder.Reference<SoundEvent> UI_BUTTON_CLICK = register("ui.button.click"), ARMOR_EQUIP_LEATHER = register("item.armor.equip_leather"), ARMOR_EQUIP_IRON = register("item.armor.equip_iron");
    private static SoundEvent e(String name) { return register(name).value(); }
    private static Holder.Reference<SoundEvent> register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        // Each event is built from its identifier alone, with no range, unlike the game, which
        // registers a variable-range sound event here.
        return BuiltInRegistries.SOUND_EVENT.register(ResourceKey.create(Registries.SOUND_EVENT, id), new SoundEvent(id));
    }
}
