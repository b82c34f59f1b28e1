/*
 * Draws the mealworm with GeckoLib through MealwormModel and shrinks it to half size on all three
 * axes whenever the entity's m_6162_() returns true.
 */
package com.zalvavia.dragnreptiles.entities.mealworm;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MealwormRender extends GeoEntityRenderer<Mealworm> {
    public MealwormRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MealwormModel());
    }

    @Override
    public void preRender(PoseStack poseStack, Mealworm entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if(entity.m_6162_()) {
            // Scaling the pose stack before super.preRender makes the whole model inherit the half
            // scale; when m_6162_() is false the model keeps full size.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.preRender(poseStack, this.animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
