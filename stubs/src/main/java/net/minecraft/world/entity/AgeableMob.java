// Stand-in for Minecraft (AgeableMob): age (negative = baby, positive = breeding cooldown), aging each tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        if (data == null) data = new AgeableMobGroupData(true);
        AgeableMobGroupData group = (AgeableMobGroupData) data;
        if (group.m_146780_() && group.m_146777_() > 0 && f_19796_.m_188501_() <= group.m_146778_()) m_146762_(-24000);
        group.m_146781_();
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    public int m_146764_() { return f_146733_; }

    /**
     * Only stores the age; Minecraft also syncs the baby flag and reacts when the age crosses
     * zero.
     */
    public void m_146762_(int age) { f_146733_ = age; }

    public boolean m_6162_() { return f_146733_ < 0; }

    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }

    /**
     * Ages in tick on either side, writing the field directly; Minecraft ages in aiStep on the
     * server only, through the age setter.
     */
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_()) {
            if (f_146733_ < 0) f_146733_++;
            else if (f_146733_ > 0) f_146733_--;
        }
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", f_146733_);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        public AgeableMobGroupData(boolean shouldSpawnBaby, float chance) {
            this.shouldSpawnBaby = shouldSpawnBaby;
            this.babySpawnChance = chance;
        }

        public AgeableMobGroupData(boolean shouldSpawnBaby) { this(shouldSpawnBaby, 0.05F); }

        public AgeableMobGroupData(float chance) { this(true, chance); }

        public int m_146777_() { return groupSize; }

        public void m_146781_() { groupSize++; }

        public boolean m_146780_() { return shouldSpawnBaby; }

        public float m_146778_() { return babySpawnChance; }
    }
}
