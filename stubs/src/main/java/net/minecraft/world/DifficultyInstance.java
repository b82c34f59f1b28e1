// Stand-in for Minecraft (DifficultyInstance): the local difficulty passed to finalizeSpawn.
package net.minecraft.world;

public class DifficultyInstance {
}
