/*
 * Entity renderer for the ball python: it draws with BallPythonModel, adds the marking layer as a
 * second pass, and halves the pose scale when the entity's m_6162_ check is true.
 */
package com.zalvavia.dragnreptiles.entities.ball_python;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BallPythonRender extends GeoEntityRenderer<BallPython> {

    public BallPythonRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BallPythonModel());
        addRenderLayer(new BallPythonMarkingLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, BallPython entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Scaling only on the first pass keeps the marking layer's re-render, which reuses this
        // pose stack, from halving the model again.
        if (entity.m_6162_() && !isReRender) {
            poseStack.m_85841_(.5f, .5f, .5f);
        }
        super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
