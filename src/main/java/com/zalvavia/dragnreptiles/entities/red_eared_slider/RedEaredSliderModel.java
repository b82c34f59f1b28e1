/*
 * Supplies GeckoLib with the mesh, the animation file and a per-variant texture for the slider,
 * and adds head turning on top of the played animation. The Variant enum maps the entity's stored
 * integer to one of six textures, wrapping larger values.
 */
package com.zalvavia.dragnreptiles.entities.red_eared_slider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class RedEaredSliderModel extends DefaultedEntityGeoModel<RedEaredSlider> {

    public RedEaredSliderModel() {
        super(new ResourceLocation("dragnlivestock", "red_eared_slider"), true);
    }

    /**
     * Adds look rotation to the animated head. Pitch is added in full and yaw is clamped to ±25
     * degrees, both converted to radians by 0.017453292 (π/180); a net yaw of 40 becomes 25 and
     * adds about 0.436 rad. This is skipped when the bone is missing or isRidingShoulder() is
     * true.
     */
    @Override
    public void setCustomAnimations(RedEaredSlider animatable, long instanceId, AnimationState<RedEaredSlider> animationState) {
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            head.setRotX(head.getRotX() + entityData.headPitch() * 0.017453292F);
            float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25.0f, 25.0f);
            head.setRotY(head.getRotY() + clampedYaw * 0.017453292F);
        }
    }

    /**
     * Declaration order fixes the ordinals 0 to 5 stored in VARIANT, so reordering or inserting
     * entries changes saved mobs' textures and the 1 and 2 picked by setColor.
     */
    public enum Variant {
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/brown.png")),
        CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/chocolate.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/mahogany.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/red.png")),
        SEAL(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/seal.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/red_eared_slider/tan.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps by modulo six: 7 gives 1, CHOCOLATE.
         */
        public static Variant variantFromOrdinal(int variant) {
            return Variant.values()[variant % Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/red_eared_slider.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/red_eared_slider.animation.json");

    @Override
    public ResourceLocation getModelResource(RedEaredSlider object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RedEaredSlider object) {
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(RedEaredSlider animatable) {
        return ANIMATION;
    }
}
