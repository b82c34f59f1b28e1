// Stand-in for Minecraft (ParticleOptions): what a particle call sends.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
