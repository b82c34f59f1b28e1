/*
 * Renders BoxTurtle through GeckoLib's GeoEntityRenderer with a BoxTurtleModel, adding one
 * pose-stack call before the inherited preRender work.
 */
package com.zalvavia.dragnreptiles.entities.box_turtle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BoxTurtleRender extends GeoEntityRenderer<BoxTurtle> {

    public BoxTurtleRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BoxTurtleModel());
    }

    public void preRender(PoseStack poseStack, BoxTurtle entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // When entity.m_6162_() is true, m_85841_ is called with 0.5 for all three arguments
        // before the same pose stack reaches the parent preRender, so that change is in place for
        // everything drawn after it.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
