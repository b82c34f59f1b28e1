// Stand-in for Minecraft (Biome): a biome (only its registry key is used).
package net.minecraft.world.level.biome;

public class Biome {
}
