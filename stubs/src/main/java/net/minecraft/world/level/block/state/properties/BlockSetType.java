// Stand-in for Minecraft (BlockSetType): a wood/metal set deciding if doors open by hand.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak", true);
    public static final BlockSetType f_271132_ = new BlockSetType("iron", false);

    public boolean m_278740_() { return canOpenByHand; }
}
