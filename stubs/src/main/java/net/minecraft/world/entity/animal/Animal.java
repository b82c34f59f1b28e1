// Stand-in for Minecraft (Animal): food, love and its cause, mating and breeding as the game does it.
package net.minecraft.world.entity.animal;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public void m_8119_() {
        super.m_8119_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    /**
     * False for every stack here, where Minecraft's default takes wheat as food, so a subclass
     * must override it to feed or breed.
     */
    public boolean m_6898_(ItemStack stack) { return false; }

    public boolean m_5957_() { return inLove <= 0; }

    public void m_27595_(Player player) {
        inLove = 600;
        if (player != null) loveCause = player.m_20148_();
        m_9236_().m_7605_(this, (byte) 18);
    }

    public void m_27601_(int ticks) { inLove = ticks; }

    public int m_27591_() { return inLove; }

    public boolean m_27593_() { return inLove > 0; }

    public void m_27594_() { inLove = 0; }

    public ServerPlayer m_27592_() {
        if (loveCause == null) return null;
        return m_9236_().m_46003_(loveCause) instanceof ServerPlayer p ? p : null;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            int age = m_146764_();
            if (!m_9236_().f_46443_ && age == 0 && m_5957_()) {
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                m_27595_(player);
                return InteractionResult.SUCCESS;
            }
            if (m_6162_()) {
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                // Unlike Minecraft, which grows the baby by this many seconds times 20 ticks, the
                // figure is added here as plain ticks: age -24000 gives (int)(1200 * 0.1F) = 120,
                // so -23880 here against -21600 in the game.
                m_146762_(age + (int) (-age / 20 * 0.1F));
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            if (m_9236_().f_46443_) return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    public void m_27563_(ServerLevel level, Animal mate) {
        AgeableMob child = m_142606_(level, mate);
        BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, mate, child);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
        child = event.getChild();
        if (cancelled) {
            m_146762_(6000);
            mate.m_146762_(6000);
            m_27594_();
            mate.m_27594_();
            return;
        }
        if (child != null) {
            child.m_6863_(true);
            child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
            m_277117_(level, mate, child);
            level.m_7967_(child);
        }
    }

    public void m_277117_(ServerLevel level, Animal mate, AgeableMob child) {
        Optional.ofNullable(m_27592_()).or(() -> Optional.ofNullable(mate.m_27592_())).ifPresent(p -> {
            p.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(p, this, mate, child);
        });
        m_146762_(6000);
        mate.m_146762_(6000);
        m_27594_();
        mate.m_27594_();
        level.m_7605_(this, (byte) 18);
        if (level.m_46469_().m_46207_(GameRules.f_46135_)) {
            level.m_7967_(new ExperienceOrb(level, m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188503_(7) + 1));
        }
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) tag.m_128362_("LoveCause", loveCause);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
        loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
