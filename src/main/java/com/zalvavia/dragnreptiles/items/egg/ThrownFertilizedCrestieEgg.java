/*
 * Thrown crested gecko egg. When it lands and m_9236_().f_46443_ is false, it builds hatchlings
 * from the tag on the stack it carries and places them where the egg is. It then sends event 3,
 * which m_7822_ turns into eight item particles, and calls m_146870_. A hit on an entity also
 * applies a 0.0F hit tied to this egg.
 */
package com.zalvavia.dragnreptiles.items.egg;

import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGecko;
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

public class ThrownFertilizedCrestieEgg extends ThrowableItemProjectile {
    /**
     * Takes the entity type from the caller, while the other two constructors look up
     * FERTILIZED_CRESTED_GECKO_EGG_ENTITY themselves.
     */
    public ThrownFertilizedCrestieEgg(EntityType<? extends ThrownFertilizedCrestieEgg> pEntityType, Level level) {
        super(pEntityType, level);
    }

    /**
     * The type is fetched from RREntityTypes at construction, so it must already be resolvable
     * there before this runs.
     */
    public ThrownFertilizedCrestieEgg(Level level, LivingEntity pShooter) {
        super(RREntityTypes.FERTILIZED_CRESTED_GECKO_EGG_ENTITY.get(), pShooter, level);
    }

    public ThrownFertilizedCrestieEgg(Level level, double pX, double pY, double pZ) {
        super(RREntityTypes.FERTILIZED_CRESTED_GECKO_EGG_ENTITY.get(), pX, pY, pZ, level);
    }

    /**
     * Handles an entity event; event 3 spawns the egg-break particles.
     */
    public void m_7822_(byte pId) {
        if (pId == 3) {
            double spread = 0.08D;

            // Eight particles appear at the egg's position. Each velocity axis is (value - 0.5) *
            // spread, so a value of 0.75 gives 0.02.
            for(int i = 0; i < 8; ++i) {
                m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, m_7846_()), m_20185_(),
                        m_20186_(), m_20189_(), (f_19796_.m_188501_() - 0.5D) * spread,
                        (f_19796_.m_188501_() - 0.5D) * spread, (f_19796_.m_188501_() - 0.5D) * spread);
            }

        }
    }

    /**
     * Called when this EntityThrowable hits an entity.
     */
    @Override
    public void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Runs after super's handling, with an amount of 0.0F and a source that names both this
        // egg and m_19749_().
        pResult.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), 0.0F);
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    @Override
    public void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (!m_9236_().f_46443_)  {
            // One hatchling by default, and four when m_188503_(64) yields 0.
            int hatchlings = 1;
            if (f_19796_.m_188503_(64) == 0) {
                hatchlings = 4;
            }
            ItemStack stack = m_7846_();
            // For an empty stack or a stack without a tag nothing spawns; the egg breaks either way.
            if (!stack.m_41619_() && stack.m_41782_() && stack.m_41783_() != null) {

                for (int j = 0; j < hatchlings; j++) {
                    // Each pass rebuilds from the same tag, so all hatchlings from one impact
                    // share identical data, and the lambda hands back the built entity unchanged.
                    CrestedGecko reptile = (CrestedGecko) EntityType.m_20645_(stack.m_41783_(), m_9236_(), (output) -> {
                        return output;
                    });
                    if (reptile != null) {
                        reptile.m_19890_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0.0F);
                        m_9236_().m_7967_(reptile);
                    }
                }
            }
            // Sent outside the tag check, so the particles from m_7822_ appear even when nothing
            // hatched.
            m_9236_().m_7605_(this, (byte)3);
            m_146870_();
        }

    }

    @Override
    public Item m_7881_() {
        // get() resolves the registered egg item on every call.
        return RRItems.FERTILIZED_CRESTED_GECKO_EGG.get();
    }
}
