// Stand-in for GeckoLib (BakedGeoModel): a loaded geo model's bones (no geometry files here, so usually none).
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) {
        return topLevelBones.stream().filter(b -> b.getName().equals(name)).findFirst();
    }
}
