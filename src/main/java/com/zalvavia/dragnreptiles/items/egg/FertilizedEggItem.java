/*
 * Base for fertilized egg items: each subclass passes a factory for its projectile, and using the
 * item throws one built from the level and the player. The sound and the stat happen on both
 * sides, but the projectile is made only on the server. The held stack shrinks by one unless the
 * player's f_35937_ flag is set.
 */
package com.zalvavia.dragnreptiles.items.egg;

import java.util.function.BiFunction;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A fertilized egg, thrown like the game's eggs. The thrown egg carries a copy of the stack, so the
 * child's data in its tag flies with it.
 */
public abstract class FertilizedEggItem extends Item {
    private final BiFunction<Level, LivingEntity, ThrowableItemProjectile> thrownEgg;

    protected FertilizedEggItem(Properties properties, BiFunction<Level, LivingEntity, ThrowableItemProjectile> thrownEgg) {
        super(properties);
        this.thrownEgg = thrownEgg;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Pitch is 0.4 / (r × 0.4 + 0.8) for r in [0, 1), running from 0.5 at r = 0 down toward
        // about 0.333.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11877_, SoundSource.PLAYERS, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrowableItemProjectile egg = thrownEgg.apply(level, player);
            // The copy is taken before the shrink below, so a stack of one still gives the
            // projectile a full item with its tag.
            egg.m_37446_(itemstack.m_41777_());
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemstack, level.f_46443_);
    }
}
