/*
 * Supplies the GeckoLib model, animation and texture paths for the chameleon, and turns the head
 * toward the look direction. Textures come from Variant, which maps the entity's stored integer to
 * one of six texture files. The head bone gets extra rotation from the entity's look angles,
 * except while riding a shoulder.
 */
package com.zalvavia.dragnreptiles.entities.chameleon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ChameleonModel extends DefaultedEntityGeoModel<Chameleon> {

    public ChameleonModel() {
        // The lookups below override the model and animation paths, so those resources load from
        // the dragnreptiles namespace.
        super(new ResourceLocation("dragnlivestock", "chameleon"), true);
    }
    @Override
    public void setCustomAnimations(Chameleon animatable, long instanceId, AnimationState<Chameleon> animationState) {
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        // Head turning is skipped while riding a shoulder, and skipped when the bone is missing,
        // so the riding animation is not disturbed.
        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            head.setRotX(head.getRotX() + entityData.headPitch() * 0.017453292F);
            // Yaw is clamped to ±25 degrees and pitch is not clamped. 0.017453292 converts degrees
            // to radians (π/180).
            float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25.0F, 25.0F);
            head.setRotY(head.getRotY() + clampedYaw * 0.017453292F);
        }
    }
    public enum Variant {
        BLUE(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/blue.png")),
        GREEN(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/green.png")),
        ORANGE(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/orange.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/red.png")),
        TEAL(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/teal.png")),
        YELLOW(new ResourceLocation("dragnreptiles", "textures/entity/chameleon/yellow.png"));
        public final ResourceLocation resourceLocation;

        private Variant(ResourceLocation breedLoc) {
            this.resourceLocation = breedLoc;
        }

        public static ChameleonModel.Variant variantFromOrdinal(int i) {
            // Wraps by modulo: 7 gives index 1 (GREEN). The input must be non-negative, because
            // Java's remainder keeps the sign and a negative index is out of range.
            return ChameleonModel.Variant.values()[i % ChameleonModel.Variant.values().length];
        }
    }

    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/chameleon.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/chameleon.animation.json");

    @Override
    public ResourceLocation getModelResource(Chameleon object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Chameleon object) {
        // The texture is chosen per entity from its variant, while the model and animation are
        // shared by all chameleons.
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(Chameleon animatable) {
        return ANIMATION;
    }
}
