// Stand-in for Minecraft's Entity, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB boundingBox;
    private boolean noGravity;
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6210_();
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public AABB m_20191_() {
        return boundingBox;
    }

    public float m_20205_() {
        return type.width;
    }

    public float m_20206_() {
        return type.height;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 movement) {
        deltaMovement = movement;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        m_6210_();
    }

    public void m_6210_() {
        double half = m_20205_() / 2.0;
        boundingBox = new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half);
    }

    /**
     * Each axis step is applied whole or not at all, Y then X then Z, whereas Minecraft shortens a
     * blocked axis so the box stops against the obstacle.
     */
    public void m_6478_(MoverType moverType, Vec3 movement) {
        for (Vec3 step : new Vec3[] {new Vec3(0, movement.f_82480_, 0), new Vec3(movement.f_82479_, 0, 0), new Vec3(0, 0, movement.f_82481_)}) {
            if (level.m_45756_(this, boundingBox.m_82383_(step))) {
                Vec3 moved = position.m_82549_(step);
                m_6034_(moved.f_82479_, moved.f_82480_, moved.f_82481_);
            }
        }
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20069_() {
        return false;
    }

    public boolean m_20160_() {
        return false;
    }

    public boolean m_6084_() {
        return true;
    }
}
