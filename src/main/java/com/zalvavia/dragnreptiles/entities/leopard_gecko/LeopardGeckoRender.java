/*
 * Renders the leopard gecko with its GeckoLib model plus the marking layer, drawing geckos for
 * which m_6162_ holds at half size.
 */
package com.zalvavia.dragnreptiles.entities.leopard_gecko;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeopardGeckoRender extends GeoEntityRenderer<LeopardGecko> {

    public LeopardGeckoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LeopardGeckoModel());
        // Registering the layer here makes each render of this entity run the marking pass on top
        // of the base model.
        this.addRenderLayer(new LeopardGeckoMarkingLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, LeopardGecko entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The isReRender check keeps the halving from being applied again on a pass flagged as a
        // re-render.
        if (entity.m_6162_() && !isReRender) {
            // Scaling by 0.5 on each axis halves the model's width, height and depth.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
