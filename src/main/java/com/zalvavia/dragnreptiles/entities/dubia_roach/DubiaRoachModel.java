/*
 * Supplies GeckoLib with the roach's resources. The geometry and animation files are fixed, and
 * the texture is chosen per entity through the Variant enum from the entity's stored coat index.
 */
package com.zalvavia.dragnreptiles.entities.dubia_roach;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DubiaRoachModel extends DefaultedEntityGeoModel<DubiaRoach> {
    public DubiaRoachModel() {
        super(new ResourceLocation("dragnlivestock", "dubia_roach"), true);
    }

    @Override
    public void setCustomAnimations(DubiaRoach animatable, long instanceId, AnimationState<DubiaRoach> animationState) {
    }

    public enum Variant {
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/dubia_roach/brown.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/dubia_roach/mahogany.png"));

        public final ResourceLocation resourceLocation;

        private Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * The stored index wraps by modulo, so out-of-range values still pick a constant: with two
         * constants, 3 % 2 = 1 gives MAHOGANY and 4 % 2 = 0 gives BROWN.
         */
        public static DubiaRoachModel.Variant variantFromOrdinal(int variant) {
            return DubiaRoachModel.Variant.values()[variant % DubiaRoachModel.Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/dubia_roach.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/dubia_roach.animation.json");

    public ResourceLocation getModelResource(DubiaRoach object) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(DubiaRoach object) {
        return object.getTextureLocation();
    }

    public ResourceLocation getAnimationResource(DubiaRoach animatable) {
        return ANIMATION;
    }
}
