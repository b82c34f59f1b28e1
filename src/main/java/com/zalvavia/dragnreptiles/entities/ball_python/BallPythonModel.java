/*
 * GeckoLib model for the ball python. It returns fixed geometry and animation files and asks the
 * entity for its texture on each call. While the snake is not moving, it bends six body segments
 * in response to the body's turning, and it carries state between frames in fields on the entity:
 * the last yaw value and each segment's last Y rotation. The nested Variant enum lists the base
 * skin textures by index.
 */
package com.zalvavia.dragnreptiles.entities.ball_python;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class BallPythonModel extends DefaultedEntityGeoModel<BallPython> {

    /**
     * The model, texture and animation getters below are all overridden, so those three lookups
     * don't come from this location.
     */
    public BallPythonModel() {
        super(new ResourceLocation("dragnlivestock",  "ball_python"), false);
    }

    public static final ResourceLocation MODEL =
            new ResourceLocation("dragnreptiles", "geo/ball_python" + ".geo.json");

    @Override
    public ResourceLocation getModelResource(BallPython object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BallPython object) {
        // Resolved per entity on every call, so a change to the entity's texture location shows up
        // on the next frame.
        return object.getTextureLocation();
    }

    public static final ResourceLocation ANIMATION =
            new ResourceLocation("dragnreptiles", "animations/ball_python" + ".animation.json");

    @Override
    public ResourceLocation getAnimationResource(BallPython animatable) {
        return ANIMATION;
    }

    @Override
    public void setCustomAnimations(BallPython animatable, long instanceId, AnimationState<BallPython> animationState) {
        Minecraft mc = Minecraft.m_91087_();
        // Fractional progress between ticks, used both to interpolate the yaw and to scale each
        // segment's easing step.
        float partialTick = mc.getPartialTick();

        if(!animatable.isMoving) {
            // Bend the body segments to follow the body's turning while idle
            CoreGeoBone tail1 = getAnimationProcessor().getBone("seg1");
            CoreGeoBone tail2 = getAnimationProcessor().getBone("seg2");
            CoreGeoBone tail3 = getAnimationProcessor().getBone("seg3");
            CoreGeoBone tail4 = getAnimationProcessor().getBone("seg4");
            CoreGeoBone tail5 = getAnimationProcessor().getBone("seg5");
            CoreGeoBone tail6 = getAnimationProcessor().getBone("seg6");

            // Targets are read before any segment is written, so they hold the rotation the bone
            // had on entry to this method rather than the values set below.
            float target1 = tail1.getRotY();
            float target2 = tail2.getRotY();
            float target3 = tail3.getRotY();
            float target4 = tail4.getRotY();
            float target5 = tail5.getRotY();
            float target6 = tail6.getRotY();

            // prevRot is the yaw stored on the previous idle frame; together with rot it gives how
            // far the body turned since then.
            float prevRot = animatable.prevRot;
            // rot is computed from partialTick and the entity's two yaw fields; rotDiff is its
            // difference from prevRot.
            float rot = Mth.m_14189_(partialTick, animatable.f_20884_, animatable.f_20883_);
            float rotDiff = Mth.m_14118_(prevRot, rot);
            // degrees to radians
            float amt = rotDiff / 3 * 0.017453292F;

            // clamp each segment to +/- 20 degrees
            float amt1 = Mth.m_14036_(amt + animatable.prevYRot1, -0.34906584F, 0.34906584F);
            float amt2 = Mth.m_14036_(amt + animatable.prevYRot2, -0.34906584F, 0.34906584F);
            float amt3 = Mth.m_14036_(amt + animatable.prevYRot3, -0.34906584F, 0.34906584F);
            float amt4 = Mth.m_14036_(amt + animatable.prevYRot4, -0.34906584F, 0.34906584F);
            float amt5 = Mth.m_14036_(amt + animatable.prevYRot5, -0.34906584F, 0.34906584F);
            float amt6 = Mth.m_14036_(amt + animatable.prevYRot6, -0.34906584F, 0.34906584F);

            // Eases toward the target by a hundredth of the gap, scaled by partialTick; target
            // 0.2, previous 0.1 and partialTick 0.5 give 0.0005.
            float step1 = ((target1 - animatable.prevYRot1) / 100) * partialTick;
            float step2 = ((target2 - animatable.prevYRot2) / 100) * partialTick;
            float step3 = ((target3 - animatable.prevYRot3) / 100) * partialTick;
            float step4 = ((target4 - animatable.prevYRot4) / 100) * partialTick;
            float step5 = ((target5 - animatable.prevYRot5) / 100) * partialTick;
            float step6 = ((target6 - animatable.prevYRot6) / 100) * partialTick;

            // The step is added after clamping, so the final rotation can sit slightly past the 20
            // degree limit.
            tail1.setRotY(amt1 + step1);
            tail2.setRotY(amt2 + step2);
            tail3.setRotY(amt3 + step3);
            tail4.setRotY(amt4 + step4);
            tail5.setRotY(amt5 + step5);
            tail6.setRotY(amt6 + step6);

            // Stores the yaw and the values actually written to each bone, so the next frame
            // builds on them. While the snake moves, none of these fields are updated.
            animatable.prevRot = rot;
            animatable.prevYRot1 = tail1.getRotY();
            animatable.prevYRot2 = tail2.getRotY();
            animatable.prevYRot3 = tail3.getRotY();
            animatable.prevYRot4 = tail4.getRotY();
            animatable.prevYRot5 = tail5.getRotY();
            animatable.prevYRot6 = tail6.getRotY();
        }
    }

    /**
     * Base skin textures in index order, BLACK at 0 through YELLOW at 14; inserting or reordering
     * entries changes which skin a stored index picks.
     */
    public enum Variant {
        BLACK(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/black.png")),
        BLUE(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/blue.png")),
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/brown.png")),
        CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/chocolate.png")),
        CREAM(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/cream.png")),
        FAWN(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/fawn.png")),
        GOLD(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/gold.png")),
        LILAC(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/lilac.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/mahogany.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/red.png")),
        SEAL(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/seal.png")),
        SILVER(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/silver.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/tan.png")),
        WHITE(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/white.png")),
        YELLOW(new ResourceLocation("dragnreptiles", "textures/entity/ball_python/yellow.png"))
        ;

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps by the 15 entries, so 16 gives 1, BLUE; a negative index leaves a negative
         * remainder and can't be used.
         */
        public static Variant variantFromOrdinal(int variant) {
            return values()[variant % values().length];
        }
    }
}
