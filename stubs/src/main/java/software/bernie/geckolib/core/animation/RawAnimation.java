// Stand-in for GeckoLib (RawAnimation): a queue of named animations, each with its loop type.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public record RawAnimation(List<Animation> stages) {
    public static RawAnimation begin() { return new RawAnimation(List.of()); }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        List<Animation> next = new ArrayList<>(stages);
        next.add(new Animation(name, loopType));
        return new RawAnimation(List.copyOf(next));
    }

    public RawAnimation thenPlay(String name) { return then(name, Animation.LoopType.PLAY_ONCE); }
}
