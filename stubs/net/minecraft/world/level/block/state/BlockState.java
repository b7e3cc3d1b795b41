// Stand-in for Minecraft's BlockState (a block's collision shape), which can't be had here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(new VoxelShape(null));
    public static final BlockState STONE = new BlockState(new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)));
    private final VoxelShape shape;

    public BlockState(VoxelShape shape) {
        this.shape = shape;
    }

    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return shape;
    }
}
