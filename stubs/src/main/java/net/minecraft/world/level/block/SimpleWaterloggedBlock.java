// Stand-in for Minecraft (SimpleWaterloggedBlock): a block that can hold water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public interface SimpleWaterloggedBlock {
    default boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluid) {
        if (!state.m_61143_(BlockStateProperties.f_61362_) && fluid.m_192917_(Fluids.f_76193_)) {
            // This stub also sets the state on the client and schedules no water tick, unlike
            // Minecraft, which does both only on the server.
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true), 3);
            return true;
        }
        return false;
    }
}
