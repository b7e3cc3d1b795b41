/*
 * Drives wall crawling for mobs that implement CrawlCapability; all crawl state lives on the mob,
 * and the controller itself holds none. Movement computation goes straight to MovementController,
 * while each tick first sets m_20242_ from the crawl flag and surface contact, then rebuilds the
 * crawl orientation. Orientation probes collisions around an effective bounding box, picks a
 * surface normal with a bias toward the stored up vector, and projects the movement onto that
 * surface to get forward. Static helpers decide whether to crawl toward a target, detect tight
 * squeezes, and move the mob using the slim crawl box with a per-axis fallback.
 */
package com.azure.azurecortex.navigation.crawl;

import com.azure.azurecortex.api.navigation.NavigationHandler;
import com.azure.azurecortex.navigation.movement.MovementController;
import com.azure.azurecortex.navigation.movement.NavigationQueries;
import com.azure.azurecortex.navigation.traversal.CollisionQueries;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stateless singleton; every method reads and writes state only through the Mob and its
 * CrawlCapability.
 */
public final class CrawlController implements NavigationHandler {
    public static final CrawlController INSTANCE = new CrawlController();

    @Override
    public Vec3 computeMovement(Mob mob, Vec3 desiredMovement) {
        return MovementController.INSTANCE.computeMovement(mob, desiredMovement);
    }

    @Override
    public void tick(Mob mob, Vec3 movement) {
        // Physics runs before orientation each tick; neither step changes the crawling flag, so
        // both see the same value.
        updateWallCrawlingPhysics(mob);
        updateCrawlOrientation(mob, movement);
    }

    public static boolean canWallCrawl(Mob mob) {
        return mob instanceof CrawlCapability && !mob.m_20069_() && !mob.m_20160_();
    }

    public static void setWallCrawling(Mob mob, boolean crawling) {
        if (mob instanceof CrawlCapability wallCrawler) {
            // The comparison is taken before the setter so that m_6210_ runs only on a real
            // transition; setting the same value again does nothing else.
            boolean changed = wallCrawler.isWallCrawling() != crawling;
            wallCrawler.setWallCrawling(crawling);
            if (changed) {
                mob.m_6210_();
            }
        }
    }

    public static boolean wasRecentlyWallCrawling(Mob mob) {
        if (mob instanceof CrawlCapability wallCrawler) {
            // Grace ticks keep this true for a while after crawling stops, so effectiveBoundingBox
            // keeps returning the slim box during that window.
            return wallCrawler.isWallCrawling() || wallCrawler.getWallCrawlGraceTicks() > 0;
        }
        return false;
    }

    public static boolean isWallCrawling(Mob mob) {
        return mob instanceof CrawlCapability wallCrawler && wallCrawler.isWallCrawling();
    }

    public static boolean isInTightSqueeze(Mob mob) {
        Level level = mob.m_9236_();
        // The Y coordinate comes from the bounding box field f_82289_, not from the entity
        // position, and is turned into a block position with the mob's own other two coordinates.
        BlockPos feet = BlockPos.m_274561_(mob.m_20185_(), mob.m_20191_().f_82289_, mob.m_20189_());
        return CrawlTraversalEvaluator.tunnelCanStandAt(level, mob, feet)
                || CrawlTraversalEvaluator.verticalShaftCanCrawlAt(level, mob, feet);
    }

    public static boolean shouldUseSlimMovement(Mob mob) {
        return isWallCrawling(mob);
    }

