// Stand-in for Minecraft (Registry): marker type for registry keys; entries live in ForgeRegistries.
package net.minecraft.core;

public interface Registry<T> {
}
