// Stand-in for Minecraft (ParticleTypes): the particle types the mod names, registered with their ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = reg(new SimpleParticleType(new ResourceLocation("heart")));
    public static final ParticleType<ItemParticleOption> f_123752_ = reg(new ParticleType<>(new ResourceLocation("item")));

    private static <T extends ParticleType<?>> T reg(T type) {
        ForgeRegistries.PARTICLE_TYPES.register(type.id, type);
        return type;
    }
}
