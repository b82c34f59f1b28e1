/*
 * Overrides only where stroll targets come from, keeping the parent's start logic. When m_20072_
 * is true, it tries LandRandomPos with 15 and 7 and falls back to the parent's position if none is
 * found. Otherwise, a random float below probability picks the parent's position, and any other
 * roll uses LandRandomPos with 10 and 7.
 */
package com.zalvavia.dragnreptiles.entities.ai;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class ReptileWaterAvoidingRandomStrollGoal extends ReptileRandomStrollGoal {
    /**
     * Default chance, 1 in 1000, of using the parent's target on land.
     */
    public static final float PROBABILITY = 0.001F;
    protected final float probability;

    public ReptileWaterAvoidingRandomStrollGoal(AbstractReptile entity, double speedModifier) {
        this(entity, speedModifier, PROBABILITY);
    }

    public ReptileWaterAvoidingRandomStrollGoal(AbstractReptile entity, double speedModifier, float probability) {
        super(entity, speedModifier);
        this.probability = probability;
    }

    @Nullable
    protected Vec3 getPosition() {
        if (this.mob.m_20072_()) {
            Vec3 position = LandRandomPos.m_148488_(this.mob, 15, 7);
            return position == null ? super.getPosition() : position;
        } else {
            return this.mob.m_217043_().m_188501_() >= this.probability ? LandRandomPos.m_148488_(this.mob, 10, 7) : super.getPosition();
        }
    }
}
