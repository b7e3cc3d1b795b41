/*
 * Registers the skeleton, zombie and spider types in the entity-type registry under the
 * azurecortex namespace, in field order, as the class initializes. Each one comes back as a
 * supplier of that same instance.
 */
package com.azure.azurecortex.example;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;

/**
 * The mod's three example entity types, registered when this class is first used.
 */
public final class ExampleRegistry {
    public static final Supplier<EntityType<Skeleton>> CORTEX_SKELETON = register("cortex_skeleton", new EntityType<>(Skeleton::new, 0.6f, 1.99f));
    public static final Supplier<EntityType<Zombie>> CORTEX_ZOMBIE = register("cortex_zombie", new EntityType<>(Zombie::new, 0.6f, 1.95f));
    /**
     * At 1.4 wide the spider is wider than one block, so crawling uses the 0.9 slim box.
     */
    public static final Supplier<EntityType<CortexSpider>> CORTEX_SPIDER = register("cortex_spider", new EntityType<>(CortexSpider::new, 1.4f, 0.9f));

    private ExampleRegistry() {
    }

    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType<T> type) {
        Registry.register(BuiltInRegistries.ENTITY_TYPE, new ResourceLocation("azurecortex", name), type);
        return () -> type;
    }
}
