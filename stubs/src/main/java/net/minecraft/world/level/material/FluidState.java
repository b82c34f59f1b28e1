// Stand-in for Minecraft (FluidState): the fluid in a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid m_76152_() { return fluid; }

    public boolean m_192917_(Fluid f) { return fluid == f; }

    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    @Override public String toString() { return "FluidState{" + fluid + "}"; }
}
