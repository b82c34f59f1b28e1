/*
 * Gives GeckoLib the cricket's model, animation and texture locations. The geo and animation files
 * are fixed under the dragnreptiles namespace, while the texture is chosen per entity from its
 * variant. The nested Variant enum maps that integer to one of five texture files by wrapping it
 * modulo the count.
 */
package com.zalvavia.dragnreptiles.entities.cricket;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CricketModel extends DefaultedEntityGeoModel<Cricket> {
	
	public CricketModel() {
		// The three resource overrides below return their own locations instead of ones derived
		// from this base location.
		super(new ResourceLocation("dragnlivestock", "cricket"), true);
	}


	public static enum Variant {
		BLACK(new ResourceLocation("dragnreptiles", "textures/entity/cricket/black.png")),
		BROWN(new ResourceLocation("dragnreptiles", "textures/entity/cricket/brown.png")),
		CHOCOLATE(new ResourceLocation("dragnreptiles", "textures/entity/cricket/chocolate.png")),
		MAHOGANY(new ResourceLocation("dragnreptiles", "textures/entity/cricket/mahogany.png")),
		TAN(new ResourceLocation("dragnreptiles", "textures/entity/cricket/tan.png"));
		public final ResourceLocation resourceLocation;
		private Variant(ResourceLocation resourceLocation) {
			this.resourceLocation = resourceLocation;
		}

		/**
		 * Wraps by the number of constants, so 6 gives BROWN and 4 gives TAN.
		 */
		public static Variant variantFromOrdinal(int variant) {
			return values()[variant % values().length];
		}}

	/**
	 * The empty body replaces the base implementation, so none of the base's custom animation step
	 * runs.
	 */
	@Override
	public void setCustomAnimations(Cricket animatable, long instanceId, AnimationState<Cricket> animationState) {

	}

	public static final ResourceLocation MODEL = new ResourceLocation("dragnreptiles", "geo/cricket.geo.json");
	public static final ResourceLocation ANIMATION = new ResourceLocation("dragnreptiles", "animations/cricket.animation.json");

	@Override
	public ResourceLocation getModelResource(Cricket object) {
		return MODEL;
	}

	@Override
	public ResourceLocation getTextureResource(Cricket object) {
		return object.getTextureLocation();

	}

	@Override
	public ResourceLocation getAnimationResource(Cricket animatable) {
		return ANIMATION;
	}

}