    public static boolean applySlimMovement(Mob mob) {
        Level level = mob.m_9236_();
        Vec3 movement = mob.m_20184_();
        Vec3 current = mob.m_20182_();
        Vec3 full = current.m_82549_(movement);
        // The whole move is tried first; every path after this returns true unless the current
        // position itself does not fit the slim box.
        if (CrawlTraversalEvaluator.canOccupySlim(level, mob, full)) {
            mob.m_6034_(full.f_82479_, full.f_82480_, full.f_82481_);
            return true;
        }
        // Returns false without moving the mob or touching its velocity, so the caller must handle
        // a mob already stuck outside the slim fit.
        if (!CrawlTraversalEvaluator.canOccupySlim(level, mob, current)) {
            return false;
        }

        // Full move is blocked: try each axis separately, Y first
        double resultX = current.f_82479_;
        double resultY = current.f_82480_;
        double resultZ = current.f_82481_;
        boolean movedAny = false;

        // Components of 1e-6 or less are skipped, and each later axis is tested from the
        // already-updated coordinates, so a partial move can slide along a wall; for example, with
        // the second axis blocked, a move with a small first component and a large third component
        // still applies both of those.
        if (Math.abs(movement.f_82480_) > 1.0E-6) {
            Vec3 afterY = new Vec3(resultX, resultY + movement.f_82480_, resultZ);
            if (CrawlTraversalEvaluator.canOccupySlim(level, mob, afterY)) {
                resultY = afterY.f_82480_;
                movedAny = true;
            }
        }
        if (Math.abs(movement.f_82479_) > 1.0E-6) {
            Vec3 afterX = new Vec3(resultX + movement.f_82479_, resultY, resultZ);
            if (CrawlTraversalEvaluator.canOccupySlim(level, mob, afterX)) {
                resultX = afterX.f_82479_;
                movedAny = true;
            }
        }
        if (Math.abs(movement.f_82481_) > 1.0E-6) {
            Vec3 afterZ = new Vec3(resultX, resultY, resultZ + movement.f_82481_);
            if (CrawlTraversalEvaluator.canOccupySlim(level, mob, afterZ)) {
                resultZ = afterZ.f_82481_;
                movedAny = true;
            }
        }

        if (movedAny) {
            mob.m_6034_(resultX, resultY, resultZ);
            return true;
        }
        // No single axis fits: velocity is replaced with Vec3.f_82478_, yet true is still returned
        // so the caller treats the move as handled.
        mob.m_20256_(Vec3.f_82478_);
        return true;
    }

    public static void updateWallCrawlingPhysics(Mob mob) {
        if (mob instanceof CrawlCapability wallCrawler) {
            boolean isCrawling = wallCrawler.isWallCrawling();
            boolean touchingSurface = isAdjacentToClingSurface(mob);
            boolean inTunnel = CrawlTraversalEvaluator.tunnelCanStandAt(
                    mob.m_9236_(), mob, BlockPos.m_274561_(mob.m_20185_(), mob.m_20191_().f_82289_, mob.m_20189_()));
            // Crawling alone is not enough; the mob must also be touching a cling surface or
            // standing in a tunnel, and m_20242_ is cleared on every tick where this is false.
            boolean active = isCrawling && (touchingSurface || inTunnel);
            mob.m_20242_(active);
            if (active) {
                mob.f_19789_ = 0.0f;
            }
        } else {
            mob.m_20242_(false);
        }
    }

    public static void updateCrawlOrientation(Mob mob, Vec3 movement) {
        if (mob instanceof CrawlCapability wallCrawler) {
            Vec3 up = findSurfaceNormal(mob);
            Vec3 forward = new Vec3(movement.f_82479_, movement.f_82480_, movement.f_82481_);
            // A squared length below 1e-4, meaning a length under 0.01, counts as standing still,
            // so the stored forward is reused.
            if (forward.m_82556_() < 1.0e-4) {
                forward = wallCrawler.getCrawlForward();
            }

            // Project forward onto the surface plane
            forward = forward.m_82546_(up.m_82490_(forward.m_82526_(up)));
            // Projection strips the part of forward that lies along up; for example, up (0,1,0)
            // and forward (1,0.5,0) give (1,0,0). When forward was parallel to up, world up is
            // projected instead, so against a wall with up (1,0,0) the result is (0,1,0), pointing
            // up the wall.
            if (forward.m_82556_() < 1.0e-4) {
                forward = new Vec3(0.0, 1.0, 0.0).m_82546_(up.m_82490_(up.f_82480_));
            }
            // On a ceiling or floor the world-up projection is itself zero, so the stored forward
            // is the last resort.
            if (forward.m_82556_() < 1.0e-4) {
                forward = wallCrawler.getCrawlForward();
            }
            // The distance is measured by moving the box opposite to up, which is toward the
            // chosen surface.
            wallCrawler.setCrawlOrientation(forward.m_82541_(), up.m_82541_(), distanceToSurface(mob, up.m_82490_(-1.0)));
        }
    }

