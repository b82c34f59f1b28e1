// Stand-in for Minecraft (FeatureFlagSet): a set of feature flags (all enabled here).
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
