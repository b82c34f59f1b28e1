// Stand-in for Minecraft (BushBlock): a small plant without collision.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties); }

    protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) { return !ground.m_60795_(); }
}
