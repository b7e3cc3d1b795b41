/*
 * A spider whose travel is run by CrawlController and which keeps the crawl state that controller
 * reads. Each travel call sets crawl mode from the current target, takes the controller's
 * movement, moves by it, lets the controller tick, and then counts the grace timer down.
 */
package com.azure.azurecortex.example;

import com.azure.azurecortex.navigation.crawl.CrawlCapability;
import com.azure.azurecortex.navigation.crawl.CrawlController;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A spider that crawls up walls toward its target: its travel drives CrawlController.
 */
public class CortexSpider extends Spider implements CrawlCapability {
    private boolean wallCrawling;
    private int wallCrawlGraceTicks;
    private Vec3 crawlForward = Vec3.f_82478_;
    private Vec3 crawlUp = new Vec3(0.0, 1.0, 0.0);

    public CortexSpider(EntityType<? extends CortexSpider> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        CrawlController.setWallCrawling(this, CrawlController.shouldUseWallCrawlingToTarget(this, m_5448_()));
        Vec3 movement = CrawlController.INSTANCE.computeMovement(this, travelVector);
        // Set before moving: applySlimMovement takes no vector, and the tests drive it through
        // this delta movement.
        m_20256_(movement);
        // The normal move is the fallback when slim movement is not wanted or when
        // applySlimMovement returns false, as it does when the slim box is already inside a wall.
        if (!CrawlController.shouldUseSlimMovement(this) || !CrawlController.applySlimMovement(this)) {
            m_6478_(MoverType.SELF, movement);
        }
        CrawlController.INSTANCE.tick(this, movement);
        if (wallCrawlGraceTicks > 0) {
            wallCrawlGraceTicks--;
        }
    }

    @Override
    public boolean isWallCrawling() {
        return wallCrawling;
    }

    @Override
    public void setWallCrawling(boolean crawling) {
        // Ten grace ticks follow when crawling stops.
        if (wallCrawling && !crawling) {
            // Only a change from true to false restarts the timer, so repeated false calls let it
            // run out.
            wallCrawlGraceTicks = 10;
        }
        wallCrawling = crawling;
    }

    @Override
    public int getWallCrawlGraceTicks() {
        return wallCrawlGraceTicks;
    }

    @Override
    public Vec3 getCrawlForward() {
        return crawlForward;
    }

    @Override
    public Vec3 getCrawlUp() {
        return crawlUp;
    }

    @Override
    public void setCrawlOrientation(Vec3 forward, Vec3 up, double surfaceDistance) {
        crawlForward = forward;
        crawlUp = up;
    }
}
