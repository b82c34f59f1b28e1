/*
 * Each tick, passes the result of m_20069_ to m_20242_, then steers the entity. With a MOVE_TO
 * operation and navigation not done, it eases speed toward the wanted speed, turns toward the
 * target, and while m_20069_ holds sets velocity straight at it. Otherwise it zeroes speed and,
 * while m_20069_ holds, damps velocity.
 */
package com.zalvavia.dragnreptiles.entities.ai;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class ReptileSwimmingMoveControl extends MoveControl {
    private final AbstractReptile entity;

    public ReptileSwimmingMoveControl(AbstractReptile entity) {
        super(entity);
        this.entity = entity;
    }

    @Override
    public void m_8126_() {
        if (entity.m_20069_()) {
            entity.m_20242_(true);
        } else {
            entity.m_20242_(false);
        }
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !this.entity.m_21573_().m_26571_()) {
            double dx = this.f_24975_ - this.entity.m_20185_();
            double dy = this.f_24976_ - this.entity.m_20186_();
            double dz = this.f_24977_ - this.entity.m_20189_();
            double distanceSq = dx * dx + dy * dy + dz * dz;

            // Within about 0.0003 blocks the target counts as reached; returning here also avoids
            // dividing by a zero distance below.
            if (distanceSq < 1.0E-7) {
                this.entity.m_7910_(0.0F);
                return;
            }

            float baseSpeed = (float)(this.f_24978_ * this.entity.m_21133_(Attributes.f_22279_));
            // Moves one eighth of the way from the current speed to baseSpeed per tick, so 0
            // toward 0.4 gives 0.05, then 0.09375.
            this.entity.m_7910_(Mth.m_14179_(0.125F, this.entity.m_6113_(), baseSpeed));
            // The atan2 angle minus 90 makes a target along +Z give yaw 0.
            float targetYaw = (float)(Mth.m_14136_(dz, dx) * (180.0F / (float) Math.PI)) - 90.0F;
            this.entity.m_146922_(this.m_24991_(this.entity.m_146908_(), targetYaw, 90.0F));
            this.entity.f_20883_ = this.entity.m_146908_();

            if (this.entity.m_20069_()) {
                double distanceXZ = Math.sqrt(dx * dx + dz * dz);
                float speedMultiplier = 0.2F;
                // Horizontal parts are normalised by XZ distance, vertical by full distance,
                // scaled by 0.2 of current speed; at speed 0.5 the horizontal step is 0.1. A target
                // straight above or below gives no horizontal step.
                double moveX = distanceXZ > 0 ? (dx / distanceXZ) * this.entity.m_6113_() * speedMultiplier : 0;
                double moveZ = distanceXZ > 0 ? (dz / distanceXZ) * this.entity.m_6113_() * speedMultiplier : 0;

                double distanceTotal = Math.sqrt(distanceSq);
                double moveY = (dy / distanceTotal) * this.entity.m_6113_() * speedMultiplier;
                this.entity.m_20256_(new Vec3(moveX, moveY, moveZ));
            }
        } else {
            this.entity.m_7910_(0.0F);
            if (this.entity.m_20069_()) {
                // Keeps 80% of velocity each tick, so 0.5 becomes 0.4, then 0.32, decaying toward
                // zero.
                this.entity.m_20256_(this.entity.m_20184_().m_82542_(0.8, 0.8, 0.8));
            }
        }
    }
}
