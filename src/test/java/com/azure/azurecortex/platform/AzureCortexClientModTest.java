/*
 * Runs the Fabric client entrypoint named in fabric.mod.json and checks the three example
 * renderers it registers.
 */
package com.azure.azurecortex.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import example.ClientStart;
import java.util.Map;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class AzureCortexClientModTest {
    static void assertExampleRenderers() {
        // Exactly three renderer entries must exist, and each example id must build the matching
        // renderer class from a fresh Context.
        Map<String, Class<?>> expected = Map.of("cortex_skeleton", SkeletonRenderer.class,
                "cortex_zombie", ZombieRenderer.class, "cortex_spider", SpiderRenderer.class);
        assertEquals(3, BuiltInClientRegistries.ENTITY_RENDERER.keySet().size());
        expected.forEach((name, renderer) -> assertInstanceOf(renderer, BuiltInClientRegistries.ENTITY_RENDERER
                .get(new ResourceLocation("azurecortex", name)).create(new EntityRendererProvider.Context())));
    }

    @Test
    void fabricClientEntrypointRegistersTheExampleRenderers() throws Exception {
        // Reads the first client entrypoint class from fabric.mod.json, constructs it and calls
        // onInitializeClient.
        ClientStart.fabric();
        assertExampleRenderers();
    }
}
