/*
 * Draws leopard gecko markings as a second pass over the already rendered base model. GeckoLib
 * calls render on this layer while drawing the entity. When the entity reports a nonzero overlay
 * variant, the layer asks the entity for its overlay texture, builds a render type from it and
 * re-renders the default baked model through the same renderer. The nested Overlay enum pairs each
 * marking name with a texture under the overlay folder and turns a plain integer back into a
 * constant.
 */
package com.zalvavia.dragnreptiles.entities.leopard_gecko;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class LeopardGeckoMarkingLayer extends GeoRenderLayer<LeopardGecko> {

    public LeopardGeckoMarkingLayer(GeoRenderer entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, LeopardGecko animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        // An overlay variant of 0 skips the second pass, so such an entity shows only its base
        // texture; any other value, including a negative one, goes on to draw.
        if (animatable.getOverlayVariant() != 0) {
            // The render type is built from the entity's own overlay texture, so each gecko's
            // markings come from getOverlayLocation rather than from the base skin.
            RenderType renderMarkingType = RenderType.m_110452_(animatable.getOverlayLocation());
            // A fresh vertex buffer is taken from bufferSource for the marking render type instead
            // of reusing the incoming buffer, which belongs to the base render type. The default
            // baked model is re-rendered with the same pose stack and packedLight, so the markings
            // line up with the base model and are lit like it. The overlay argument is the
            // constant OverlayTexture.f_118083_ rather than packedOverlay, and the four 1.0F
            // values leave red, green, blue and alpha at full strength.
            getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable,
                    renderMarkingType, bufferSource.m_6299_(renderMarkingType),
                    partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
    /**
     * Forty-three marking textures in a fixed order, with NONE at position 0. overlayFromOrdinal
     * indexes by position, so inserting, removing or reordering constants changes which texture a
     * given integer selects.
     */
    public enum Overlay {
        NONE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/none.png")),
        ALBINO(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/albino.png")),
        BELTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/belted.png")),
        CARROT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/carrot.png")),
        CREAMSICLE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/creamsicle.png")),
        TANGERINE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/tangerine.png")),
        BLACK_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/black_few_spot.png")),
        BLACK_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/black_nova.png")),
        BLACK_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/black_spotted.png")),
        BLUE_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/blue_few_spot.png")),
        BLUE_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/blue_nova.png")),
        BLUE_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/blue_spotted.png")),
        BROWN_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/brown_few_spot.png")),
        BROWN_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/brown_nova.png")),
        BROWN_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/brown_spotted.png")),
        CHOCOLATE_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/chocolate_few_spot.png")),
        CHOCOLATE_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/chocolate_nova.png")),
        CHOCOLATE_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/chocolate_spotted.png")),
        CREAM_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/cream_few_spot.png")),
        CREAM_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/cream_nova.png")),
        CREAM_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/cream_spotted.png")),
        FAWN_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/fawn_few_spot.png")),
        FAWN_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/fawn_nova.png")),
        FAWN_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/fawn_spotted.png")),
        GOLD_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/gold_few_spot.png")),
        GOLD_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/gold_nova.png")),
        GOLD_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/gold_spotted.png")),
        LILAC_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/lilac_few_spot.png")),
        LILAC_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/lilac_nova.png")),
        LILAC_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/lilac_spotted.png")),
        MAHOGANY_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/mahogany_few_spot.png")),
        MAHOGANY_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/mahogany_nova.png")),
        MAHOGANY_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/mahogany_spotted.png")),
        RED_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/red_few_spot.png")),
        RED_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/red_nova.png")),
        RED_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/red_spotted.png")),
        SILVER_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/silver_few_spot.png")),
        SILVER_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/silver_nova.png")),
        SILVER_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/silver_spotted.png")),
        TAN_FEW_SPOT(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/tan_few_spot.png")),
        TAN_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/tan_nova.png")),
        TAN_SPOTTED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/tan_spotted.png")),
        WHITE_NOVA(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/overlay/white_nova.png"));

        /**
         * Texture path for this marking, always under the dragnreptiles namespace and the overlay
         * folder.
         */
        public final ResourceLocation resourceLocation;
        Overlay(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }
        /**
         * Wraps the input with modulo so that out-of-range positive values cycle round: with 43
         * constants, 45 % 43 = 2 gives BELTED. Java's % keeps the sign of a negative input, so -1
         * yields index -1 and the array access throws ArrayIndexOutOfBoundsException. values()
         * also returns a new array on each call.
         */
        public static Overlay overlayFromOrdinal(int overlay) {
            return values()[overlay % values().length];
        }
    }
}
