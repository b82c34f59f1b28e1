// Stand-in for Minecraft (ParticleType): a particle kind, named by its registry id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    public final ResourceLocation id;

    public ParticleType(ResourceLocation id) { this.id = id; }

    @Override public String toString() { return id.toString(); }
}
