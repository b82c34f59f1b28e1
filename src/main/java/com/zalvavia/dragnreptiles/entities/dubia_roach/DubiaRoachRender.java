/*
 * Draws roaches through GeckoLib, using a new DubiaRoachModel for geometry, texture and animation
 * lookup. Entities for which m_6162_ is true are drawn at half size on every axis.
 */
package com.zalvavia.dragnreptiles.entities.dubia_roach;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DubiaRoachRender extends GeoEntityRenderer<DubiaRoach> {

    public DubiaRoachRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DubiaRoachModel());
    }

    @Override
    public void preRender(PoseStack poseStack, DubiaRoach entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (entity.m_6162_()) {
            // The scale is applied to the pose stack before super.preRender, so all of the
            // rendering that follows uses the halved size.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
