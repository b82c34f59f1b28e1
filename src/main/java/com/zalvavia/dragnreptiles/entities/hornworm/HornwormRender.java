/*
 * Draws hornworms through GeckoLib using HornwormModel, shrinking the pose to half size on all
 * axes whenever the entity's m_6162_() returns true, before the normal GeckoLib pre-render runs.
 */
package com.zalvavia.dragnreptiles.entities.hornworm;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HornwormRender extends GeoEntityRenderer<Hornworm> {

    public HornwormRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HornwormModel());
    }

    @Override
    public void preRender(PoseStack poseStack, Hornworm entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
           if (entity.m_6162_()) {
                   // The scale is applied before the superclass call, so everything drawn
                   // afterward inherits it.
                   poseStack.m_85841_(0.5F, 0.5F, 0.5F);
               }
               super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
           }
    }
