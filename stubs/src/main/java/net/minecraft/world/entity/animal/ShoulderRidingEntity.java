// Stand-in for Minecraft (ShoulderRidingEntity): a tamable animal that can sit on its owner's shoulder.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public abstract class ShoulderRidingEntity extends TamableAnimal {
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> type, Level level) { super(type, level); }

    public boolean m_29895_(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", m_20078_());
        m_20240_(tag);
        if (player.m_36360_(tag)) {
            m_146870_();
            return true;
        }
        return false;
    }

    public void m_8119_() {
        rideCooldownCounter++;
        super.m_8119_();
    }

    public boolean m_29896_() { return rideCooldownCounter > 100; }
}
