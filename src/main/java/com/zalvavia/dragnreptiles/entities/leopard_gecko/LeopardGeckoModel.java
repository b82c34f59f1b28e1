/*
 * Supplies GeckoLib with the leopard gecko's geometry, animation and texture resources, and adds
 * head-look rotation on top of the current animation. The model and animation paths are fixed
 * constants shared by every gecko, while the texture is asked of each entity, so different geckos
 * can wear different skins on one model. The nested Variant enum maps base skin names to textures
 * and turns an integer back into a constant.
 */
package com.zalvavia.dragnreptiles.entities.leopard_gecko;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class LeopardGeckoModel extends DefaultedEntityGeoModel<LeopardGecko> {

    public LeopardGeckoModel() {
        super(new ResourceLocation("dragnlivestock", "leopard_gecko"), true);
    }

    @Override
    public void setCustomAnimations(LeopardGecko animatable, long instanceId, AnimationState<LeopardGecko> animationState) {
        CoreGeoBone head = getAnimationProcessor().getBone("head");

        // Head-look is skipped when the bone is missing or while the gecko rides a shoulder,
        // leaving the animated head pose untouched in those cases.
        if (head != null && !animatable.isRidingShoulder()) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // Pitch and yaw arrive in degrees and are converted to radians. Both are added to the
            // bone's current rotation, so the look direction layers over the animation instead of
            // replacing it. For example, a head pitch of 30 adds about 0.524 radians.
            head.setRotX(head.getRotX() + entityData.headPitch() * ((float) Math.PI / 180F));
            // The yaw passes through Mth.m_14036_ with bounds -25 and 25 before conversion, unlike
            // the pitch, which is used as given.
            float clampedYaw = Mth.m_14036_(entityData.netHeadYaw(), -25F, 25F);
            head.setRotY(head.getRotY() + clampedYaw * ((float) Math.PI / 180F));
        }
    }

    /**
     * Sixteen base skins. As with the overlays, variantFromOrdinal depends on this order: 17 % 16
     * = 1 selects BLUE, and a negative input throws.
     */
    public enum Variant {
        BLACK(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/black.png")),
        BLUE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/blue.png")),
        BRONZE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/bronze.png")),
        BROWN(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/brown.png")),
        CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/chocolate.png")),
        CREAM(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/cream.png")),
        FAWN(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/fawn.png")),
        GOLD(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/gold.png")),
        LILAC(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/lilac.png")),
        MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/mahogany.png")),
        RED(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/red.png")),
        SEAL(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/seal.png")),
        SILVER(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/silver.png")),
        TAN(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/tan.png")),
        WHITE(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/white.png")),
        YELLOW(new ResourceLocation("dragnreptiles", "textures/entity/leopard_gecko/yellow.png"));

        public final ResourceLocation resourceLocation;

        Variant(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }

        public static Variant variantFromOrdinal(int variant) {
            return values()[variant % values().length];
        }
    }


    public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/leopard_gecko.geo.json");
    public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/leopard_gecko.animation.json");

    @Override
    public ResourceLocation getModelResource(LeopardGecko object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(LeopardGecko object) {
        // Delegates to the entity, so the base texture is chosen per gecko rather than by this
        // shared model.
        return object.getTextureLocation();
    }

    @Override
    public ResourceLocation getAnimationResource(LeopardGecko animatable) {
        return ANIMATION;
    }
}
