// Stand-in for Minecraft (ThrownEgg): the vanilla thrown egg.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Only names the egg item; unlike the game's egg, a hit does nothing and never hatches chicks.
 */
public class ThrownEgg extends ThrowableItemProjectile {
    public ThrownEgg(EntityType<? extends ThrownEgg> type, Level level) { super(type, level); }

    protected Item m_7881_() { return Items.f_42521_; }
}
