/*
 * Supplies GeckoLib with the hornworm's fixed geometry and animation files and a texture chosen
 * per entity. The nested Variant enum maps the entity's variant integer to a texture by wrapping
 * it over the enum's constants.
 */
package com.zalvavia.dragnreptiles.entities.hornworm;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HornwormModel extends DefaultedEntityGeoModel<Hornworm> {
    public HornwormModel() {
        // The superclass gets a "dragnlivestock" location, but the three overrides below return
        // the "dragnreptiles" resources.
        super(new ResourceLocation("dragnlivestock", "hornworm"), true);
    }

    @Override
    public void setCustomAnimations(Hornworm animatable, long instanceId, AnimationState<Hornworm> animationState) {
    }

    public static enum Variant {
        BLUE(new ResourceLocation("dragnreptiles", "textures/entity/hornworm/blue.png")),
        GREEN(new ResourceLocation("dragnreptiles", "textures/entity/hornworm/green.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps the index modulo the constant count: 0 gives BLUE, 1 gives GREEN, and 5 gives 5 %
         * 2 = 1, so GREEN.
         */
        public static HornwormModel.Variant variantFromOrdinal(int variant) {
            return values()[variant % values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/hornworm.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/hornworm.animation.json");

    @Override
    public ResourceLocation getModelResource(Hornworm object) {
        return MODEL;
    }
    @Override
    public ResourceLocation getTextureResource(Hornworm object) {
        // Delegates to the entity, so each hornworm's own variant picks its texture on every
        // render.
        return object.getTextureLocation();
    }
    @Override
    public ResourceLocation getAnimationResource(Hornworm animatable) {
        return ANIMATION;
    }
}
