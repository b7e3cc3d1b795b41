// Stand-in for Minecraft's SkeletonRenderer, which can't be had here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.Skeleton;

public class SkeletonRenderer extends EntityRenderer<Skeleton> {
    public SkeletonRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
