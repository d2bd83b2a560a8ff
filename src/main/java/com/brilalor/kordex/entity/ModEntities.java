/*
 * Registers three entity types in the kordex namespace through a deferred register. Each holder
 * resolves to its EntityType only once register has attached the register to the event bus and
 * registration has run. Each builder sets a constructor reference, a mob category, and a hitbox
 * width and height in blocks.
 */
package com.brilalor.kordex.entity;

import com.brilalor.kordex.entity.custom.ChimeraEntity;
import com.brilalor.kordex.entity.custom.DeveloperEntity;
import com.brilalor.kordex.entity.custom.FormalitiesConeEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    /**
     * The namespace here must match the one in every ResourceKey below, or the built types would
     * carry ids that differ from their registry names.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "kordex");

    /**
     * A non-living misc entity with a wide, tall box, 2 blocks across and 4 blocks high.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FormalitiesConeEntity>> FORMALITIES_CONE =
            ENTITY_TYPES.register("formalities_cone",
                    () -> EntityType.Builder.of(FormalitiesConeEntity::new, MobCategory.MISC)
                            .sized(2.0f, 4.0f)
                            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("kordex", "formalities_cone")))
            );

    public static final DeferredHolder<EntityType<?>, EntityType<ChimeraEntity>> CHIMERA =
            ENTITY_TYPES.register("chimera",
                    () -> EntityType.Builder.of(ChimeraEntity::new, MobCategory.MONSTER)
                            .sized(1.2f, 2.0f)
                            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("kordex", "chimera")))
            );

    public static final DeferredHolder<EntityType<?>, EntityType<DeveloperEntity>> DEVELOPER =
            ENTITY_TYPES.register("developer",
                    () -> EntityType.Builder.of(DeveloperEntity::new, MobCategory.CREATURE)
                            .sized(0.6f, 1.8f)
                            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("kordex", "developer")))
            );

    public static void register(IEventBus eventBus) {
        // Has to run while the mod is being built; until then none of the holders above can
        // resolve.
        ENTITY_TYPES.register(eventBus);
    }
}
