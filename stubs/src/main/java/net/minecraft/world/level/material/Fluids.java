// Stand-in for Minecraft (Fluids): empty and water.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("minecraft:empty");
    public static final FlowingFluid f_76193_ = new FlowingFluid("minecraft:water");
}
