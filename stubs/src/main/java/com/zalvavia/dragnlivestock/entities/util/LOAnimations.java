// Stand-in for the companion mod (LOAnimations): shared GeckoLib animations; the attack controller plays ATTACK while the entity swings.
package com.zalvavia.dragnlivestock.entities.util;

import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class LOAnimations {
    public static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    public static <T extends LivingEntity & GeoAnimatable> AnimationController<T> genericAttackAnimation(T animatable, RawAnimation attack) {
        return new AnimationController<>(animatable, "attack", 0, state -> {
            if (state.getAnimatable().f_20911_) return state.setAndContinue(attack);
            state.getController().forceAnimationReset();
            return PlayState.STOP;
        });
    }
}
