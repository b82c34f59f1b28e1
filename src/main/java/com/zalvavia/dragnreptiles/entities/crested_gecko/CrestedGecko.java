/*
 * Defines the crested gecko mob: its attributes, AI goals, GeckoLib animation, sounds, and three
 * synced integers for coat, marking and gender. These integers are saved to NBT, rolled at spawn,
 * stepped with the livestock mod's oscillator items and inherited through breeding. Breeding
 * spawns no baby directly: m_27563_ builds each child with m_142606_, sets its traits from the
 * parents, and drops it as a fertilized egg item carrying the child's saved data. Egg count,
 * cooldowns and gender rules are read from the two config classes on each breeding.
 */
package com.zalvavia.dragnreptiles.entities.crested_gecko;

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

/**
 * Shoulder-riding gecko fed on fruit diet, with a coat (CrestedGeckoModel.Variant) and a marking
 * (CrestedGeckoMarkingLayer.Overlay). Gender comes from AbstractReptile.
 */
public class CrestedGecko extends AbstractReptile implements GeoEntity {

    public CrestedGecko(EntityType<? extends CrestedGecko> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public Vec3 m_7939_() {
        // An offset straight ahead with no sideways part: its height is 0.8 of m_20192_'s value
        // and its forward reach is 0.9 of m_20205_'s. With 0.5 from each, that gives (0, 0.4,
        // 0.45).
        return new Vec3(0.0F, (double) this.m_20192_() * 0.8F, this.m_20205_() * 0.9F);
    }

    /**
     * Starts from Mob's base attributes and sets three of them to 6.0, 0.2 and 0.5. ModEvent
     * finishes this builder for CRESTED_GECKO_ENTITY.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * FRUIT_DIET is the only food item. It lures geckos through TemptGoal and also counts as
     * breeding food in m_6898_.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(RRItems.FRUIT_DIET.get());
    public void m_8099_() {
        // Lower numbers win when goals compete. Several goals share priorities 1 and 3, and among
        // equals a goal that is already running cannot be pushed out by another of the same
        // number.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // false: the gecko keeps following a tempting player even when that player moves suddenly.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new ReptileWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // true: the gecko keeps chasing a target it can no longer see.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7, true));
        this.f_21345_.m_25352_(3, new LandOnOwnersShoulderGoal(this));
        // Adults hunt entities tagged as insects.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (target) ->
                target.m_6095_().m_204039_(RRTags.Entity_Types.INSECTS) && !this.m_6162_()));
        // Untamed geckos avoid players who are not sneaking, at night.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, (livingEntity) ->
                livingEntity instanceof Player player && !player.m_6047_() && this.m_9236_().m_46462_() && !m_21824_()));
    }

    @Override
    public boolean canShoulderRide() {
        return true;
    }

    /**
     * A step height of 1 lets the gecko walk up a full block without jumping.
     */
    @Override
    public float getStepHeight() {
        return 1f;
    }

    /**
     * GeckoLib keeps this entity's animation state here, and getAnimatableInstanceCache hands it
     * back.
     */
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        AnimationController<?> controller = animationState.getController();
        // Reset on every call, so the tripled speed below lasts only while the gecko moves fast.
        controller.setAnimationSpeed(1);
        // Moving wins over riding, so a gecko walking off a shoulder shows the walk loop.
        if (animationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            // Above 0.01 the walk loop plays three times as fast; slow drifting keeps normal
            // speed.
            if (this.m_20184_().m_82556_() > 0.01) {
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
        // Oscillators work only with instabuild; sneaking steps down (never below 0), else up.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            // Example: at coat 0, a sneaking player still steps the coat up to 1, because the
            // step-down branch needs a value above 0.
            if (player.m_6144_() && getVariant() > 0) {
                setVariant(getVariant() - 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1);
                // Step-down returns plain SUCCESS, while step-up and the marking oscillator return
                // m_19078_ of whether the level is client side.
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
            } else {
                setOverlayVariant(getOverlayVariant() + 1);
            }
            m_5496_(SoundEvents.f_11696_, 0.5F, 1);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Any other item, or an oscillator held without instabuild, goes to AbstractReptile's
        // handling.
        return super.m_6071_(player, hand);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller named "controller" with a transition length of 2 ticks, driven by
        // predicate.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Nullable
    @Override
    public SoundEvent m_7515_() {
        // The super result is discarded and null is returned, so this method never yields a sound
        // event.
        super.m_7515_();
        return null;
    }

    @Override
    public SoundEvent m_5592_() {
        super.m_5592_();
        // Fixed vanilla sounds here and in m_7975_, whatever the damage source; the super calls'
        // results go unused.
        return SoundEvents.f_12229_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        super.m_7975_(source);
        return SoundEvents.f_12231_;
    }

    public void m_7355_(BlockPos pos, BlockState state) {
        // Plays the same sound at volume 0.15 and pitch 1 for any block position and state.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Breeding food is exactly the tempt ingredient, so changing FOOD_ITEMS changes both.
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Coat index into CrestedGeckoModel.Variant. It is synced to clients, registered as 0 in
     * m_8097_ and saved as "Variant".
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(CrestedGecko.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        // Maps the synced index through variantFromOrdinal, so the client renders whatever coat
        // the server last set.
        return CrestedGeckoModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    /**
     * Marking index into CrestedGeckoMarkingLayer.Overlay. It is kept the same way as VARIANT but
     * saved as "Overlay".
     */
    public static final EntityDataAccessor<Integer> OVERLAY = SynchedEntityData.m_135353_(CrestedGecko.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getOverlayLocation() {
        return CrestedGeckoMarkingLayer.Overlay.overlayFromOrdinal(this.getOverlayVariant()).resourceLocation;
    }

    public int getOverlayVariant() {
        return this.f_19804_.m_135370_(OVERLAY);
    }

    public void setOverlayVariant(int overlayVariant) {
        this.f_19804_.m_135381_(OVERLAY, overlayVariant);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // super reads first, so these keys override anything it loaded. Gender's key is read here
        // too.
        super.m_7378_(compoundTag);
        // A missing key keeps the 0 set in m_8097_.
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
        // All three keys are always written, so a saved gecko reloads with the same coat, marking
        // and gender.
        compoundTag.m_128405_("Variant", this.getVariant());
        compoundTag.m_128405_("Overlay", this.getOverlayVariant());
        compoundTag.m_128405_("Gender", getGender());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // A group handed in by the caller is kept; otherwise a fresh AgeableMobGroupData with 0.2F
        // is used.
        spawnGroupData = spawnGroupData == null ? new AgeableMobGroupData(0.2F) : spawnGroupData;
        // A new java.util.Random, not the entity's own random source, drives all three rolls, and
        // each enum value is equally likely.
        final Random rand = new Random();
        setGender(rand.nextInt(Gender.values().length));
        // No breed weights exist for this species, so coat and marking are uniform even with
        // SPAWN_BY_BREED on.
        setVariant(rand.nextInt(CrestedGeckoModel.Variant.values().length));
        setOverlayVariant(rand.nextInt(CrestedGeckoMarkingLayer.Overlay.values().length));
        // The traits are set before super runs, so super's work sees the rolled values.
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_8097_() {
        // Each accessor starts at 0 here. A gecko never finalized at spawn and loaded without
        // these keys keeps coat, marking and gender at 0.
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(OVERLAY, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        // Only the mate's gender is checked. With GENDERS_AFFECT_BREEDING on, the mate must be
        // male; with it off, any crested gecko mate passes. A mate of another species lays
        // nothing.
        if (pMate instanceof CrestedGecko father) {
            if (father.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                // Read at each breeding. A value of 0 lays no eggs and also skips the cooldowns
                // and the love reset.
                int eggCount = ReptilesCommonConfig.LIZARD_EGG_LAY_AMOUNT.get();
                // Every egg repeats the whole payoff: cooldowns, love reset, event, XP and award.
                for (int i = 0; i < eggCount; i++) {
                    // The child is a fresh entity that is never added to the level; it survives
                    // only as the egg's saved data.
                    CrestedGecko child = (CrestedGecko) this.m_142606_(pLevel, father);
                    BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
                    final boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                    child = (CrestedGecko) event.getChild();
                    // A cancelled event ends the whole clutch. Both parents get 6000 and a love
                    // reset, eggs already dropped stay, and the remaining eggs are not laid.
                    if (cancelled) {
                        this.m_146762_(6000);
                        father.m_146762_(6000);
                        this.m_27594_();
                        father.m_27594_();
                        return;
                    }
                    // An event listener may have swapped or cleared the child. A null child skips
                    // the traits and the egg but still gets the award, cooldowns and XP.
                    if (child != null) {
                        child.m_6863_(true);
                        child.setGender(this.f_19796_.m_188503_(Gender.values().length));
                        // 60% this parent, 40% the mate, then a 20% uniform re-roll, per trait.
                        int variant = this.f_19796_.m_188500_() <= 0.6 ? this.getVariant() : father.getVariant();
                        if (this.f_19796_.m_188500_() < 0.2) {
                            variant = this.f_19796_.m_188503_(CrestedGeckoModel.Variant.values().length);
                        }
                        child.setVariant(variant);
                        int overlay = this.f_19796_.m_188500_() <= 0.6 ? this.getOverlayVariant() : father.getOverlayVariant();
                        if (this.f_19796_.m_188500_() < 0.2) {
                            overlay = this.f_19796_.m_188503_(CrestedGeckoMarkingLayer.Overlay.values().length);
                        }
                        child.setOverlayVariant(overlay);
                    }
                    this.m_277117_(pLevel, father, child);
                    if (child != null) {
                        dropFertilizedEgg(pLevel, child);
                    }
                    // With genders on, each parent takes its own gender's cooldown; with them off,
                    // both take FEMALE_COOLDOWN.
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
                        // Each egg may drop an orb worth 1 to 7, only while game rule f_46135_ is
                        // on. Three eggs give 3 to 21 in total.
                        pLevel.m_7967_(new ExperienceOrb(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                    }
                }
            }
        }
    }

    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @Nullable AgeableMob pBaby) {
        // The player who caused this gecko's love is credited first, otherwise the mate's. With
        // neither set, no stat or trigger fires. The baby passed in may be null.
        Optional.ofNullable(this.m_27592_()).or(() -> Optional.ofNullable(pAnimal.m_27592_())).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });
    }

    protected void dropFertilizedEgg(ServerLevel pLevel, CrestedGecko pAnimal) {
        ItemStack fertilizedEgg = new ItemStack(RRItems.FERTILIZED_CRESTED_GECKO_EGG.get());
        // When this check fails, no egg drops and no sound plays.
        if (!fertilizedEgg.m_41619_()) {
            // The egg carries the child's data, without its UUID.
            CompoundTag pAnimalNBT = new CompoundTag();
            pAnimal.m_20223_(pAnimalNBT);
            pAnimalNBT.m_128473_("UUID");
            fertilizedEgg.m_41751_(pAnimalNBT);
            // The egg appears at this parent's position, and the sound plays there for every
            // nearby player.
            pLevel.m_7967_(new ItemEntity(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), fertilizedEgg));
            pLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    public boolean m_7848_(Animal pOtherAnimal) {
        // Rejects itself and other species first; canParent must then hold for both. Example: two
        // geckos of gender 0 can mate only when GENDERS_AFFECT_BREEDING is off.
        if (pOtherAnimal == this || !(pOtherAnimal instanceof CrestedGecko other)) {
            return false;
        }
        if (!this.canParent() || !other.canParent()) {
            return false;
        }
        return !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || this.getGender() != other.getGender();
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns a blank gecko with default synced values; m_27563_ then sets its baby flag,
        // gender and traits.
        return RREntityTypes.CRESTED_GECKO_ENTITY.get().m_20615_(serverLevel);
    }
}
