// Stand-in for GeckoLib (CoreGeoBone): a model bone's rotation and scale.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    float getRotX();

    float getRotY();

    void setRotX(float rotation);

    void setRotY(float rotation);

    void setScaleY(float scale);

    void setScaleZ(float scale);
}
