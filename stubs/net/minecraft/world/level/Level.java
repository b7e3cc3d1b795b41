// Stand-in for Minecraft's Level (block states by position, air where none is set), which can't be had here.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Only block collision boxes are tested here, unlike Minecraft, which also counts entity
     * hitboxes and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        return blocks.entrySet().stream().noneMatch(e -> {
            VoxelShape shape = e.getValue().m_60812_(this, e.getKey());
            return !shape.m_83281_() && shape.m_83215_().m_82383_(Vec3.m_82528_(e.getKey())).m_82381_(box);
        });
    }
}
