/*
 * Supplies the gecko's geometry, animation and texture files to GeckoLib and adds head-look
 * rotation on top of the animated pose. The model and animation paths are the same for every
 * gecko, while the texture comes from each entity's getTextureLocation(). Variant lists the base
 * colour textures and maps an int onto them by remainder, the same way the marking layer's Overlay
 * does.
 */
package com.zalvavia.dragnreptiles.entities.crested_gecko;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CrestedGeckoModel extends DefaultedEntityGeoModel<CrestedGecko> {
    public CrestedGeckoModel() {
        super(new ResourceLocation("dragnlivestock", "crested_gecko"), true);
    }

    /**
     * The look angles are added to the head bone's current rotation rather than written over it,
     * so animated head movement still shows. A gecko riding a shoulder keeps only its animated
     * pose.
     */
    @Override
    public void setCustomAnimations(CrestedGecko animatable, long instanceId, AnimationState<CrestedGecko> animationState) {
        CoreGeoBone head = getAnimationProcessor().getBone("head");
        // A model without a bone named head leaves the pose untouched instead of failing.
        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // degrees to radians
            head.setRotX(head.getRotX() + entityData.headPitch() * 0.017453292F);
            // Yaw passes through Mth.m_14036_ with bounds -25 and 25 before conversion, while
            // pitch is converted with no bound. At the 25 bound, 25 × 0.017453292 ≈ 0.436 radians
            // are added.
            var clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25.0F, 25.0F);
            head.setRotY(head.getRotY() + clampedYaw * 0.017453292F);
        }
    }

    public enum Variant {
        BLACK(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/black.png")),
        BLUE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/blue.png")),
        BRONZE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/bronze.png")),
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/brown.png")),
        CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/chocolate.png")),
        COPPER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/copper.png")),
        CREAM(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/cream.png")),
        GOLD_RED(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/gold_red.png")),
        LILAC(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/lilac.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/mahogany.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/red.png")),
        SEAL(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/seal.png")),
        SILVER(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/silver.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/tan.png")),
        WHITE(new ResourceLocation("dragnreptiles", "textures/entity/crested_gecko/white.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        /**
         * Wraps with a remainder over the 15 constants, so 17 gives 2, BRONZE, and 15 gives BLACK.
         * A negative argument throws on the array index.
         */
        public static CrestedGeckoModel.Variant variantFromOrdinal(int variant) {
            return CrestedGeckoModel.Variant.values()[variant % CrestedGeckoModel.Variant.values().length];
        }
    }
    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/crested_gecko.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/crested_gecko.animation.json");

    @Override
    public ResourceLocation getModelResource(CrestedGecko object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CrestedGecko object) {
        // The texture is chosen per entity, so this one model serves geckos of every colour.
        // Markings are drawn separately by the marking layer.
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(CrestedGecko animatable) {
        return ANIMATION;
    }
}
