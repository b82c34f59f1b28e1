// Stand-in for the wall-climbing library awcapi (ClimberComponent): tracks the side a climber stands on; climbing a climbable wall it faces lifts it.
package com.nyfaria.awcapi.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class ClimberComponent {
    private final IAdvancedClimber climber;
    private Direction groundSide = Direction.DOWN;

    public ClimberComponent(IAdvancedClimber climber) { this.climber = climber; }

    public void init() { groundSide = Direction.DOWN; }

    public void tick() {
        Mob mob = climber.asMob();
        Direction facing = mob.m_6350_();
        BlockPos wall = BlockPos.m_274561_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_()).m_121945_(facing);
        if (mob.m_6147_() && climber.canClimbOnBlock(mob.m_9236_().m_8055_(wall), wall)) {
            groundSide = facing;
            Vec3 v = mob.m_20184_();
            mob.m_20256_(new Vec3(v.f_82479_, Math.max(v.f_82480_, 0.2), v.f_82481_));
        } else {
            groundSide = Direction.DOWN;
        }
    }

    public Direction getGroundSide() { return groundSide; }
}
