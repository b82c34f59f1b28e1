// Stand-in for GeckoLib (EntityModelData): an entity's sitting, baby and head-look values for a frame.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {}
