// Stand-in for Minecraft (EntityDataAccessor): an id and serializer for a synced value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
    public int m_135015_() { return id; }
}
