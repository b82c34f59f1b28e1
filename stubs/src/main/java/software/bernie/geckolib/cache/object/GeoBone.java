// Stand-in for GeckoLib (GeoBone): a named bone holding its rotation and scale.
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final String name;
    /**
     * Keeps only these; GeckoLib's bone also has positions, X scale and Z rotation.
     */
    private float rotX, rotY, scaleY = 1, scaleZ = 1;

    public GeoBone(String name) { this.name = name; }

    public String getName() { return name; }

    public float getRotX() { return rotX; }

    public float getRotY() { return rotY; }

    public float getScaleY() { return scaleY; }

    public float getScaleZ() { return scaleZ; }

    public void setRotX(float rotation) { rotX = rotation; }

    public void setRotY(float rotation) { rotY = rotation; }

    public void setScaleY(float scale) { scaleY = scale; }

    public void setScaleZ(float scale) { scaleZ = scale; }
}
