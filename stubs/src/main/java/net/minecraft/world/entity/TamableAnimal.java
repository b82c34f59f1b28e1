// Stand-in for Minecraft (TamableAnimal): tame flag (bit 4 of a synced byte) and owner.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    protected static final EntityDataAccessor<Byte> f_21798_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> f_21799_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(f_21798_, (byte) 0);
        f_19804_.m_135372_(f_21799_, Optional.empty());
    }

    public boolean m_21824_() { return (f_19804_.m_135370_(f_21798_) & 4) != 0; }

    /**
     * Only flips bit 4; Minecraft then also has the animal reassess its tame-dependent goals.
     */
    public void m_7105_(boolean tame) {
        byte b = f_19804_.m_135370_(f_21798_);
        f_19804_.m_135381_(f_21798_, (byte) (tame ? b | 4 : b & -5));
    }

    public UUID m_21805_() { return f_19804_.m_135370_(f_21799_).orElse(null); }

    public void m_21816_(UUID id) { f_19804_.m_135381_(f_21799_, Optional.ofNullable(id)); }

    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    public LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id == null ? null : m_9236_().m_46003_(id);
    }

    public boolean m_21830_(LivingEntity e) { return e == m_269323_(); }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (m_21805_() != null) tag.m_128362_("Owner", m_21805_());
    }

    /**
     * Neither save nor load handles Sitting, which Minecraft stores with Owner and restores as the
     * sitting pose.
     */
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        }
    }
}
