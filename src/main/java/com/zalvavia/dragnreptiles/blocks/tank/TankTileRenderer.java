/*
 * Renders each block state in the tile's allDecor as a single block through the shared dispatcher.
 * It uses the tile's light and overlay, empty model data and RenderType.m_110463_, all under one
 * pushed pose.
 */
package com.zalvavia.dragnreptiles.blocks.tank;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;

public class TankTileRenderer implements BlockEntityRenderer<TankTile> {
    /**
     * The dispatcher is fetched once at class load, so this class must load only on the client and
     * only after the game instance exists.
     */
    private static final BlockRenderDispatcher renderer = Minecraft.m_91087_().m_91289_();

    public TankTileRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(TankTile tile, float partialTicks, PoseStack matrix, @NotNull MultiBufferSource buffer, int lightVal, int overlay) {
        matrix.m_85836_();
        tile.allDecor().forEach(blockState -> {
            renderer.renderSingleBlock(blockState, matrix, buffer, lightVal, overlay, ModelData.EMPTY, RenderType.m_110463_());
        });
        matrix.m_85849_();
    }
}
