// Stand-in for the wall-climbing library awcapi (ClimberHelper): sets up and ticks a climber's component.
package com.nyfaria.awcapi;

import com.nyfaria.awcapi.entity.IAdvancedClimber;

public class ClimberHelper {
    public static void initClimber(IAdvancedClimber climber) { climber.getClimberComponent().init(); }

    public static void tickClimber(IAdvancedClimber climber) { climber.getClimberComponent().tick(); }
}
