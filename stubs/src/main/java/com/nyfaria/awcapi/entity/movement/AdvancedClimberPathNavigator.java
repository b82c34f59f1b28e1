// Stand-in for the wall-climbing library awcapi (AdvancedClimberPathNavigator): ground navigation that may path over walls and ceilings (no pathfinding here).
package com.nyfaria.awcapi.entity.movement;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class AdvancedClimberPathNavigator extends GroundPathNavigation {
    protected final boolean checkObstructions, canPathWalls, canPathCeiling;

    public AdvancedClimberPathNavigator(Mob mob, Level level, boolean checkObstructions, boolean canPathWalls, boolean canPathCeiling) {
        super(mob, level);
        this.checkObstructions = checkObstructions;
        this.canPathWalls = canPathWalls;
        this.canPathCeiling = canPathCeiling;
    }
}
