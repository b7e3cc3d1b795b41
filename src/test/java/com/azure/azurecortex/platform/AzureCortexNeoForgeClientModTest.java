/*
 * Checks that the NeoForge client subscriber adds the example renderers only when the
 * RegisterEvent for the renderer registry is posted.
 */
package com.azure.azurecortex.platform;

import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ClientStart;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;

class AzureCortexNeoForgeClientModTest {
    @Test
    void clientSubscriberRegistersTheExampleRenderersForTheRendererRegistryOnly() throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        // The subscriber is registered only if its modid is in neoforge.mods.toml and its dists
        // include CLIENT.
        ClientStart.neoForge(bus, AzureCortexNeoForgeClientMod.class);
        bus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE.key()));
        // A RegisterEvent for entity types must leave the renderer registry empty.
        assertTrue(BuiltInClientRegistries.ENTITY_RENDERER.keySet().isEmpty());
        bus.post(new RegisterEvent(ClientRegistries.ENTITY_RENDERER));
        AzureCortexClientModTest.assertExampleRenderers();
    }
}
