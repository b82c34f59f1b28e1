// Stand-in for Minecraft (DamageSource): a damage type key with the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }

    public Entity m_7640_() { return direct; }

    public Entity m_7639_() { return causing; }

    /**
     * Prints the key's path; Minecraft prints the damage type's message id.
     */
    @Override public String toString() { return "DamageSource (" + type.m_135782_().m_135815_() + ")"; }
}
