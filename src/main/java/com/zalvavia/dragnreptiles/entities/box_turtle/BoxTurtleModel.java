/*
 * GeckoLib model for BoxTurtle. The model and animation files are fixed, the texture comes from
 * the entity's stored variant, and head look angles are added on top of the head bone's current
 * rotation. The nested Variant enum turns that stored integer into a texture path by ordinal,
 * wrapping by modulo.
 */
package com.zalvavia.dragnreptiles.entities.box_turtle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BoxTurtleModel extends DefaultedEntityGeoModel<BoxTurtle> {
    public BoxTurtleModel() {
        super(new ResourceLocation("dragnlivestock", "box_turtle"), true);
    }

    @Override
    public void setCustomAnimations(BoxTurtle animatable, long instanceId, AnimationState<BoxTurtle> animationState) {

        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        // Nothing changes when there is no "head" bone or when isRidingShoulder() is true.
        if (head != null) {
            if (!animatable.isRidingShoulder()) {
                EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

                // Pitch is added without bounds, while yaw first goes through m_14036_ with -25
                // and 25. Both are converted from degrees to radians, so a yaw result of 25 adds
                // about 0.436 to the Y rotation.
                head.setRotX(head.getRotX() + entityData.headPitch() * ((float) Math.PI / 180F));
                float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25.0F, 25.0F);
                head.setRotY(head.getRotY() + clampedYaw * ((float) Math.PI / 180F));
            }
        }
    }

    public static final ResourceLocation MODEL =
            new ResourceLocation("dragnreptiles", "geo/box_turtle.geo.json");

    public static final ResourceLocation ANIMATION =
            new ResourceLocation("dragnreptiles", "animations/box_turtle.animation.json");

    @Override
    public ResourceLocation getModelResource(BoxTurtle object) {

        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BoxTurtle object) {

        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(BoxTurtle animatable) {

        return ANIMATION;
    }

    public enum Variant { //The order that the variants appear here is the order that they is indexed in BoxTurtle

        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/brown.png")),
        CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/chocolate.png")),
        FAWN(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/fawn.png")),
        GOLD(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/gold.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/mahogany.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/red.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/box_turtle/tan.png"));

        public final ResourceLocation resourceLocation;

        /**
         * Modulo by the constant count wraps large non-negative values; for example, 9 % 7 gives
         * 2, FAWN, and 7 gives BROWN.
         */
        public static BoxTurtleModel.Variant variantFromOrdinal(int ordinalIn) {
            return values()[ordinalIn % values().length];
        }

        Variant(ResourceLocation resourceLocationIn) {
            this.resourceLocation = resourceLocationIn;
        }
    }
}
