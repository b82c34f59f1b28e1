// Stand-in for Minecraft (DamageType): a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
