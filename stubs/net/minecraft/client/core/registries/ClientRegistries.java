// Stand-in for Minecraft's client registry keys, which can't be had here.
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ClientRegistries {
    public static final ResourceKey<Registry<EntityRendererProvider<?>>> ENTITY_RENDERER = new ResourceKey<>(new ResourceLocation("minecraft", "entity_renderer"));
}
