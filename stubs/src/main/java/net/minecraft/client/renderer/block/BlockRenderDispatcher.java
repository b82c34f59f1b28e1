// Stand-in for Minecraft (BlockRenderDispatcher): "draws" a block state by logging it on the pose stack.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderDispatcher {
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, ModelData data, RenderType type) {
        buffers.m_6299_(type);
        poseStack.draw(state);
    }
}
