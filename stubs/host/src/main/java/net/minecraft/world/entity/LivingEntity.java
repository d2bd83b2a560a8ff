// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health, absorptionAmount, lastHurt;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final EnumMap<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public int invulnerableTime, deathTime;
    private int lastHurtByMobTimestamp;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private Entity lastHurtMob;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public InteractionHand swingingArm;
    public boolean swinging;
    public int swingTime;
    public float attackAnim, oAttackAnim, yHeadRot, yBodyRot;
    private BlockPos sleepingPos;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        health = getMaxHealth();
    }
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.LUCK);
    }
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(getMaxHealth(), health)); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (getHealth() > 0) setHealth(getHealth() + amount); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0f; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0.0f; }
    public void setAbsorptionAmount(float amount) { absorptionAmount = Math.max(0, amount); }
    public int getArmorValue() { return Mth.floor(getAttributeValue(Attributes.ARMOR)); }
    public boolean isInvertedHealAndHarm() { return false; }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            onEffectAdded(instance);
            return true;
        }
        if (!old.update(instance)) return false;
        onEffectAdded(old);
        return true;
    }
    private void onEffectAdded(MobEffectInstance instance) {
        if (level().isClientSide()) return;
        instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
        if (instance.getEffect().equals(MobEffects.ABSORPTION)) setAbsorptionAmount(Math.max(absorptionAmount, 4 * (instance.getAmplifier() + 1)));
    }
    private void onEffectRemoved(MobEffectInstance instance) {
        if (level().isClientSide()) return;
        instance.getEffect().value().removeAttributeModifiers(attributes);
        if (instance.getEffect().equals(MobEffects.ABSORPTION)) setAbsorptionAmount(0);
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
    }
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance inst = activeEffects.remove(effect);
        if (inst != null) onEffectRemoved(inst);
        return inst != null;
    }
    public boolean removeAllEffects() {
        if (activeEffects.isEmpty()) return false;
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) removeEffect(inst.getEffect());
        return true;
    }
    protected void tickEffects() {
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (inst.getEffect().equals(MobEffects.REGENERATION) && inst.getDuration() % Math.max(1, 50 >> inst.getAmplifier()) == 0) heal(1.0f);
            if (!inst.tick()) removeEffect(inst.getEffect());
        }
    }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { onEquipItem(slot, equipment.put(slot, stack), stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public void onEquipItem(EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {
        if (oldStack == null || level().isClientSide() || isSilent() || ItemStack.isSameItemSameComponents(oldStack, newStack)) return;
        Equippable eq = newStack.get(DataComponents.EQUIPPABLE);
        if (eq != null && eq.slot() == slot) playSound(eq.equipSound().value(), 1.0f, 1.0f);
    }
    private void collectEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack current = getItemBySlot(slot), last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (ItemStack.matches(current, last)) continue;
            last.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().forEach(e -> {
                AttributeInstance inst = e.slot().test(slot) ? attributes.getInstance(e.attribute()) : null;
                if (inst != null) inst.removeModifier(e.modifier().id());
            });
            current.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().forEach(e -> {
                AttributeInstance inst = e.slot().test(slot) ? attributes.getInstance(e.attribute()) : null;
                if (inst != null) { inst.removeModifier(e.modifier().id()); inst.addTransientModifier(e.modifier()); }
            });
            lastEquipment.put(slot, current.copy());
        }
        if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
    }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return isInvulnerableToBase(source); }
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) return false;
        // Only on-fire damage is blocked here; in Minecraft, fire resistance stops every
        // fire-tagged damage type, such as lava and standing in fire.
        if (source.is(DamageTypes.ON_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        if (isSleeping()) stopSleeping();
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        amount = incoming.getAmount();
        boolean fresh = true;
        // Minecraft tests the BYPASSES_COOLDOWN tag at this point rather than
        // BYPASSES_INVULNERABILITY.
        if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            if (amount <= lastHurt) return false;
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
        }
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        Entity direct = source.getDirectEntity();
        if (fresh && direct != null && direct != this) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        if (isDeadOrDying()) die(source);
        else if (fresh) playSound(getHurtSound(source), 1.0f, getVoicePitch());
        return true;
    }
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Only armour and resistance reduce damage here; Minecraft also applies enchantment
        // protection and skips resistance for the BYPASSES_RESISTANCE tag, not just the
        // out-of-world type.
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS), armor = getArmorValue();
            float effective = Math.max(armor * 0.2f, Math.min(20.0f, armor - amount / (2.0f + toughness / 4.0f)));
            amount *= 1.0f - effective / 25.0f;
        }
        MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
        if (resistance != null && !source.is(DamageTypes.FELL_OUT_OF_WORLD)) amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0f, 0.0f);
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount));
        amount = pre.getNewDamage();
        if (amount <= 0) return;
        float absorbed = Math.min(absorptionAmount, amount);
        setAbsorptionAmount(absorptionAmount - absorbed);
        setHealth(getHealth() - (amount - absorbed));
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
    }
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        playSound(getDeathSound(), 1.0f, getVoicePitch());
        if (source.getEntity() instanceof LivingEntity killer) killer.setLastHurtMob(this);
        // Only equipment is dropped, and this base version drops nothing; Minecraft's death also
        // rolls the loot table and gives experience.
        if (level() instanceof ServerLevel serverLevel) dropEquipment(serverLevel);
    }
    protected void dropEquipment(ServerLevel level) {}
    protected void tickDeath() {
        if (++deathTime >= 20 && !level().isClientSide() && !isRemoved() && !(this instanceof Player)) remove(RemovalReason.KILLED);
    }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f; }
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
        if (event.isCanceled()) return;
        strength = event.getStrength() * (1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        if (strength <= 0) return;
        hurtMarked = true;
        Vec3 d = getDeltaMovement(), push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).normalize().scale(strength);
        setDeltaMovement(d.x / 2.0 - push.x, onGround() ? Math.min(0.4, d.y / 2.0 + strength) : d.y, d.z / 2.0 - push.z);
    }
    @Override
    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (event.isCanceled()) return false;
        // Safe distance is fixed at three blocks; Minecraft takes it and the damage multiplier
        // from attributes and jump boost.
        int damage = (int) Math.ceil((event.getDistance() - 3.0) * event.getDamageMultiplier());
        return damage > 0 && hurt(source, damage);
    }
    @Override protected void onBelowWorld() { hurt(damageSources().fellOutOfWorld(), 4.0f); }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = tickCount; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public LivingEntity getLastHurtMob() { return lastHurtMob instanceof LivingEntity le ? le : null; }
    public void setLastHurtMob(Entity entity) { lastHurtMob = entity; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public void releaseUsingItem() {
        if (isUsingItem()) NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItemRemaining));
        stopUsingItem();
    }
    private void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) { stopUsingItem(); return; }
        LivingEntityUseItemEvent.Tick event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Tick(this, useItemRemaining));
        useItemRemaining = event.isCanceled() ? -1 : event.getDuration();
        // Reaching zero only stops use here; Minecraft finishes the item, for example eating it.
        if (--useItemRemaining <= 0 && !level().isClientSide()) stopUsingItem();
    }
    public void swing(InteractionHand hand) {
        if (!swinging || swingTime >= 3 || swingTime < 0) { swingTime = -1; swinging = true; swingingArm = hand; }
    }
    public float getAttackAnim(float partialTick) { return oAttackAnim + (attackAnim - oAttackAnim) * partialTick; }
    private void updateSwingTime() {
        oAttackAnim = attackAnim;
        // Swing length is fixed at six ticks, whereas Minecraft lengthens or shortens it with
        // haste and mining fatigue.
        if (swinging && ++swingTime >= 6) { swingTime = 0; swinging = false; }
        if (!swinging) swingTime = 0;
        attackAnim = swingTime / 6.0f;
    }
    /**
     * Samples the ray every 0.25 blocks and treats any non-empty collision shape as blocking,
     * where Minecraft traces a true ray clip and also gives up beyond 128 blocks.
     */
    public boolean hasLineOfSight(Entity target) {
        if (target.level() != level()) return false;
        Vec3 from = getEyePosition(), to = target.getEyePosition();
        double dist = Math.sqrt(from.subtract(to).lengthSqr());
        for (double t = 0; t < dist; t += 0.25) {
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t / dist, from.y + (to.y - from.y) * t / dist, from.z + (to.z - from.z) * t / dist);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) return false;
        }
        return true;
    }
    public boolean isSleeping() { return sleepingPos != null; }
    public void stopSleeping() { sleepingPos = null; }
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public void setYHeadRot(float rot) { yHeadRot = rot; }
    @Override public void setYBodyRot(float rot) { yBodyRot = rot; }
    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (!level().isClientSide()) tickEffects();
        if (isDeadOrDying()) tickDeath();
    }
    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        if (!level().isClientSide()) collectEquipmentChanges();
        aiStep();
        updateSwingTime();
    }
    public void aiStep() {
        if (!level().isClientSide() && !isDeadOrDying()) serverAiStep();
        travel();
    }
    protected void serverAiStep() {}
    protected void travel() {
        Vec3 d = getDeltaMovement();
        float speedFactor = getBlockSpeedFactor();
        move(new Vec3(d.x * speedFactor, d.y, d.z * speedFactor));
        d = getDeltaMovement();
        boolean slowFalling = d.y <= 0 && hasEffect(MobEffects.SLOW_FALLING);
        if (slowFalling) resetFallDistance();
        double gravity = isNoGravity() || noPhysics ? 0 : slowFalling ? 0.01 : 0.08;
        double friction = onGround() ? 0.546 : 0.91;
        setDeltaMovement(d.x * friction, (d.y - gravity) * 0.98, d.z * friction);
    }
    /**
     * Active effects are neither saved nor loaded here, unlike Minecraft.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
        output.putFloat("AbsorptionAmount", absorptionAmount);
        ValueOutput eq = output.child("equipment");
        equipment.forEach((slot, stack) -> { if (!stack.isEmpty()) eq.store(slot.getName(), ItemStack.OPTIONAL_CODEC, stack); });
    }
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        input.child("equipment").ifPresent(eq -> { for (EquipmentSlot slot : EquipmentSlot.values()) eq.read(slot.getName(), ItemStack.OPTIONAL_CODEC).ifPresent(s -> setItemSlot(slot, s)); });
        health = input.getFloatOr("Health", getMaxHealth());
        absorptionAmount = input.getFloatOr("AbsorptionAmount", 0);
    }
}