    private static Vec3 findSurfaceNormal(Mob mob) {
        Level level = mob.m_9236_();
        AABB box = effectiveBoundingBox(mob);

        Vec3 bestSurfaceUp = null;
        double bestDistance = Double.MAX_VALUE;

        // Surfaces that differ from the current orientation are penalized to avoid flipping back and forth
        Vec3 currentUp = null;
        double hysteresisPenalty = 0.0;
        if (mob instanceof CrawlCapability wallCrawler) {
            Vec3 up = wallCrawler.getCrawlUp();
            if (up != null && up.m_82556_() > 1.0E-4) {
                currentUp = up;
                hysteresisPenalty = 0.8;
            }
        }

        Direction[] probedDirections = {
                Direction.NORTH, Direction.SOUTH,
                Direction.WEST, Direction.EAST,
                Direction.UP
        };

        // Each probe shifts the box 0.25 toward one side, and a direction counts as a surface
        // where m_45756_ reports false. DOWN is never probed, so a plain floor is never picked
        // here.
        double detectionProbe = 0.25;

        for (Direction direction : probedDirections) {
            Vec3 intoSurface = Vec3.m_82528_(direction.m_122436_());
            AABB movedBox = box.m_82383_(intoSurface.m_82490_(detectionProbe));

            if (!level.m_45756_(mob, movedBox)) {
                double distance = distanceToSurface(mob, intoSurface);
                Vec3 candidateUp = intoSurface.m_82490_(-1.0);

                double effectiveDistance = distance;
                // Candidates more than about 60 degrees off the current up, where the dot product
                // is below 0.5, pay 0.8 extra. For example, with current up (-1,0,0), an opposite
                // wall at 0.1 scores 0.9 and loses to the current wall at 0.5. Because the test is
                // a strict less-than, ties go to the earlier direction in the array.
                if (currentUp != null && candidateUp.m_82526_(currentUp) < 0.5) {
                    effectiveDistance += hysteresisPenalty;
                }

                if (effectiveDistance < bestDistance) {
                    bestDistance = effectiveDistance;
                    bestSurfaceUp = candidateUp;
                }
            }
        }

        if (bestSurfaceUp != null) {
            return bestSurfaceUp;
        }
        if (mob instanceof CrawlCapability wallCrawler) {
            Vec3 lastUp = wallCrawler.getCrawlUp();
            // With no surface found, the last up is kept only if it is wall-like, with an absolute
            // Y below 0.5; otherwise world up is used.
            if (lastUp != null && lastUp.m_82556_() > 1.0e-4 && Math.abs(lastUp.f_82480_) < 0.5) {
                return lastUp;
            }
        }
        return new Vec3(0.0, 1.0, 0.0);
    }

    public static AABB effectiveBoundingBox(Mob mob) {
        if (wasRecentlyWallCrawling(mob)) {
            return CrawlTraversalEvaluator.slimCrawlBox(mob, mob.m_20182_());
        }
        return mob.m_20191_();
    }

    private static boolean isAdjacentToClingSurface(Mob mob) {
        Level level = mob.m_9236_();
        AABB box = effectiveBoundingBox(mob);
        // The probe reaches half the box width on the first axis plus 0.5; for a box 0.6 wide that
        // is 0.8.
        double probe = (box.f_82291_ - box.f_82288_) / 2.0 + 0.5;

        if (!level.m_45756_(mob, box.m_82386_(probe, 0.0, 0.0))) return true;
        if (!level.m_45756_(mob, box.m_82386_(-probe, 0.0, 0.0))) return true;
        if (!level.m_45756_(mob, box.m_82386_(0.0, 0.0, probe))) return true;
        if (!level.m_45756_(mob, box.m_82386_(0.0, 0.0, -probe))) return true;

        double ceilingProbe = 0.1;
        if (!level.m_45756_(mob, box.m_82386_(0.0, ceilingProbe, 0.0))) return true;

        // The same four horizontal probes are repeated from a box raised by one block, so a wall
        // one block above the mob also counts; the first contact found returns true.
        AABB standingBox = box.m_82386_(0.0, 1.0, 0.0);
        if (!level.m_45756_(mob, standingBox.m_82386_(probe, 0.0, 0.0))) return true;
        if (!level.m_45756_(mob, standingBox.m_82386_(-probe, 0.0, 0.0))) return true;
        if (!level.m_45756_(mob, standingBox.m_82386_(0.0, 0.0, probe))) return true;
        return !level.m_45756_(mob, standingBox.m_82386_(0.0, 0.0, -probe));
    }

    private static double distanceToSurface(Mob mob, Vec3 normal) {
        Level level = mob.m_9236_();
        AABB box = effectiveBoundingBox(mob);
        // Steps of 0.05 up to 1.5 return the first offset that collides, which is 0.0 if the box
        // already touches something.
        for (double distance = 0.0; distance <= 1.5; distance += 0.05) {
            AABB movedBox = box.m_82383_(normal.m_82490_(distance));
            if (!level.m_45756_(mob, movedBox)) {
                return distance;
            }
        }
        // When nothing is hit within range, half the box extent from f_82289_ to f_82292_ is
        // returned as a default.
        return (box.f_82292_ - box.f_82289_) / 2.0;
    }



