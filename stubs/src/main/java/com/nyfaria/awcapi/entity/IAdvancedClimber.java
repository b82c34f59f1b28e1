// Stand-in for the wall-climbing library awcapi (IAdvancedClimber): a mob that climbs with a ClimberComponent.
package com.nyfaria.awcapi.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;

public interface IAdvancedClimber {
    ClimberComponent getClimberComponent();

    Direction getGroundSide();

    float getMovementSpeed();

    float getBlockSlipperiness(BlockPos pos);

    float getStepHeight();

    Mob asMob();

    void setLerpYRot(Float yRot);

    void setLerpXRot(Float xRot);

    void setLerpYHeadRot(Float yHeadRot);

    void setLerpHeadSteps(int steps);

    boolean canClimbOnBlock(BlockState state, BlockPos pos);
}
