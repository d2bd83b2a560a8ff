// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6f, 1.8f));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand", Builder.<ArmorStand>of(ArmorStand::new, MobCategory.MISC).sized(0.5f, 1.975f));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<Pillager> PILLAGER = register("pillager", Builder.<Pillager>of(Pillager::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    /**
     * Vindicator, evoker and ravager are built as plain Monster here, while Minecraft gives each
     * its own class.
     */
    public static final EntityType<Monster> VINDICATOR = register("vindicator", Builder.<Monster>of(Monster::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<Monster> EVOKER = register("evoker", Builder.<Monster>of(Monster::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<Monster> RAVAGER = register("ravager", Builder.<Monster>of(Monster::new, MobCategory.MONSTER).sized(1.95f, 2.2f));
    public static final EntityType<Witch> WITCH = register("witch", Builder.<Witch>of(Witch::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<net.minecraft.world.entity.monster.spider.Spider> SPIDER = register("spider", Builder.<net.minecraft.world.entity.monster.spider.Spider>of(net.minecraft.world.entity.monster.spider.Spider::new, MobCategory.MONSTER).sized(1.4f, 0.9f));
    public static final EntityType<net.minecraft.world.entity.monster.skeleton.Skeleton> SKELETON = register("skeleton", Builder.<net.minecraft.world.entity.monster.skeleton.Skeleton>of(net.minecraft.world.entity.monster.skeleton.Skeleton::new, MobCategory.MONSTER).sized(0.6f, 1.99f));
    public static final EntityType<net.minecraft.world.entity.monster.skeleton.WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", Builder.<net.minecraft.world.entity.monster.skeleton.WitherSkeleton>of(net.minecraft.world.entity.monster.skeleton.WitherSkeleton::new, MobCategory.MONSTER).sized(0.7f, 2.4f));
    public static final EntityType<net.minecraft.world.entity.monster.piglin.Piglin> PIGLIN = register("piglin", Builder.<net.minecraft.world.entity.monster.piglin.Piglin>of(net.minecraft.world.entity.monster.piglin.Piglin::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<net.minecraft.world.entity.monster.piglin.PiglinBrute> PIGLIN_BRUTE = register("piglin_brute", Builder.<net.minecraft.world.entity.monster.piglin.PiglinBrute>of(net.minecraft.world.entity.monster.piglin.PiglinBrute::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
    public static final EntityType<net.minecraft.world.entity.monster.Ghast> GHAST = register("ghast", Builder.<net.minecraft.world.entity.monster.Ghast>of(net.minecraft.world.entity.monster.Ghast::new, MobCategory.MONSTER).sized(4f, 4f));
    public static final EntityType<net.minecraft.world.entity.animal.cow.Cow> COW = register("cow", Builder.<net.minecraft.world.entity.animal.cow.Cow>of(net.minecraft.world.entity.animal.cow.Cow::new, MobCategory.CREATURE).sized(0.9f, 1.4f));
    public static final EntityType<net.minecraft.world.entity.monster.EnderMan> ENDERMAN = register("enderman", Builder.<net.minecraft.world.entity.monster.EnderMan>of(net.minecraft.world.entity.monster.EnderMan::new, MobCategory.MONSTER).sized(0.6f, 2.9f));
    private final EntityFactory<T> factory;
    private final float width, height;
    private final ResourceKey<EntityType<?>> key;
    private EntityType(EntityFactory<T> factory, float width, float height, ResourceKey<EntityType<?>> key) {
        this.factory = factory; this.width = width; this.height = height; this.key = key;
    }
    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        EntityType<T> type = builder.build(key);
        BuiltInRegistries.ENTITY_TYPE.register(key, type);
        return type;
    }
    /**
     * The spawn reason is ignored; Minecraft's create also returns null for a type whose feature
     * flags are not enabled.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
    public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        if (entity == null) return null;
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0f, 0.0f);
        // Posts the event directly without the difficulty or spawn reason Minecraft supplies, and
        // never calls the mob's finalizeSpawn.
        if (entity instanceof Mob mob) NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level));
        level.addFreshEntity(entity);
        return entity;
    }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getDescriptionId() { return "entity." + key.location().getNamespace() + "." + key.location().getPath(); }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    @Override public String toString() { return key.location().toString(); }
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped, so no type here records whether it is a monster, creature or
         * misc.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((type, level) -> null); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, width, height, key); }
    }
}
