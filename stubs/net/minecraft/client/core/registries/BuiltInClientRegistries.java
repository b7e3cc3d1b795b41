// Stand-in for Minecraft's client registries, which can't be had here.
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;

public class BuiltInClientRegistries {
    public static final Registry<EntityRendererProvider<?>> ENTITY_RENDERER = new Registry<>(ClientRegistries.ENTITY_RENDERER);
}
