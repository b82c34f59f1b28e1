// Stand-in for Minecraft (DamageSources): makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269390_(Entity projectile, Entity thrower) { return new DamageSource(DamageTypes.f_268679_, projectile, thrower); }

    public DamageSource m_269318_() { return new DamageSource(DamageTypes.f_268671_, null, null); }

}
