/*
 * Draws the ball python's marking pattern as a second textured pass over the already rendered
 * body, using the same baked model and pose. The entity reports an overlay variant and an overlay
 * texture location, and the pass is skipped when the variant is 0. The nested Overlay enum lists
 * the marking textures in a fixed order, so an entry's ordinal is its index, and
 * overlayFromOrdinal folds an integer index back into that list.
 */
package com.zalvavia.dragnreptiles.entities.ball_python;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * GeckoLib render layer for BallPython; BallPythonRender adds it in its constructor, so it runs
 * after the base model has been drawn.
 */
public class BallPythonMarkingLayer extends GeoRenderLayer<BallPython> {

    public BallPythonMarkingLayer(GeoRenderer entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * The incoming renderType and buffer belong to the base skin pass, so this method builds its
     * own render type and vertex consumer for the marking texture instead of drawing into them.
     */
    @Override
    public void render(PoseStack poseStack, BallPython animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Variant 0 is the no-marking case, and overlayFromOrdinal maps it to NONE, the first
        // entry; no second pass is drawn for it.
        if (animatable.getOverlayVariant() != 0) {
            // The render type is built from the entity's current overlay texture location, so each
            // python can show a different marking.
            RenderType renderMarkingType = RenderType.m_110452_(animatable.getOverlayLocation());
            // Re-renders the default baked model with a vertex consumer fetched from bufferSource
            // for the marking render type, keeping the caller's packedLight. It passes a fixed
            // overlay constant in place of packedOverlay, and colour and alpha of 1, so the
            // marking texture is drawn untinted and fully opaque.
            this.getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, renderMarkingType, bufferSource.m_6299_(renderMarkingType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
    }

    /**
     * Marking textures in index order: NONE is 0 and CLASSIC is 1, through WHITE_SUPERSTRIPE as
     * the last of the 40 entries; reordering entries changes which texture a stored index selects.
     */
    public enum Overlay {
        NONE(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/overlay/none.png")),
        CLASSIC(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/classic.png")),
        ALBINO(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/albino.png")),
        SPIED(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/spied.png" )),
        PIEBALD(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/piebald.png")),
        BLACK_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/black_magpie.png")),
        BLACK_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/black_spectrum.png")),
        BLACK_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/black_superstripe.png")),
        BLUE_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/blue_magpie.png")),
        BLUE_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/blue_spectrum.png")),
        BLUE_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/blue_superstripe.png")),
        BROWN_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/brown_magpie.png")),
        BROWN_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/brown_spectrum.png")),
        BROWN_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/brown_superstripe.png")),
        CHOCOLATE_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/chocolate_magpie.png")),
        CHOCOLATE_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/chocolate_spectrum.png")),
        CHOCOLATE_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/chocolate_superstripe.png")),
        CREAM_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/cream_magpie.png")),
        CREAM_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/cream_spectrum.png")),
        CREAM_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/cream_superstripe.png")),
        LILAC_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/lilac_magpie.png")),
        LILAC_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/lilac_spectrum.png")),
        LILAC_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/lilac_superstripe.png")),
        MAHOGANY_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/mahogany_magpie.png")),
        MAHOGANY_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/mahogany_spectrum.png")),
        MAHOGANY_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/mahogany_superstripe.png")),
        RED_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/red_magpie.png")),
        RED_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/red_spectrum.png")),
        RED_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/red_superstripe.png")),
        SEAL_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/seal_magpie.png")),
        SEAL_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/seal_spectrum.png")),
        SEAL_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/seal_superstripe.png")),
        SILVER_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/silver_magpie.png")),
        SILVER_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/silver_spectrum.png")),
        SILVER_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/silver_superstripe.png")),
        TAN_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/tan_spectrum.png")),
        TAN_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/tan_superstripe.png")),
        WHITE_MAGPIE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/white_magpie.png")),
        WHITE_SPECTRUM(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/white_spectrum.png")),
        WHITE_SUPERSTRIPE(new ResourceLocation("dragnreptiles","textures/entity/ball_python/overlay/white_superstripe.png")),
        ;

        /**
         * Namespaced path of the marking texture under the dragnreptiles overlay folder.
         */
        public final ResourceLocation resourceLocation;

        Overlay(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps the index by the number of entries, so 41 with 40 entries gives 1, CLASSIC. The
         * index must not be negative, because the remainder then stays negative.
         */
        public static Overlay overlayFromOrdinal(int overlay) {
            return values()[overlay % values().length];
        }
    }
}
