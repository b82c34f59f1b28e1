// Stand-in for Minecraft (WaterlilyBlock): a plant that sits on water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class WaterlilyBlock extends BushBlock {
    public WaterlilyBlock(Properties properties) { super(properties); }

    /**
     * This stub does not accept ice or check the space above, as Minecraft does.
     */
    protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) {
        return ground.m_60819_().m_192917_(Fluids.f_76193_);
    }
}
