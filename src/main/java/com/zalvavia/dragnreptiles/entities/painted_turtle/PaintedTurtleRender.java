/*
 * GeckoLib renderer for PaintedTurtle that draws through a PaintedTurtleModel and adjusts the pose
 * stack per entity before the inherited pre-render.
 */
package com.zalvavia.dragnreptiles.entities.painted_turtle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PaintedTurtleRender extends GeoEntityRenderer<PaintedTurtle> {

    public PaintedTurtleRender(EntityRendererProvider.Context renderManager) {
        // Each renderer owns one model instance, shared by every turtle it draws.
        super(renderManager, new PaintedTurtleModel());
    }

    @Override
    public void preRender(PoseStack poseStack, PaintedTurtle entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Babies draw at half size; the scale must come before super.preRender.
        if (entity.m_6162_()) {
            // All three axes are halved, so a baby keeps adult proportions.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
