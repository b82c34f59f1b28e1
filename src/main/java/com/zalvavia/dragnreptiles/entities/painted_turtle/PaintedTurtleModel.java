/*
 * GeckoLib model for PaintedTurtle. Geometry and animations come from two fixed resource
 * locations, while the texture is asked of each entity, which maps its synced variant through
 * Variant. After keyframes, setCustomAnimations adds the entity's look pitch and clamped yaw to
 * the head bone, so the head follows where the turtle looks.
 */
package com.zalvavia.dragnreptiles.entities.painted_turtle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PaintedTurtleModel extends DefaultedEntityGeoModel<PaintedTurtle> {

    public PaintedTurtleModel() {
        // The three resource getters below are overridden, so this path does not decide the model,
        // texture or animation file they return.
        super(new ResourceLocation("dragnlivestock", "painted_turtle"), true);
    }

    @Override
    public void setCustomAnimations(PaintedTurtle animatable, long instanceId, AnimationState<PaintedTurtle> animationState) {
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        // Skipped when the model has no "head" bone or the turtle rides a shoulder; rotations are
        // added to what the animation already set. A net yaw of 40 is clamped to 25 and adds about
        // 0.436 radians, while pitch has no clamp.
        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // Degrees to radians; yaw clamped to ±25 degrees.
            head.setRotX(head.getRotX() + entityData.headPitch() * 0.017453292F);
            float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25.0f, 25.0f);
            head.setRotY(head.getRotY() + clampedYaw * 0.017453292F);
        }
    }

    /**
     * Saved variants are ordinals. No coat is named for this species yet, so there is one.
     */
    public enum Variant {
        DEFAULT(new ResourceLocation("dragnreptiles", "textures/entity/painted_turtle/default.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * With the single DEFAULT entry, 3 % 1 = 0, so any non-negative value gives DEFAULT.
         */
        public static Variant variantFromOrdinal(int variant) {
            // Wraps values at or above the size; a negative value throws.
            return Variant.values()[variant % Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/painted_turtle.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/painted_turtle.animation.json");

    @Override
    public ResourceLocation getModelResource(PaintedTurtle object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PaintedTurtle object) {
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(PaintedTurtle animatable) {
        return ANIMATION;
    }
}
