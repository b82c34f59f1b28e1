/*
 * GeckoLib model for the snapping turtle. Geometry and animations come from fixed files, the
 * texture follows the entity's stored variant through the Variant enum, and the head bone is
 * turned each frame to follow the entity's look.
 */
package com.zalvavia.dragnreptiles.entities.snapping_turtle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SnappingTurtleModel extends DefaultedEntityGeoModel<SnappingTurtle> {

    public SnappingTurtleModel() { super(new ResourceLocation("dragnlivestock", "snapping_turtle"), true); }

    @Override
    public void setCustomAnimations(SnappingTurtle animatable, long instanceId, AnimationState<SnappingTurtle> animationState) {
        // Look pitch and yaw are added to the animated head rotation, turning degrees into radians
        // with pi/180. Yaw is first clamped to ±25, so a 40 degree turn becomes 25, about 0.436
        // radians. Skipped when there is no head bone or isRidingShoulder is true.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            head.setRotX(head.getRotX() + entityData.headPitch() * 0.017453292F);

            float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25F, 25F);
            head.setRotY(head.getRotY() + clampedYaw * 0.017453292F);
        }
    }

    public enum Variant {
        GREEN(new ResourceLocation("dragnreptiles", "textures/entity/snapping_turtle/green.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/snapping_turtle/tan.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) { this.resourceLocation = resourceLocation; }
        /**
         * Wraps the index modulo the number of constants, so with two variants 2 maps to GREEN and
         * 3 maps to TAN.
         */
        public static Variant variantFromOrdinal(int variant) {
            return Variant.values()[variant % Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/snapping_turtle.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/snapping_turtle.animation.json");

    @Override
    public ResourceLocation getModelResource(SnappingTurtle object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SnappingTurtle object) { return object.getTextureLocation(); }

    @Override
    public ResourceLocation getAnimationResource(SnappingTurtle animatable) {
        return ANIMATION;
    }
}
