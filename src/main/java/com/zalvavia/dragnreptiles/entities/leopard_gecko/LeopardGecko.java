/*
 * Defines a breedable lizard mob built on AbstractReptile and animated through GeckoLib, with its
 * own goals, sounds, attributes and three synced integers for coat variant, marking overlay and
 * gender. Those integers start at 0 in m_8097_, are randomised in m_6518_, are saved and loaded
 * under the keys Variant, Overlay and Gender, and are turned into textures by getTextureLocation
 * and getOverlayLocation. Breeding goes through m_7848_ to accept a partner and then m_27563_,
 * which builds each child with m_142606_, gives it inherited traits and packs its saved data into
 * a fertilized egg item dropped at this parent. Players holding an oscillator item can step the
 * coat or marking value by hand when f_35937_ is set on their abilities.
 */
package com.zalvavia.dragnreptiles.entities.leopard_gecko;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnlivestock.util.LivestockOverhaulCommonConfig;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ai.ReptileWaterAvoidingRandomStrollGoal;
import com.zalvavia.dragnreptiles.items.RRItems;
import com.zalvavia.dragnreptiles.util.RRTags;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LandOnOwnersShoulderGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LeopardGecko extends AbstractReptile implements GeoEntity {

    public LeopardGecko(EntityType<? extends LeopardGecko> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public Vec3 m_7939_() {
        // The y part is 0.8 of m_20192_() and the z part is 0.9 of m_20205_(); for example, values
        // of 0.5 and 0.6 give (0, 0.4, 0.54).
        return new Vec3(0.0F, (double) this.m_20192_() * 0.8F, this.m_20205_() * 0.9F);
    }

    /**
     * Starts from the shared Mob builder and overrides three attributes with 6.0, 0.2 and 0.5; the
     * entity type registration is expected to use this builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * Built once from the insect item tag and shared by the TemptGoal below and by m_6898_, so the
     * same items both lure and count as food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.INSECTS);
    /**
     * Each m_25352_ call pairs a priority number with a goal, and several goals share priority 1
     * or 3.
     */
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this,  1.25D));

        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(3, new BreedGoal(this,  1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new ReptileWaterAvoidingRandomStrollGoal(this,  1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class,  6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7,  true));

        this.f_21345_.m_25352_(3, new LandOnOwnersShoulderGoal(this));

        // Targets any LivingEntity whose type is in the insect entity tag, but the predicate also
        // rejects every target while m_6162_() is true.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (target) -> {
            EntityType<?> entityType = target.m_6095_();
            return entityType.m_204039_(RRTags.Entity_Types.INSECTS) && !this.m_6162_();
        }));
        // Runs away from players within 15 blocks at speed 1.8, only while the player is not
        // m_6047_(), the level's m_46462_() is true and this gecko is not m_21824_().
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, 15.0F, 1.8F, 1.8F,(livingEntity) -> {
            if(livingEntity instanceof Player player) {
                return !player.m_6047_() && this.m_9236_().m_46462_() && !m_21824_();
            } else {
                return false;
            }
        }));
    }

    @Override
    public boolean canShoulderRide() {
        return true;
    }

    @Override
    public float getStepHeight() {
        return 1f;
    }

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Chooses the looping animation once per frame; moving wins over riding a shoulder, and riding
     * wins over idle.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;
        AnimationController<?> controller = animationState.getController();
        // The speed is reset to 1 on every call, so the faster walk rate set below lasts only
        // while the speed value stays above the threshold.
        controller.setAnimationSpeed(1);
        if (animationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));

            // Compares m_82556_() of the motion vector with 0.01; motion whose value is 0.02 plays
            // the walk at triple speed, and motion whose value is 0.005 plays it at normal speed.
            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3);
            }

        } else if (this.isRidingShoulder()) {
            controller.setAnimation(RawAnimation.begin().then("riding", Animation.LoopType.LOOP));
        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {

        ItemStack itemstack = player.m_21120_(hand);
        // Both oscillator branches need the item and the f_35937_ ability flag; otherwise the
        // click falls through to the parent class.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            // Stepping down needs m_6144_() and a variant above 0; at variant 0 the else branch
            // runs even while m_6144_() holds, so 0 becomes 1.
            if (player.m_6144_() && getVariant() > 0) {
                setVariant(getVariant() - 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1);
                return InteractionResult.SUCCESS;
            } else {
                setVariant(getVariant() + 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        if (itemstack.m_150930_(LOItems.MARKING_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            if (player.m_6144_() && getOverlayVariant() > 0) {
                setOverlayVariant(getOverlayVariant() - 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                setOverlayVariant(getOverlayVariant() + 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(player, hand);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Registers one controller named "controller" driven by predicate, with a 2 tick
        // transition between animations.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Nullable
    @Override
    public SoundEvent m_7515_() {
        // The parent's sound is fetched and dropped, so this mob returns no sound from m_7515_.
        super.m_7515_();
        return null;
    }

    @Override
    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_12229_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        super.m_7975_(source);
        return SoundEvents.f_12231_;
    }

    /**
     * Ignores the block position and state and always plays f_11754_ at volume 0.15 and pitch 1.
     */
    public void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Holds the coat index as an int that getTextureLocation passes to
     * LeopardGeckoModel.Variant.variantFromOrdinal.
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(LeopardGecko.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        return LeopardGeckoModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    /**
     * Holds the marking index as an int that getOverlayLocation passes to
     * LeopardGeckoMarkingLayer.Overlay.overlayFromOrdinal.
     */
    public static final EntityDataAccessor<Integer> OVERLAY = SynchedEntityData.m_135353_(LeopardGecko.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getOverlayLocation() {
        return LeopardGeckoMarkingLayer.Overlay.overlayFromOrdinal(this.getOverlayVariant()).resourceLocation;
    }

    public int getOverlayVariant() {
        return this.f_19804_.m_135370_(OVERLAY);
    }

    public void setOverlayVariant(int overlayVariant) {
        this.f_19804_.m_135381_(OVERLAY, overlayVariant);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Each key is applied only when present, so data without it keeps the starting value of 0
        // from m_8097_; the key names must match those written in m_7380_.
        if (compoundTag.m_128441_("Variant")) {
            setVariant(compoundTag.m_128451_("Variant"));
        }
        if (compoundTag.m_128441_("Overlay")) {
            setOverlayVariant(compoundTag.m_128451_("Overlay"));
        }
        if (compoundTag.m_128441_("Gender")) {
            setGender(compoundTag.m_128451_("Gender"));
        }
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Variant", this.getVariant());
        compoundTag.m_128405_("Overlay", this.getOverlayVariant());
        compoundTag.m_128405_("Gender", getGender());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // A missing group data is replaced with an AgeableMobGroupData built with 0.2F before the
        // parent call.
        spawnGroupData = spawnGroupData == null ? new AgeableMobGroupData(0.2F) : spawnGroupData;

        final Random rand = new Random();
        // Gender.values().length is 2, so the gender is 0 (female) or 1 (male), matching isFemale
        // and isMale.
        setGender(rand.nextInt(Gender.values().length));
        // With SPAWN_BY_BREED on, coat and marking come from the weighted pools in setColor and
        // setMarking; with it off, each is drawn evenly from every enum ordinal.
        if(LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            setColor();
            setMarking();
        } else {
            setVariant(rand.nextInt(LeopardGeckoModel.Variant.values().length));
            setOverlayVariant(rand.nextInt(LeopardGeckoMarkingLayer.Overlay.values().length));
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // All three accessors get a starting value of 0 through m_135372_ before anything reads or
        // writes them.
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(OVERLAY, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    /**
     * Ordinal order matters: 0 is FEMALE and 1 is MALE, the same numbers that isFemale and isMale
     * test and that m_6518_ draws.
     */
    public enum Gender {
        FEMALE,
        MALE;

    }
    @Override
    public boolean isFemale() { return this.getGender() == 0; }
    @Override
    public boolean isMale() {
        return this.getGender() == 1;
    }
    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(LeopardGecko.class, EntityDataSerializers.f_135028_);
    @Override
    public int getGender() { return this.f_19804_.m_135370_(GENDER); }
    @Override
    public void setGender(int gender) { this.f_19804_.m_135381_(GENDER, gender); }

    /**
     * Runs on this gecko as the mother; the partner must be a LeopardGecko, and when
     * GENDERS_AFFECT_BREEDING is on it must also be male, or nothing happens.
     */
    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        if (pMate instanceof LeopardGecko father) {
            if (father.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {

                int eggCount = ReptilesCommonConfig.LIZARD_EGG_LAY_AMOUNT.get();

                // One full birth per egg, including cooldowns and experience; an egg count of 0
                // skips the loop, so no cooldown is set and the parents are left as they were.
                for (int i = 0; i < eggCount; i++) {
                    LeopardGecko child = (LeopardGecko) this.m_142606_(pLevel, father);

                    BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
                    // A listener may cancel the birth or swap the child, so the child is read back
                    // from the event; cancelling sets 6000 on both parents and ends the method, so
                    // later eggs are not made.
                    final boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                    child = (LeopardGecko) event.getChild();
                    if (cancelled) {
                        this.m_146762_(6000);
                        father.m_146762_(6000);
                        this.m_27594_();
                        father.m_27594_();
                        return;
                    }
                    if (child != null) {
                        child.m_6863_(true);

                        child.setGender(this.f_19796_.m_188503_(Gender.values().length));

                        // Two separate draws: at or below 0.6 keeps the mother's coat, otherwise
                        // the father's, and then below 0.2 replaces it with a random ordinal; a
                        // draw of 0.45 and then 0.1 gives a random coat.
                        int variant = this.f_19796_.m_188500_() <= 0.6 ? this.getVariant() : father.getVariant();
                        if (this.f_19796_.m_188500_() < 0.2) {
                            variant = this.f_19796_.m_188503_(LeopardGeckoModel.Variant.values().length);
                        }
                        child.setVariant(variant);

                        // Markings follow the same 0.6 and 0.2 rule with fresh draws, independent
                        // of the coat result.
                        int overlay = this.f_19796_.m_188500_() <= 0.6 ? this.getOverlayVariant() : father.getOverlayVariant();
                        if (this.f_19796_.m_188500_() < 0.2) {
                            overlay = this.f_19796_.m_188503_(LeopardGeckoMarkingLayer.Overlay.values().length);
                        }
                        child.setOverlayVariant(overlay);
                    }

                    // Called even when the child is null, since m_277117_ accepts a null baby.
                    this.m_277117_(pLevel, father, child);

                    if (child != null) {
                        dropFertilizedEgg(pLevel, child);
                    }
                    // With genders on, each parent gets the cooldown for its own gender; with
                    // genders off, both get FEMALE_COOLDOWN.
                    if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                        this.m_146762_((this.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get()));
                        father.m_146762_((father.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get()));
                    } else {
                        this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        father.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    }
                    this.m_27594_();
                    father.m_27594_();
                    pLevel.m_7605_(this, (byte) 18);
                    if (pLevel.m_46469_().m_46207_(GameRules.f_46135_)) {
                        // Only when the game rule f_46135_ is on; m_188503_(7) + 1 gives between 1
                        // and 7 experience for each egg.
                        pLevel.m_7967_(new ExperienceOrb(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                    }
                }
            }
        }
    }

    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @Nullable AgeableMob pBaby) {
        // Uses this parent's m_27592_() player first and falls back to the partner's; if both are
        // null, no stat or trigger fires.
        Optional.ofNullable(this.m_27592_()).or(() -> Optional.ofNullable(pAnimal.m_27592_())).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });
    }

    /**
     * The child passed in is not spawned here; its full saved data rides on the egg item, and the
     * item appears at this parent's position rather than the child's.
     */
    protected void dropFertilizedEgg(ServerLevel pLevel, LeopardGecko pAnimal) {
        ItemStack fertilizedEgg = new ItemStack(RRItems.FERTILIZED_LEOPARD_GECKO_EGG.get());

        // Skips the data copy, drop and sound entirely when m_41619_() reports the new stack as
        // empty.
        if (!fertilizedEgg.m_41619_()) {

            CompoundTag pAnimalNBT = new CompoundTag();
            pAnimal.m_20223_(pAnimalNBT);

            pAnimalNBT.m_128473_("UUID"); // Remove UUID to avoid duplicating entity data

            fertilizedEgg.m_41751_(pAnimalNBT);

            ItemEntity eggEntity = new ItemEntity(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), fertilizedEgg);
            pLevel.m_7967_(eggEntity);
            pLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    /**
     * Rejects itself, any non-gecko and any pair where either side fails canParent; after that,
     * mixed genders are required only while GENDERS_AFFECT_BREEDING is on.
     */
    public boolean m_7848_(Animal pOtherAnimal) {
        if (pOtherAnimal == this) {
            return false;
        } else if (!(pOtherAnimal instanceof LeopardGecko)) {
            return false;
            } else {
            LeopardGecko partner = (LeopardGecko) pOtherAnimal;

            if (!this.canParent() || !partner.canParent()) {
                return false;
            }

            return !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || ((this.getGender() != partner.getGender()));
        }
    }
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Makes a plain new gecko from the registered type and ignores the partner; m_27563_ sets
        // the baby flag, gender, coat and marking afterwards.
        return RREntityTypes.LEOPARD_GECKO_ENTITY.get().m_20615_(serverLevel);
    }
    public void setColor() {
        // A 5% chance draws any coat ordinal; otherwise one of six listed ordinals is picked
        // evenly, for example index 3 gives 7.
        if(this.f_19796_.m_188500_() < 0.05) {
            this.setVariant(this.f_19796_.m_188503_(LeopardGeckoModel.Variant.values().length));
        } else {
            int[] variants = {2, 5, 6, 7, 13, 15};
            final Random rand = new Random();
            int randomIndex = rand.nextInt(variants.length);
            setVariant(variants[randomIndex]);
        }
    }
    public void setMarking() {

        // An 8% chance draws any marking ordinal; otherwise the marking is 8 or 17 with equal
        // odds.
        if(this.f_19796_.m_188500_() < 0.08) {
            this.setOverlayVariant(this.f_19796_.m_188503_(LeopardGeckoMarkingLayer.Overlay.values().length));
        } else {
            int[] variants = {8, 17};
            final Random rand = new Random();
            int randomIndex = rand.nextInt(variants.length);
            setOverlayVariant(variants[randomIndex]);
        }
    }
}
