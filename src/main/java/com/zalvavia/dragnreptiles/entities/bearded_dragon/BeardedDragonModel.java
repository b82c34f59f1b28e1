/*
 * A GeckoLib model for BeardedDragon that serves one fixed geometry file and one animation file
 * for every dragon and picks each entity's texture through getTextureLocation, which maps the
 * stored variant onto the Variant enum. setCustomAnimations adds head turning on top of the clip
 * being played.
 */
package com.zalvavia.dragnreptiles.entities.bearded_dragon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class BeardedDragonModel extends DefaultedEntityGeoModel<BeardedDragon> {
    public BeardedDragonModel() {
        super(new ResourceLocation("dragnlivestock", "bearded_dragon"), true);
    }

    @Override
    public void setCustomAnimations(BeardedDragon animatable, long instanceId, AnimationState<BeardedDragon> animationState) {
        // Adds the entity's look direction to the rotation the clip already set, converting
        // degrees to radians; the head is left alone while the dragon rides a shoulder or when the
        // model has no head bone.
        CoreGeoBone head = getAnimationProcessor().getBone("head");

        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            head.setRotX(head.getRotX() + entityData.headPitch() * (float) (Math.PI / 180.0));

            // Yaw is clamped to 25 degrees either way, so a netHeadYaw of 40 turns the head by 25
            // degrees, about 0.436 radians; pitch is not clamped.
            float maxYaw = 25.0f;
            float adjustedYaw = Mth.m_14036_(entityData.netHeadYaw(), -maxYaw, maxYaw);
            head.setRotY(head.getRotY() + adjustedYaw * (float) (Math.PI / 180.0));
        }
    }

    /**
     * The order of the constants maps the stored variant integers, from index 0 for CREAM to 5 for
     * YELLOW.
     */
    public enum Variant {
        CREAM(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/cream.png")),
        FAWN(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/fawn.png")),
        GOLD(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/gold.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/red.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/tan.png")),
        YELLOW(new ResourceLocation("dragnreptiles", "textures/entity/bearded_dragon/yellow.png")),;

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps by the count of six, so an input of 8 gives index 2, which is GOLD.
         */
        public static BeardedDragonModel.Variant variantFromOrdinal(int variant) {
            return BeardedDragonModel.Variant.values()[variant % BeardedDragonModel.Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/bearded_dragon.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/bearded_dragon.animation.json");

    @Override
    public ResourceLocation getModelResource(BeardedDragon object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BeardedDragon object) {
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(BeardedDragon animatable) {
        return ANIMATION;
    }
}