    public static boolean shouldUseWallCrawlingToTarget(Mob mob, LivingEntity target) {
        if (!canWallCrawl(mob) || target == null || !target.m_6084_()) return false;

        // The checks run in order, and the first one that applies decides the result.
        if (NavigationQueries.needsWallCrawl(mob, target.m_20182_())) {
            return true;
        }

        int yDiff = target.m_20183_().m_123342_() - mob.m_20183_().m_123342_();
        int absYDiff = Math.abs(yDiff);

        // A difference of 1 to 2 in block Y within horizontalDistSqr 64 depends on a wall blocking
        // the direct path. Farther targets at that height difference fall through to the climbable
        // check at the end.
        if (absYDiff >= 1 && absYDiff <= 2) {
            double horizontalDistSqr = mob.m_20182_().m_82542_(1, 0, 1)
                    .m_82557_(target.m_20182_().m_82542_(1, 0, 1));
            if (horizontalDistSqr <= 64) {
                return isWallBlockedBetween(mob, target);
            }
        }

        if (absYDiff > 2) {
            double horizontalDistSqr = mob.m_20182_().m_82542_(1, 0, 1)
                    .m_82557_(target.m_20182_().m_82542_(1, 0, 1));
            if (horizontalDistSqr <= 64) {
                // When the target is more than 2 below, crawling is used only if the mob's own
                // block is climbable, it is already crawling, or a horizontal neighbour is a safe
                // climb node. A target more than 2 above within range always returns true.
                if (yDiff < 0) {
                    if (CollisionQueries.isClimbable(mob.m_9236_(), mob.m_20183_(), true) || isWallCrawling(mob)) {
                        return true;
                    }
                    Level level = mob.m_9236_();
                    BlockPos origin = mob.m_20183_();
                    for (Direction dir : Direction.Plane.HORIZONTAL) {
                        BlockPos adj = origin.m_121945_(dir);
                        if (CollisionQueries.isSafeClimbNode(level, adj, mob)) return true;
                    }
                    return false;
                }
                return true;
            }
        }

        if (absYDiff == 0) {
            return isWallBlockedBetween(mob, target);
        }

        // Reached only when the horizontal range check failed, and then the answer depends on
        // whether the target's block is climbable.
        return CollisionQueries.isClimbable(mob.m_9236_(), target.m_20183_(), false);
    }



    /**
     * Thin delegate kept so that callers can reach NavigationQueries through this class.
     */
    public static boolean needsWallCrawl(Mob mob, Vec3 wanted) {
        return NavigationQueries.needsWallCrawl(mob, wanted);
    }

    private static boolean isWallBlockedBetween(Mob mob, LivingEntity target) {
        Level level = mob.m_9236_();
        Vec3 from = mob.m_20182_();
        Vec3 to = target.m_20182_();
        Vec3 horizontal = new Vec3(to.f_82479_ - from.f_82479_, 0.0, to.f_82481_ - from.f_82481_);
        double dist = horizontal.m_82553_();
        // Targets less than 0.5 apart horizontally never count as blocked.
        if (dist < 0.5) return false;
        Vec3 dir = horizontal.m_82541_();

        // Sample up to 4 blocks towards the target for a full-width, two-block-high obstacle
        double feetY = mob.m_20191_().f_82289_;
        // Samples are taken every 0.5 along the flat direction; for a distance of 2.3 they fall at
        // 0.5, 1.0, 1.5 and 2.0, and never beyond 4.0.
        for (double d = 0.5; d <= Math.min(dist, 4.0); d += 0.5) {
            Vec3 sample = from.m_82549_(dir.m_82490_(d));
            BlockPos feet = BlockPos.m_274561_(sample.f_82479_, feetY, sample.f_82481_);
            BlockPos head = feet.m_7494_();
            BlockState feetState = level.m_8055_(feet);
            BlockState headState = level.m_8055_(head);
            VoxelShape feetShape = feetState.m_60812_(level, feet);
            VoxelShape headShape = headState.m_60812_(level, head);
            // A sample is skipped when m_83281_ holds for either block, when either block's top is
            // at or below 0.5, or when the feet block spans less than 0.9 on the X axis; the first
            // sample that passes all three checks returns true.
            if (feetShape.m_83281_() || headShape.m_83281_()) continue;
            double feetMaxY = feetShape.m_83297_(Direction.Axis.Y);
            double headMaxY = headShape.m_83297_(Direction.Axis.Y);
            if (feetMaxY <= 0.5 || headMaxY <= 0.5) continue;
            double feetMaxX = feetShape.m_83297_(Direction.Axis.X);
            double feetMinX = feetShape.m_83288_(Direction.Axis.X);
            double feetWidth = feetMaxX - feetMinX;
            if (feetWidth < 0.9) continue;
            return true;
        }
        return false;
    }


}
