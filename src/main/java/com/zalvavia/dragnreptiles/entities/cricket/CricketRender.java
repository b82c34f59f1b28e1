/*
 * Draws crickets through GeckoLib with CricketModel, shrinking those whose m_6162_() is true to
 * half size before the normal pre-render step.
 */
package com.zalvavia.dragnreptiles.entities.cricket;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CricketRender extends GeoEntityRenderer<Cricket> {

	public CricketRender(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CricketModel());
	}

	@Override
	public void preRender(PoseStack poseStack, Cricket entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (entity.m_6162_()) {
			// The scale goes onto the pose stack before super.preRender, so everything drawn after
			// it uses half size on all three axes.
			poseStack.m_85841_(0.5F, 0.5F, 0.5F);
		}
		super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
