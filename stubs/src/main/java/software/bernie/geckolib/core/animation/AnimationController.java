// Stand-in for GeckoLib (AnimationController): runs its predicate and keeps the animation and speed it set.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;
    protected double animationSpeed = 1;
    protected PlayState playState;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = handler;
    }

    public String getName() { return name; }

    public void setAnimation(RawAnimation animation) { currentRawAnimation = animation; }

    public void setAnimationSpeed(double speed) { animationSpeed = speed; }

    public void forceAnimationReset() { currentRawAnimation = null; }

    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    public double getAnimationSpeed() { return animationSpeed; }

    // Stand-in: what the predicate returned last (null before it ran).
    public PlayState getPlayState() { return playState; }

    // Stand-in: one animation tick - hands the state to the predicate.
    public PlayState process(AnimationState<T> state) {
        state.controller = this;
        return playState = stateHandler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
