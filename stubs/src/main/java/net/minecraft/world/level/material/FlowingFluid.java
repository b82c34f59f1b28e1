// Stand-in for Minecraft (FlowingFluid): a fluid that flows (water).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    protected FlowingFluid(String name) { super(name); }
}
