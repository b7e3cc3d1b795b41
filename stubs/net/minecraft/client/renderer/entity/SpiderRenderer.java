// Stand-in for Minecraft's SpiderRenderer, which can't be had here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.Spider;

public class SpiderRenderer extends EntityRenderer<Spider> {
    public SpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
