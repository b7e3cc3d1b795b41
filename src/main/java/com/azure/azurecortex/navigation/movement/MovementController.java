package com.azure.azurecortex.navigation.movement;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * The movement a mob makes this tick: one with no gravity, such as a crawler on a surface, follows
 * the desired movement; any other can't rise and falls 0.08.
 */
public final class MovementController {
    public static final MovementController INSTANCE = new MovementController();

    public Vec3 computeMovement(Mob mob, Vec3 desiredMovement) {
        if (mob.m_20068_()) {
            return desiredMovement;
        }
        return new Vec3(desiredMovement.f_82479_, Math.min(desiredMovement.f_82480_, 0.0) - 0.08, desiredMovement.f_82481_);
    }
}
