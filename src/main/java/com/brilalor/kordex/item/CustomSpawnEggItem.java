package com.brilalor.kordex.item;

import com.brilalor.kordex.entity.ModEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Spawns a formalities cone on the face of the block it is used on. One egg is used up, except in
 * creative mode.
 */
public class CustomSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<?>> type;

    public CustomSpawnEggItem(Item.Properties properties) {
        this(properties, ModEntities.FORMALITIES_CONE);
    }

    protected CustomSpawnEggItem(Item.Properties properties, Supplier<? extends EntityType<?>> type) {
        super(properties);
        this.type = type;
    }

    /**
     * Only the server spawns. The client still reports SUCCESS, so the hand swings on both sides.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel() instanceof ServerLevel serverLevel) {
            Entity entity = type.get().create(serverLevel, EntitySpawnReason.SPAWN_ITEM_USE);
            if (entity != null) {
                BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
                entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                serverLevel.addFreshEntity(entity);
                Player player = context.getPlayer();
                if (player == null || !player.isCreative()) {
                    context.getItemInHand().shrink(1);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }
}
