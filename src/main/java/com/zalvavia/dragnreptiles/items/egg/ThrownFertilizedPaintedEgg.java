/*
 * Projectile for the fertilized painted turtle egg; two constructors fix its type to
 * FERTILIZED_PAINTED_TURTLE_EGG_ENTITY, the third takes one. On impact m_6532_ acts only when
 * f_46443_ is false: it rolls a hatchling count, loads that many PaintedTurtle entities from the
 * stack's tag, broadcasts event 3 and calls m_146870_. m_7822_ answers event 3 with particles of
 * the stack that m_7846_ returns.
 */
package com.zalvavia.dragnreptiles.items.egg;

import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.painted_turtle.PaintedTurtle;
import com.zalvavia.dragnreptiles.items.RRItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown egg that, where it lands, hatches painted turtles from the tag data on its item stack.
 */
public class ThrownFertilizedPaintedEgg extends ThrowableItemProjectile {
    public ThrownFertilizedPaintedEgg(EntityType<? extends ThrownFertilizedPaintedEgg> pEntityType, Level level) {
        super(pEntityType, level);
    }

    public ThrownFertilizedPaintedEgg(Level level, LivingEntity pShooter) {
        super(RREntityTypes.FERTILIZED_PAINTED_TURTLE_EGG_ENTITY.get(), pShooter, level);
    }

    public ThrownFertilizedPaintedEgg(Level level, double pX, double pY, double pZ) {
        super(RREntityTypes.FERTILIZED_PAINTED_TURTLE_EGG_ENTITY.get(), pX, pY, pZ, level);
    }

    /**
     * Event 3: eight egg-break particles.
     */
    public void m_7822_(byte pId) {
        if (pId == 3) {
            // Each velocity component is (r - 0.5) * 0.08, centred on zero: r = 0.75 gives 0.02
            // and r = 0.25 gives -0.02.
            double spread = 0.08D;
            for(int i = 0; i < 8; ++i) {
                m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, m_7846_()), m_20185_(),
                        m_20186_(), m_20189_(), (f_19796_.m_188501_() - 0.5D) * spread,
                        (f_19796_.m_188501_() - 0.5D) * spread, (f_19796_.m_188501_() - 0.5D) * spread);
            }
        }
    }

    @Override
    public void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // The struck entity is hit for no damage.
        pResult.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 0.0F);
    }

    @Override
    public void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (!m_9236_().f_46443_)  {
            // One child, or four one time in 64.
            int hatchlings = 1;
            // Only a roll of 0 out of the 64 values gives 4 hatchlings; any other roll keeps 1.
            if (f_19796_.m_188503_(64) == 0) {
                hatchlings = 4;
            }
            ItemStack stack = m_7846_();
            // Without a tag nothing hatches; the egg breaks either way.
            if (!stack.m_41619_() && stack.m_41782_() && stack.m_41783_() != null) {
                // Every pass loads from the same tag, so four hatchlings are four copies of one
                // stored entity.
                for (int j = 0; j < hatchlings; j++) {
                    // The tag must describe a PaintedTurtle for this cast; the callback hands back
                    // each loaded entity unchanged.
                    PaintedTurtle reptile = (PaintedTurtle) EntityType.m_20645_(stack.m_41783_(), m_9236_(), (output) -> {
                        return output;
                    });
                    // A null load skips just that hatchling; the loop still runs its full count.
                    if (reptile != null) {
                        // Each hatchling starts at the egg's position, facing m_146908_(), with
                        // the other angle set to 0.
                        reptile.m_19890_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0F);
                        m_9236_().m_7967_(reptile);
                    }
                }
            }
            m_9236_().m_7605_(this, (byte)3);
            m_146870_();
        }
    }

    @Override
    public Item m_7881_() {
        return RRItems.FERTILIZED_PAINTED_TURTLE_EGG.get();
    }
}
