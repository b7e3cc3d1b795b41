package com.azure.azurecortex.navigation.traversal;

import com.azure.azurecortex.navigation.crawl.CrawlTraversalEvaluator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Block collision checks for climbing.
 */
public final class CollisionQueries {
    private CollisionQueries() {
    }

    public static boolean hasCollision(Level level, BlockPos pos) {
        return !level.m_8055_(pos).m_60812_(level, pos).m_83281_();
    }

    /**
     * Open at pos with a wall beside it to cling to; includeAbove also counts the walls beside the
     * block above pos.
     */
    public static boolean isClimbable(Level level, BlockPos pos, boolean includeAbove) {
        if (hasCollision(level, pos)) return false;
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (hasCollision(level, pos.m_121945_(dir))
                    || includeAbove && hasCollision(level, pos.m_7494_().m_121945_(dir))) return true;
        }
        return false;
    }

    public static boolean isSafeClimbNode(Level level, BlockPos pos, Mob mob) {
        return CrawlTraversalEvaluator.canOccupySlim(level, mob, Vec3.m_82539_(pos)) && isClimbable(level, pos, false);
    }
}
