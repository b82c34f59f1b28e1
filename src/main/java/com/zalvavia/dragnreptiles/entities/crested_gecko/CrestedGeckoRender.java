package com.zalvavia.dragnreptiles.entities.crested_gecko;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CrestedGeckoRender extends GeoEntityRenderer<CrestedGecko> {
    public CrestedGeckoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CrestedGeckoModel());
        this.addRenderLayer(new CrestedGeckoMarkingLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, CrestedGecko entity, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        // When entity.m_6162_() is true the whole model is drawn at half size. The overlay pass
        // reuses this pose, so it is scaled too and its re-render skips the scale.
        if (entity.m_6162_() && !isReRender) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // Enlarge the pupils at night, reset them otherwise
        if (entity.m_9236_().m_46462_()) {
            model.getBone("pupils").ifPresent(bone -> bone.setScaleY(1.5F));
            model.getBone("pupils").ifPresent(bone -> bone.setScaleZ(1.5F));
        } else {
            model.getBone("pupils").ifPresent(bone -> bone.setScaleY(1.0F));
            model.getBone("pupils").ifPresent(bone -> bone.setScaleZ(1.0F));
        }

        // Called after the scaling above, so the base render and its layers use the adjusted pose
        // and bone scales.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
