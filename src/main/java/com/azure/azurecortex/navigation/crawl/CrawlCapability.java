package com.azure.azurecortex.navigation.crawl;

import net.minecraft.world.phys.Vec3;

/**
 * The crawl state a mob keeps for CrawlController.
 */
public interface CrawlCapability {
    boolean isWallCrawling();

    void setWallCrawling(boolean crawling);

    int getWallCrawlGraceTicks();

    Vec3 getCrawlForward();

    Vec3 getCrawlUp();

    void setCrawlOrientation(Vec3 forward, Vec3 up, double surfaceDistance);
}
