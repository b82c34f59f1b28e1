/*
 * Draws a second pass of a crested gecko's model that carries its marking texture, in addition to
 * the base texture the model class supplies. Overlay lists all the marking textures, and
 * overlayFromOrdinal turns an int into one of them by wrapping it with a remainder over the
 * constant count. For each gecko, render reads the entity's overlay number and overlay location,
 * builds a render type for that texture and asks the owning renderer to draw the default baked
 * model again with it. When the entity's overlay number is zero, no second pass is drawn.
 */
package com.zalvavia.dragnreptiles.entities.crested_gecko;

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
 * Keeps no per-gecko state of its own. Only the parent renderer given to the constructor is held,
 * so one layer instance serves every gecko that renderer draws.
 */
public class CrestedGeckoMarkingLayer extends GeoRenderLayer<CrestedGecko> {
    /**
     * The raw GeoRenderer is handed straight to GeoRenderLayer. getRenderer() in render returns
     * this same object, so it must be a renderer that can draw CrestedGecko.
     */
    public CrestedGeckoMarkingLayer(GeoRenderer entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * Holds 87 constants: three standalone ones, then twelve colours, each in seven patterns in
     * the same order (BELLY, DALMATIAN, FLAME, HARLEQUIN, PINSTRIPE, QUADSTRIPE, TIGER). Numbers
     * map to constants by declaration position. Inserting, removing or reordering a constant
     * therefore changes which texture every existing number selects.
     */
    public enum Overlay {
        /**
         * Index 0, so overlayFromOrdinal(0) and overlayFromOrdinal(87) both return this constant.
         */
        NONE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/none.png")),
        ALBINO(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/albino.png")),
        PORTHOLE_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/porthole_dalmatian.png")),
        /**
         * Index 3, the first colour block. A colour's block starts at 3 + 7 × its position among
         * the twelve colours. So BLUE_BELLY is 3 + 7 = 10, and WHITE_BELLY is 3 + 77 = 80.
         */
        BLACK_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_belly.png")),
        BLACK_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_dalmatian.png")),
        BLACK_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_flame.png")),
        BLACK_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_harlequin.png")),
        BLACK_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_belly.png")),
        BLACK_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_quadstripe.png")),
        BLACK_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/black_tiger.png")),
        /**
         * Index 10, the second colour block; its TIGER entry is 10 + 6 = 16, following the fixed
         * pattern order.
         */
        BLUE_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_belly.png")),
        BLUE_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_dalmatian.png")),
        BLUE_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_flame.png")),
        BLUE_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_harlequin.png")),
        BLUE_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_belly.png")),
        BLUE_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_quadstripe.png")),
        BLUE_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/blue_tiger.png")),
        BROWN_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_belly.png")),
        BROWN_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_dalmatian.png")),
        BROWN_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_flame.png")),
        BROWN_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_harlequin.png")),
        BROWN_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_belly.png")),
        BROWN_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_quadstripe.png")),
        BROWN_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/brown_tiger.png")),
        CHOCOLATE_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_belly.png")),
        CHOCOLATE_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_dalmatian.png")),
        CHOCOLATE_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_flame.png")),
        CHOCOLATE_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_harlequin.png")),
        CHOCOLATE_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_belly.png")),
        CHOCOLATE_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_quadstripe.png")),
        CHOCOLATE_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/chocolate_tiger.png")),
        CREAM_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_belly.png")),
        CREAM_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_dalmatian.png")),
        CREAM_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_flame.png")),
        CREAM_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_harlequin.png")),
        CREAM_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_belly.png")),
        CREAM_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_quadstripe.png")),
        CREAM_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/cream_tiger.png")),
        LILAC_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_belly.png")),
        LILAC_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_dalmatian.png")),
        LILAC_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_flame.png")),
        LILAC_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_harlequin.png")),
        LILAC_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_belly.png")),
        LILAC_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_quadstripe.png")),
        LILAC_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/lilac_tiger.png")),
        MAHOGANY_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_belly.png")),
        MAHOGANY_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_dalmatian.png")),
        MAHOGANY_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_flame.png")),
        MAHOGANY_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_harlequin.png")),
        MAHOGANY_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_belly.png")),
        MAHOGANY_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_quadstripe.png")),
        MAHOGANY_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/mahogany_tiger.png")),
        RED_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_belly.png")),
        RED_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_dalmatian.png")),
        RED_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_flame.png")),
        RED_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_harlequin.png")),
        RED_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_belly.png")),
        RED_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_quadstripe.png")),
        RED_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/red_tiger.png")),
        SEAL_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_belly.png")),
        SEAL_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_dalmatian.png")),
        SEAL_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_flame.png")),
        SEAL_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_harlequin.png")),
        SEAL_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_belly.png")),
        SEAL_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_quadstripe.png")),
        SEAL_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/seal_tiger.png")),
        SILVER_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_belly.png")),
        SILVER_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_dalmatian.png")),
        SILVER_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_flame.png")),
        SILVER_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_harlequin.png")),
        SILVER_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_belly.png")),
        SILVER_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_quadstripe.png")),
        SILVER_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/silver_tiger.png")),
        TAN_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_belly.png")),
        TAN_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_dalmatian.png")),
        TAN_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_flame.png")),
        TAN_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_harlequin.png")),
        TAN_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_belly.png")),
        TAN_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_quadstripe.png")),
        TAN_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/tan_tiger.png")),
        WHITE_BELLY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_belly.png")),
        WHITE_DALMATIAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_dalmatian.png")),
        WHITE_FLAME(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_flame.png")),
        WHITE_HARLEQUIN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_harlequin.png")),
        WHITE_PINSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_belly.png")),
        WHITE_QUADSTRIPE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_quadstripe.png")),
        /**
         * Index 86, the last constant; overlayFromOrdinal(86) returns it and 87 wraps back to
         * NONE.
         */
        WHITE_TIGER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/overlay/white_tiger.png"));

        /**
         * The texture this constant selects, set once per constant and read directly by callers.
         * Each path lies under textures/entity/crested_gecko/overlay in the dragnreptiles
         * namespace.
         */
        public final ResourceLocation resourceLocation;

        Overlay(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps a non-negative int into range with a remainder over the constant count. For
         * example, 90 % 87 = 3 gives BLACK_BELLY, and 174 % 87 = 0 gives NONE. In Java a negative
         * argument keeps a negative remainder, so the array index throws
         * ArrayIndexOutOfBoundsException; callers must pass zero or more.
         */
        public static Overlay overlayFromOrdinal(int overlay) {
            return Overlay.values()[overlay % Overlay.values().length];
        }
    }

    /**
     * Called by the owning renderer for each gecko it draws. The incoming renderType, buffer and
     * packedOverlay are not reused. Instead the layer builds its own render type and vertex
     * buffer, so the marking texture gets its own draw with the same pose stack and light as the
     * body.
     */
    @Override
    public void render(PoseStack poseStack, CrestedGecko animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick,
                       int packedLight, int packedOverlay) {
        // An overlay number of 0 skips the pass entirely, so no render type is built and no buffer
        // is requested. Any other number draws the texture named by getOverlayLocation(). The
        // number and the location are two separate getters on the entity, so they must agree for
        // the right marking to show.
        if (animatable.getOverlayVariant() != 0) {
            // A render type comes from RenderType.m_110452_ for the entity's overlay texture on
            // every call. The same value then selects the buffer on the next line, so the texture
            // and the buffer always match.
            RenderType renderMarkingType = RenderType.m_110452_(animatable.getOverlayLocation());
            // Draws getDefaultBakedModel(animatable) a second time through the parent renderer,
            // reusing the pose stack already set up for the base pass. packedLight is passed
            // through, so the marking is lit like the body. OverlayTexture.f_118083_ takes the
            // place of the base pass's packedOverlay. The four 1.0F values are the red, green,
            // blue and alpha factors, so the texture's own colours and opacity are left as they
            // are.
            getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable,
                    renderMarkingType, bufferSource.m_6299_(renderMarkingType), partialTick, packedLight,
                    OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
