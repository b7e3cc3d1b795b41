package com.azure.azurecortex.api.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * Computes a mob's movement for this tick and updates its navigation state afterwards.
 */
public interface NavigationHandler {
    Vec3 computeMovement(Mob mob, Vec3 desiredMovement);

    void tick(Mob mob, Vec3 movement);
}
