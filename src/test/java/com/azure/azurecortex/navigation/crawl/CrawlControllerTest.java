/*
 * Checks CrawlController's behaviour on the example spider in small stub levels built from filled
 * boxes of blocks. Helpers build the levels and the spider, and each test sets crawl state,
 * position or delta movement directly and then reads the results back from the spider.
 */
package com.azure.azurecortex.navigation.crawl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.azure.azurecortex.example.CortexSpider;
import com.azure.azurecortex.example.ExampleRegistry;
import example.CrawlStart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class CrawlControllerTest {
    /**
     * Corners are inclusive, and later fills overwrite earlier ones, so filling with air carves
     * openings out of stone; returning the level lets calls nest.
     */
    static Level fill(Level level, int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) level.m_46597_(new BlockPos(x, y, z), state);
        return level;
    }

    /** A stone floor with a stone wall four blocks high at x = 2. */
    static Level wall() {
        return fill(fill(new Level(), -6, 0, -6, 6, 0, 6, BlockState.STONE), 2, 1, -6, 2, 4, 6, BlockState.STONE);
    }

    static CortexSpider spider(Level level, double x, double y, double z) {
        CortexSpider spider = ExampleRegistry.CORTEX_SPIDER.get().m_20615_(level);
        spider.m_6034_(x, y, z);
        return spider;
    }

    /**
     * This is the x extent of the effective box: 1.4 means the full spider and 0.9 means the slim
     * crawl box.
     */
    static double slimWidth(CortexSpider spider) {
        return CrawlController.effectiveBoundingBox(spider).f_82291_ - CrawlController.effectiveBoundingBox(spider).f_82288_;
    }

    @Test
    void spiderClimbsTheWallToItsTarget() {
        assertTrue(CrawlStart.climb(false));
    }

    @Test
    void tickClingsOnlyWhileCrawlingAtASurface() {
        // At x 1.5 the spider is beside the wall face at x 2, so the asserted up vector, x = -1,
        // points away from the wall.
        CortexSpider spider = spider(wall(), 1.5, 1, 0.5);
        CrawlController.setWallCrawling(spider, true);
        spider.f_19789_ = 3;
        CrawlController.INSTANCE.tick(spider, Vec3.f_82478_);
        assertTrue(spider.m_20068_());
        assertEquals(0.0f, spider.f_19789_);
        assertEquals(-1.0, spider.getCrawlUp().f_82479_, 1e-6);

        // Away from any wall and up in the air, the tick turns gravity back on.
        spider.m_6034_(-3.5, 3, 0.5);
        CrawlController.INSTANCE.tick(spider, Vec3.f_82478_);
        assertFalse(spider.m_20068_());

        spider.m_6034_(1.5, 1, 0.5);
        CrawlController.INSTANCE.tick(spider, Vec3.f_82478_);
        // Even at the wall, once crawling is off, the next tick restores gravity.
        CrawlController.setWallCrawling(spider, false);
        CrawlController.INSTANCE.tick(spider, Vec3.f_82478_);
        assertFalse(spider.m_20068_());
    }

    @Test
    void effectiveBoxIsSlimWhileCrawlingAndThroughTheGraceTicks() {
        CortexSpider spider = spider(wall(), -2.5, 1, 0.5);
        assertEquals(1.4, slimWidth(spider), 1e-6);
        CrawlController.setWallCrawling(spider, true);
        assertEquals(0.9, slimWidth(spider), 1e-6);
        // The first travel has no target, so crawling switches off and grace starts at 10. Travel
        // counts it down to 9 at once, so ticks 1 to 9 stay slim and tick 10 reaches 0.
        for (int tick = 1; tick <= 10; tick++) {
            spider.m_7023_(Vec3.f_82478_);
            assertEquals(tick < 10 ? 0.9 : 1.4, slimWidth(spider), 1e-6);
        }
    }

    @Test
    void applySlimMovementMovesWhatFits() {
        CortexSpider spider = spider(wall(), 0.5, 1, 0.5);
        spider.m_20256_(new Vec3(0.5, 0, 0.5));
        // A 0.9-wide box at x 1 spans 0.55 to 1.45, clear of the wall at x 2, so both axes move.
        assertTrue(CrawlController.applySlimMovement(spider));
        assertEquals("(1.00, 1.00, 1.00)", spider.m_20182_().toString());

        spider.m_6034_(1.5, 1, 0.5);
        spider.m_20256_(new Vec3(0.5, 0, 0.3));
        // Moving x to 2.0 would stretch the box to 2.45 and into the wall, so only z moves: each
        // axis is handled on its own.
        assertTrue(CrawlController.applySlimMovement(spider));
        assertEquals("(1.50, 1.00, 0.80)", spider.m_20182_().toString());

        spider.m_20256_(new Vec3(0.5, -0.5, 0));
        // Both x and the downward y are blocked, yet the call still returns true and the delta
        // movement is reset.
        assertTrue(CrawlController.applySlimMovement(spider));
        assertEquals("(1.50, 1.00, 0.80)", spider.m_20182_().toString());
        assertSame(Vec3.f_82478_, spider.m_20184_());

        spider.m_6034_(2.5, 1, 0.5);
        spider.m_20256_(new Vec3(0.1, 0, 0));
        // At x 2.5 the slim box spans 2.05 to 2.95, inside the wall block, so the call returns
        // false and the spider does not move.
        assertFalse(CrawlController.applySlimMovement(spider));
        assertEquals("(2.50, 1.00, 0.50)", spider.m_20182_().toString());
    }

    @Test
    void tightSqueezeIsATunnelOrAShaft() {
        Level tunnel = fill(fill(new Level(), -2, 0, -1, 2, 2, 1, BlockState.STONE), -2, 1, 0, 2, 1, 0, BlockState.AIR);
        assertTrue(CrawlController.isInTightSqueeze(spider(tunnel, 0.5, 1, 0.5)));
        // This is a one-wide air shaft at x 0 with stone at x -1 and x 1, so the east-west pair of
        // walls holds.
        Level shaft = fill(fill(new Level(), -1, 0, 0, 1, 5, 0, BlockState.STONE), 0, 1, 0, 0, 5, 0, BlockState.AIR);
        assertTrue(CrawlController.isInTightSqueeze(spider(shaft, 0.5, 3, 0.5)));
        assertFalse(CrawlController.isInTightSqueeze(spider(wall(), -2.5, 1, 0.5)));
    }

    @Test
    void crawlsToTargetsThatWalkingCannotReach() {
        Level level = wall();
        CortexSpider spider = spider(level, 0.5, 1, 0.5);
        Zombie target = ExampleRegistry.CORTEX_ZOMBIE.get().m_20615_(level);
        assertFalse(CrawlController.shouldUseWallCrawlingToTarget(spider, null));
        target.m_6034_(2.5, 5, 0.5);
        assertTrue(CrawlController.shouldUseWallCrawlingToTarget(spider, target));
        target.m_6034_(4.5, 1, 0.5);
        assertTrue(CrawlController.shouldUseWallCrawlingToTarget(spider, target));
        target.m_6034_(-3.5, 1, 0.5);
        assertFalse(CrawlController.shouldUseWallCrawlingToTarget(spider, target));

        spider.m_6034_(2.5, 5, 0.5);
        assertFalse(CrawlController.shouldUseWallCrawlingToTarget(spider, target));
        level.m_46597_(new BlockPos(2, 5, 1), BlockState.STONE);
        // A stone block beside the spider's spot on the wall top turns the answer true for the
        // same target.
        assertTrue(CrawlController.shouldUseWallCrawlingToTarget(spider, target));
    }

    @Test
    void computeMovementFallsUnlessGravityIsOff() {
        CortexSpider spider = spider(wall(), 0.5, 1, 0.5);
        Vec3 desired = new Vec3(0.1, 0.3, 0.2);
        // With gravity on, y = min(0.3, 0) - 0.08 = -0.08, while x and z pass through unchanged.
        assertEquals("(0.10, -0.08, 0.20)", CrawlController.INSTANCE.computeMovement(spider, desired).toString());
        spider.m_20242_(true);
        assertSame(desired, CrawlController.INSTANCE.computeMovement(spider, desired));
    }
}
