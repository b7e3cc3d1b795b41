/*
 * Registers vanilla skeleton, zombie and spider renderers for three entity types from
 * ExampleRegistry, on the client side only. The work happens when the registry event fires for the
 * entity renderer registry.
 */
package com.azure.azurecortex.platform;

import com.azure.azurecortex.example.ExampleRegistry;

import java.util.Objects;

import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "azurecortex", value = Dist.CLIENT)
public class AzureCortexNeoForgeClientMod {

    @SubscribeEvent
    public static void registerRenderers(RegisterEvent event) {
        // The event fires once per registry, so this check keeps the renderers from being
        // registered during any other registry's event.
        if (event.getRegistryKey().equals(ClientRegistries.ENTITY_RENDERER)) {
            registerEntityRenderer(ExampleRegistry.CORTEX_SKELETON.get(), SkeletonRenderer::new);
            registerEntityRenderer(ExampleRegistry.CORTEX_ZOMBIE.get(), ZombieRenderer::new);
            registerEntityRenderer(ExampleRegistry.CORTEX_SPIDER.get(), SpiderRenderer::new);
        }
    }

    private static <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // The renderer is stored under the same id as its entity type. requireNonNull throws if
        // the type has no key in the entity type registry.
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getKey(type)), provider);
    }

}
