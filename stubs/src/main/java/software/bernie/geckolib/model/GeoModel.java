// Stand-in for GeckoLib (GeoModel): names a model's geometry, texture and animations; runs the controllers each frame.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    // Stand-in cache of loaded geo models; geometry files are not shipped, so a missing one is an empty model (a test may put one here).
    public static final Map<ResourceLocation, BakedGeoModel> BAKED_MODELS = new HashMap<>();
    private final AnimationProcessor processor = new AnimationProcessor();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = BAKED_MODELS.computeIfAbsent(location, l -> new BakedGeoModel(List.of()));
        processor.setActiveModel(model.topLevelBones());
        return model;
    }

    public AnimationProcessor getAnimationProcessor() { return processor; }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}

    // Ticks every controller of the animatable; bone tweaks run only when the model has bones.
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        for (AnimationController<T> c : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values())
            c.process(animationState);
        if (processor.hasBones()) setCustomAnimations(animatable, instanceId, animationState);
    }
}
