// Stand-in for Minecraft (DeadBushBlock): a dry-ground plant without collision.
package net.minecraft.world.level.block;

public class DeadBushBlock extends BushBlock {
    public DeadBushBlock(Properties properties) { super(properties); }
}
