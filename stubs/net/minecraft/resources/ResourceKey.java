// Stand-in for Minecraft's ResourceKey, which can't be had here.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
