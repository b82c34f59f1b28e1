// Stand-in for Minecraft (Packet): a network message (never sent here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
