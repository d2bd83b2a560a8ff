// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
/**
 * Keeps a player's inventory, food, abilities and stat counts, and routes equipment slots, drops,
 * attacks, entity interaction and saving through them, with far less logic than the game's player.
 */
public abstract class Player extends Avatar {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
        inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        containerMenu = inventoryMenu;
    }
    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.BLOCK_BREAK_SPEED);
    }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public Component getName() { return Component.literal(name); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }
    public void sendOverlayMessage(Component message) { displayClientMessage(message, true); }
    public void displayClientMessage(Component message, boolean overlay) {}
    /**
     * Counts every stat here, whereas in the game the base player ignores awards and only the
     * server-side player records them.
     */
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public Map<Stat<?>, Integer> getStats() { return stats; }
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelectedItem();
            case OFFHAND -> inventory.getItem(Inventory.SLOT_OFFHAND);
            case FEET, LEGS, CHEST, HEAD -> inventory.getItem(Inventory.INVENTORY_SIZE + slot.getIndex());
            default -> super.getItemBySlot(slot);
        };
    }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = getItemBySlot(slot);
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.getSelectedSlot(), stack);
            case OFFHAND -> inventory.setItem(Inventory.SLOT_OFFHAND, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.setItem(Inventory.INVENTORY_SIZE + slot.getIndex(), stack);
            default -> { super.setItemSlot(slot, stack); return; }
        }
        onEquipItem(slot, old, stack);
    }
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || abilities.invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }
    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
    @Override
    public void aiStep() {
        super.aiStep();
        // Picks up only item entities inside a box grown by 1 on every axis, while the game grows
        // it by 0.5 vertically and also touches other entities such as experience orbs.
        if (!level().isClientSide() && isAlive())
            for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0), e -> !e.isRemoved())) item.playerTouch(this);
    }
    @Override
    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);
        // Drops everything unconditionally, whereas the game keeps the inventory under the
        // keepInventory rule and first destroys items cursed with vanishing.
        inventory.dropAll();
    }
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty() || level().isClientSide()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (throwRandomly) {
            double power = random.nextFloat() * 0.5, angle = random.nextFloat() * Math.PI * 2;
            item.setDeltaMovement(-Math.sin(angle) * power, 0.2, Math.cos(angle) * power);
        } else { Vec3 look = getLookAngle().scale(0.3); item.setDeltaMovement(look.x, look.y + 0.1, look.z); }
        level().addFreshEntity(item);
        return item;
    }
    /**
     * Deals flat attribute damage, with no attack-charge scaling, enchantment bonus, knockback or
     * sweep as in the game, and the critical test below ignores charge, sprinting and riding.
     */
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel serverLevel) || !target.isAlive() || target == this) return;
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean vanillaCritical = fallDistance > 0 && !onGround() && !isInWater() && !hasEffect(MobEffects.BLINDNESS) && target instanceof LivingEntity;
        CriticalHitEvent crit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, 1.5f, vanillaCritical));
        if (crit.isCriticalHit()) damage *= crit.getDamageMultiplier();
        if (target.hurtServer(serverLevel, damageSources().playerAttack(this), damage)) setLastHurtMob(target);
    }
    public InteractionResult interactOn(Entity target, InteractionHand hand, Vec3 location) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target, location));
        if (event.isCanceled()) return event.getCancellationResult();
        return target.interact(this, hand);
    }
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        ContainerHelper.saveAllItems(output.child("Inventory"), inventory.items);
        output.putInt("SelectedItemSlot", inventory.getSelectedSlot());
        output.putInt("foodLevel", foodData.getFoodLevel());
    }
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        input.child("Inventory").ifPresent(c -> ContainerHelper.loadAllItems(c, inventory.items));
        inventory.setSelectedSlot(input.getIntOr("SelectedItemSlot", 0));
        foodData.setFoodLevel(input.getIntOr("foodLevel", 20));
    }
}
