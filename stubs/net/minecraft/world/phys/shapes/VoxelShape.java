// Stand-in for Minecraft's VoxelShape (one box in block coordinates, or none), which can't be had here.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean m_83281_() {
        return box == null;
    }

    public double m_83288_(Direction.Axis axis) {
        return axis.choose(box.f_82288_, box.f_82289_, box.f_82290_);
    }

    public double m_83297_(Direction.Axis axis) {
        return axis.choose(box.f_82291_, box.f_82292_, box.f_82293_);
    }

    public AABB m_83215_() {
        return box;
    }
}
