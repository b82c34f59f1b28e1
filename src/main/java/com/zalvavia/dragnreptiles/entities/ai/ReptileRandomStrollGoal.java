/*
 * Runs a random walk: m_8036_ returns false while m_20160_ is true, and otherwise, unless
 * forceTrigger is set, can refuse on the m_21216_ count or a random roll. It then asks getPosition
 * for a target and stores it in wantedX/Y/Z. m_8056_ passes that stored target to the m_21573_
 * navigation with speedModifier. m_8045_ keeps the goal running until the navigation's m_26571_
 * returns true, and m_8041_ calls m_26573_ on it.
 */
package com.zalvavia.dragnreptiles.entities.ai;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class ReptileRandomStrollGoal extends Goal {
    protected final AbstractReptile mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected final double speedModifier;
    /**
     * Size of the start roll after m_186073_ adjusts it; only a roll of 0 passes, so a larger
     * value makes starts rarer (240 by default).
     */
    protected int interval;
    /**
     * Set by trigger to skip the count check and the roll; cleared only once a position is found,
     * so a null position leaves it pending for the next check.
     */
    protected boolean forceTrigger;
    private final boolean checkNoActionTime;

    public ReptileRandomStrollGoal(AbstractReptile entity, double speedModifier) {
        this(entity, speedModifier, 240);
    }

    public ReptileRandomStrollGoal(AbstractReptile entity, double speedModifier, int interval) {
        this(entity, speedModifier, interval, true);
    }

    public ReptileRandomStrollGoal(AbstractReptile entity, double speedModifier, int interval, boolean checkNoActionTime) {
        this.mob = entity;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.checkNoActionTime = checkNoActionTime;
        // MOVE lets the goal selector keep other MOVE goals from running alongside this one.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.mob.m_20160_()) {
            return false;
        } else {
            if (!this.forceTrigger) {
                if (this.checkNoActionTime && this.mob.m_21216_() >= 100) {
                    return false;
                }

                if (this.mob.m_217043_().m_188503_(this.m_186073_(this.interval)) != 0) {
                    return false;
                }
            }

            Vec3 position = this.getPosition();
            if (position == null) {
                return false;
            } else {
                this.wantedX = position.f_82479_;
                this.wantedY = position.f_82480_;
                this.wantedZ = position.f_82481_;
                this.forceTrigger = false;
                return true;
            }
        }
    }

    @Nullable
    protected Vec3 getPosition() {
        // Subclasses override this; a null result refuses the start without changing the stored
        // target.
        return DefaultRandomPos.m_148403_(this.mob, 10, 7);
    }

    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_() && !this.mob.m_20160_();
    }

    public void m_8056_() {
        this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }

    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
        super.m_8041_();
    }

    public void trigger() {
        this.forceTrigger = true;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
