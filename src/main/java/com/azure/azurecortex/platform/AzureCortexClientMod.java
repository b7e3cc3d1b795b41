/*
 * Attaches the vanilla skeleton, zombie and spider renderers to three entity types from
 * ExampleRegistry when the client starts. onInitializeClient pairs each type with a renderer
 * constructor, and registerEntityRenderer files that constructor in the client renderer registry
 * under the type's entity-type key.
 */
package com.azure.azurecortex.platform;

import com.azure.azurecortex.example.ExampleRegistry;

import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * @ClassName AzureCortexClientMod.java
 * @Description Client setup for AzureCortex
 **/

public class AzureCortexClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each type is fetched through get() at call time, so the entry must already resolve when
        // client initialization runs.
        registerEntityRenderer(ExampleRegistry.CORTEX_SKELETON.get(), SkeletonRenderer::new);
        registerEntityRenderer(ExampleRegistry.CORTEX_ZOMBIE.get(), ZombieRenderer::new);
        registerEntityRenderer(ExampleRegistry.CORTEX_SPIDER.get(), SpiderRenderer::new);
    }

    /**
     * If the type has no key in the entity-type registry, requireNonNull throws
     * NullPointerException and no renderer is registered.
     */
    private static <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER,
                Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getKey(type)),
                provider);
    }
}
