/*
 * Supplies GeckoLib with fixed geometry and animation files and a texture chosen per entity.
 * getTextureResource calls back into Mealworm.getTextureLocation, which maps the stored variant
 * integer onto the texture paths of the Variant enum.
 */
package com.zalvavia.dragnreptiles.entities.mealworm;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class MealwormModel extends DefaultedEntityGeoModel<Mealworm> {
    public MealwormModel() {
        super(new ResourceLocation("dragnlivestock", "mealworm"), true);
    }

    @Override
    public void setCustomAnimations(Mealworm animatable, long instanceId, AnimationState<Mealworm> animationState) {
    }

    /**
     * Declaration order matters: a stored variant picks the constant at that ordinal, so
     * reordering or inserting constants changes the texture of existing mobs.
     */
    public enum Variant {
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/mealworm/brown.png")),
        CREAM(new ResourceLocation("dragnreptiles", "textures/entity/mealworm/cream.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/mealworm/tan.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        public static Variant variantFromOrdinal(int ordinal) {
            Variant[] mobVariants = values();

            // Wraps non-negative inputs around the three constants; for example, 4 % 3 = 1 gives
            // CREAM and 3 gives BROWN.
            return mobVariants[ordinal % mobVariants.length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/mealworm.geo.json");

    @Override
    public ResourceLocation getModelResource(Mealworm object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Mealworm object) {
        return object.getTextureLocation();
    }

    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/mealworm.animation.json");

    @Override
    public ResourceLocation getAnimationResource(Mealworm animatable) {
        return ANIMATION;
    }
}
