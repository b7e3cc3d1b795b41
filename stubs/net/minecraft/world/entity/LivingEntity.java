// Stand-in for Minecraft's LivingEntity, which can't be had here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public void m_7023_(Vec3 travelVector) {
        m_6478_(MoverType.SELF, travelVector);
    }
}
