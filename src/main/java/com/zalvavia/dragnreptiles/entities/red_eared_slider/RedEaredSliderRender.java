/*
 * Draws the slider through GeckoLib with RedEaredSliderModel, shrinking it to half size on every
 * axis when entity.m_6162_() is true.
 */
package com.zalvavia.dragnreptiles.entities.red_eared_slider;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RedEaredSliderRender extends GeoEntityRenderer<RedEaredSlider> {
    public RedEaredSliderRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RedEaredSliderModel());
    }

    @Override
    public void preRender(PoseStack poseStack, RedEaredSlider entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The scale goes onto the pose stack before super.preRender, so everything drawn for this
        // entity afterwards inherits it.
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
