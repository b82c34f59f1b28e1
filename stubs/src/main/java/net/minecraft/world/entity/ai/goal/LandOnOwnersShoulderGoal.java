// Stand-in for Minecraft (LandOnOwnersShoulderGoal): a tame shoulder rider next to its owner sits on the owner's shoulder.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;

public class LandOnOwnersShoulderGoal extends Goal {
    public final ShoulderRidingEntity entity;
    private ServerPlayer owner;
    private boolean isSittingOnShoulder;

    public LandOnOwnersShoulderGoal(ShoulderRidingEntity entity) { this.entity = entity; }

    public boolean m_8036_() {
        if (!(entity.m_269323_() instanceof ServerPlayer p)) return false;
        owner = p;
        // Unlike Minecraft, a flying owner does not stop the landing here.
        return entity.m_21824_() && !p.m_5833_() && !p.m_20069_() && entity.m_29896_();
    }

    public void m_8056_() { isSittingOnShoulder = false; }

    public void m_8037_() {
        if (!isSittingOnShoulder && entity.m_20280_(owner) < 1.0) isSittingOnShoulder = entity.m_29895_(owner);
    }
}
