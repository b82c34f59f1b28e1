// Stand-in for GeckoLib (AnimationProcessor): the bones of the model in use, by name.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor {
    private final Map<String, CoreGeoBone> bones = new HashMap<>();

    public void setActiveModel(Iterable<? extends CoreGeoBone> modelBones) {
        bones.clear();
        modelBones.forEach(b -> bones.put(b.getName(), b));
    }

    public boolean hasBones() { return !bones.isEmpty(); }

    public CoreGeoBone getBone(String name) { return bones.get(name); }
}
