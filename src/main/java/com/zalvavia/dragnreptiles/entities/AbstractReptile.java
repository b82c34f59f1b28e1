/*
 * Base behaviour for tamable reptiles, driven through player interaction. m_6071_ routes the held
 * item: a tamed reptile heals from tagged food while hurt, and an untamed one eats the food and,
 * on the server, rolls against the config to tame. Otherwise a gender test strip is swapped for a
 * female or male strip, chosen from the synced GENDER value. m_8119_ advances the ride cooldown
 * that m_29896_ reads.
 */
package com.zalvavia.dragnreptiles.entities;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnreptiles.util.RRTags;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

public class AbstractReptile extends ShoulderRidingEntity {

    protected AbstractReptile(EntityType<? extends ShoulderRidingEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Items in the REPTILE_FOOD_MEAT tag; both feeding paths in m_6071_ test against it through
     * m_6898_.
     */
    public static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.REPTILE_FOOD_MEAT);
    /**
     * Private and only ever incremented here, so once it passes 100 it stays past.
     */
    private int rideCooldownCounter;

    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returns null for every partner, so this class produces no offspring itself.
        return null;
    }

    public boolean canParent() {
        return !this.m_6162_() && this.m_27593_();
    }

    /**
     * These four flags are defaults a subclass can override: with them no ride cooldown accrues,
     * the nocturnal step in m_8119_ never runs, and taming is allowed.
     */
    public boolean isNocturnal() {
        return false;
    }

    public boolean canShoulderRide() {
        return false;
    }

    public boolean isTamable() {
        return true;
    }

    public boolean canRandomSwim() {
        return false;
    }

    public boolean ridingShoulder = false;

    public boolean isRidingShoulder() {
        return ridingShoulder;
    }

    public void setRidingShoulder(boolean sit) {
        this.ridingShoulder = sit;
    }

    /**
     * The shoulder goal reads this reptile's own ride cooldown.
     */
    @Override
    public boolean m_29896_() {
        // The counter starts at 0 and gains one per tick, so this first returns true on the 101st
        // tick after canShoulderRide turns true.
        return this.rideCooldownCounter > 100;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (canShoulderRide()) {
            this.rideCooldownCounter++;
        }

        // The check repeats every tick, so m_26573_ is called again on each tick that m_46461_
        // holds.
        if (this.isNocturnal() && this.m_9236_().m_46461_()) {
            this.m_21573_().m_26573_();
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (this.m_21824_()) {
            // A tamed reptile eats only while below maximum health. At full health the item falls
            // through to the strip checks and then to super.
            if (m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                // Heals by the food's m_38744_ value, so getFoodProperties must not return null
                // for any item in the food tag.
                this.m_5634_(itemstack.getFoodProperties(this).m_38744_());

                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                this.m_146852_(GameEvent.f_157806_, this);

                return InteractionResult.SUCCESS;
            }
        } else if (this.m_6898_(itemstack) && !this.m_5912_() && this.isTamable()) {
            // The item is used up before the roll, so a failed roll still costs one item. The
            // client returns SUCCESS without rolling.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Only the server rolls and tames; the client learns the result from it. The random
            // roll comes first, so the Forge tame event fires only after a roll of 0. With
            // FOOD_NEEDED at 3, that is one chance in three per item. onAnimalTame returns true
            // when the taming is cancelled.
            if (!this.m_9236_().f_46443_) {
                if (this.f_19796_.m_188503_(ReptilesCommonConfig.FOOD_NEEDED.get()) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    // On success the player goes to m_21828_ and m_6710_ is cleared with null,
                    // then entity event 7 is broadcast. A failed roll or a cancelled event
                    // broadcasts 6 instead.
                    this.m_21828_(player);
                    this.m_6710_(null);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
            }

            return InteractionResult.SUCCESS;
        }

        // A gender value other than 0 or 1 matches neither strip branch and goes on to super.
        if (itemstack.m_150930_(LOItems.GENDER_TEST_STRIP.get()) && isFemale()) {
            player.m_5496_(SoundEvents.f_11696_, 1.0F, 1.0F);
            // ItemUtils.m_41813_ gets the held stack, the player and a fresh female strip, and its
            // result replaces the stack in that hand.
            ItemStack itemstack1 = ItemUtils.m_41813_(itemstack, player, LOItems.FEMALE_GENDER_TEST_STRIP.get().m_7968_());
            player.m_21008_(hand, itemstack1);
            return InteractionResult.SUCCESS;
        }
        if (itemstack.m_150930_(LOItems.GENDER_TEST_STRIP.get()) && isMale()) {
            player.m_5496_(SoundEvents.f_11696_, 1.0F, 1.0F);
            ItemStack itemstack1 = ItemUtils.m_41813_(itemstack, player, LOItems.MALE_GENDER_TEST_STRIP.get().m_7968_());
            player.m_21008_(hand, itemstack1);
            return InteractionResult.SUCCESS;
        }

        return super.m_6071_(player, hand);
    }

    /**
     * The ordinals, FEMALE 0 and MALE 1, match the integers that isFemale and isMale compare with.
     */
    public enum Gender {
        FEMALE,
        MALE
    }

    public boolean isFemale() {
        return this.getGender() == 0;
    }

    public boolean isMale() {
        return this.getGender() == 1;
    }

    /**
     * Defined on AbstractReptile, so every subclass shares this one synced integer slot.
     */
    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(AbstractReptile.class, EntityDataSerializers.f_135028_);

    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }

    /**
     * Writes into the synced data held in f_19804_, which is what clients receive.
     */
    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }
}
