package com.azure.azurecortex.navigation.movement;

import com.azure.azurecortex.navigation.traversal.CollisionQueries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class NavigationQueries {
    private NavigationQueries() {
    }

    /**
     * True when wanted is more than one block above the mob's feet with nothing under it to stand
     * on, beside a wall: only crawling reaches it.
     */
    public static boolean needsWallCrawl(Mob mob, Vec3 wanted) {
        Level level = mob.m_9236_();
        BlockPos pos = BlockPos.m_274561_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_);
        return wanted.f_82480_ - mob.m_20186_() > 1.0
                && !CollisionQueries.hasCollision(level, pos.m_7495_())
                && CollisionQueries.isClimbable(level, pos, false);
    }
}
