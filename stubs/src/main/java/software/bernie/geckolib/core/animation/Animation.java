// Stand-in for GeckoLib (Animation): a named animation and how it loops.
package software.bernie.geckolib.core.animation;

public record Animation(String name, LoopType loopType) {
    public enum LoopType { PLAY_ONCE, LOOP }
}
