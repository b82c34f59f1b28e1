// Stand-in for Minecraft (ItemParticleOption): an item particle with its stack.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks the real class's network and string writers.
 */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack stack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
        this.type = type;
        this.stack = stack.m_41777_();
    }

    public ParticleType<ItemParticleOption> m_6012_() { return type; }

    public ItemStack m_123718_() { return stack; }
}
