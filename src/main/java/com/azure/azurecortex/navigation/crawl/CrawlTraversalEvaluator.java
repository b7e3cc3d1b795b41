/*
 * Answers fit questions for a crawling mob using a cube no larger than 0.9 and no larger than the
 * mob, so the cube passes a one-block gap. The tunnel and shaft checks pair that cube with
 * CollisionQueries solid-block tests around the feet block.
 */
package com.azure.azurecortex.navigation.crawl;

import com.azure.azurecortex.navigation.traversal.CollisionQueries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Decides where a crawling mob fits, using a slim box that passes one-block gaps.
 */
public final class CrawlTraversalEvaluator {
    private CrawlTraversalEvaluator() {
    }

    public static AABB slimCrawlBox(Mob mob, Vec3 pos) {
        // For the spider this is min(1.4, 0.9, 0.9) = 0.9, so at x 0.5 the box spans 0.05 to 0.95,
        // inside one block; a 0.6-wide zombie gets a 0.6 cube.
        double size = Math.min(Math.min(mob.m_20205_(), mob.m_20206_()), 0.9);
        double half = size / 2.0;
        return new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half,
                pos.f_82479_ + half, pos.f_82480_ + size, pos.f_82481_ + half);
    }

    public static boolean canOccupySlim(Level level, Mob mob, Vec3 pos) {
        return level.m_45756_(mob, slimCrawlBox(mob, pos));
    }

    public static boolean tunnelCanStandAt(Level level, Mob mob, BlockPos feet) {
        Vec3 pos = Vec3.m_82539_(feet);
        // The full box moved to pos must collide: the tunnel is too low or narrow for the mob.
        return canOccupySlim(level, mob, pos)
                && CollisionQueries.hasCollision(level, feet.m_7495_())
                && !level.m_45756_(mob, mob.m_20191_().m_82383_(pos.m_82546_(mob.m_20182_())));
    }

    public static boolean verticalShaftCanCrawlAt(Level level, Mob mob, BlockPos feet) {
        // && binds tighter than ||, so the walls must face each other, east with west or north
        // with south. In the test shaft, the stone at x -1 and x 1 passes.
        return canOccupySlim(level, mob, Vec3.m_82539_(feet))
                && !CollisionQueries.hasCollision(level, feet.m_7495_())
                && (CollisionQueries.hasCollision(level, feet.m_121945_(Direction.EAST))
                        && CollisionQueries.hasCollision(level, feet.m_121945_(Direction.WEST))
                        || CollisionQueries.hasCollision(level, feet.m_121945_(Direction.NORTH))
                        && CollisionQueries.hasCollision(level, feet.m_121945_(Direction.SOUTH)));
    }
}
