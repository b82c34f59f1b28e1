/*
 * Draws the snapping turtle through SnappingTurtleModel, shrinking it to half size on every axis
 * when m_6162_ is true.
 */
package com.zalvavia.dragnreptiles.entities.snapping_turtle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SnappingTurtleRender extends GeoEntityRenderer<SnappingTurtle> {

    public SnappingTurtleRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SnappingTurtleModel());
    }

    @Override
    public void preRender(PoseStack poseStack, SnappingTurtle entity, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, float red,
                          float green, float blue, float alpha) {
        // The scale is pushed onto the pose stack before the parent's preRender runs, so all
        // geometry drawn after it in this pass uses the halved size.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);

        }
        super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
