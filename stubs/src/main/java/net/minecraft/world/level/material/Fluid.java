// Stand-in for Minecraft (Fluid): a fluid kind with its default state.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState = new FluidState(this);

    protected Fluid(String name) { this.name = name; }

    public FluidState m_76145_() { return defaultState; }

    @Override public String toString() { return name; }
}
