/*
 * Defines an amphibious reptile mob that swims with its own move control, hunts entities tagged as
 * fish unless m_6162_ is true, and accepts raw fish as food. Its colour variant and gender are
 * synced integers: they are rolled at random on spawn, written and read under the "Variant" and
 * "Gender" keys, and the variant picks the texture that SnappingTurtleModel asks for through
 * getTextureLocation. When two turtles breed, the offspring entity is built and given traits, then
 * its data is written into fertilized egg items dropped in the world. The config sets the number
 * of eggs. A GeckoLib predicate picks the swim, walk or idle clip on each call.
 */
package com.zalvavia.dragnreptiles.entities.snapping_turtle;

import com.zalvavia.dragnlivestock.entities.util.LOAnimations;
import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnlivestock.util.LivestockOverhaulCommonConfig;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ai.ReptileRandomStrollGoal;
import com.zalvavia.dragnreptiles.entities.ai.ReptileSwimmingMoveControl;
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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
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

public class SnappingTurtle extends AbstractReptile implements GeoEntity {

    /**
     * Replaces the move control with the reptile swimming one and installs an amphibious path
     * navigator, so paths can be planned both over land and through water.
     */
    public SnappingTurtle(EntityType<? extends SnappingTurtle> type, Level level) {
        super(type, level);
        this.m_21573_().m_7008_(true);
        this.f_21342_ = new ReptileSwimmingMoveControl(this);
        this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
    }

    @Override
    public Vec3 m_7939_() { return new Vec3(0, (double) 0.8F * m_20192_(),0.9F * this.m_20205_()); }

    /**
     * Starts from the generic mob attribute set and overrides five attributes with fixed values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22285_, 1)
                .m_22268_(Attributes.f_22281_, 1);
    }

    /**
     * m_6898_ tests stacks against this ingredient, so the accepted items follow the contents of
     * the raw fishes tag and not a list in this class.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.RAW_FISHES);

    /**
     * Every goal, the targeting ones included, goes into the one selector f_21345_, where a lower
     * number wins when goals compete. Five goals share priority 1, so retaliation, panic, melee,
     * fish targeting and player avoidance have no fixed order among themselves.
     */
    @Override
    public void m_8099_() {
        this.f_21345_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new SwimGoal(this));
        this.f_21345_.m_25352_(6, new ReptileRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7D, true));
        // Picks only living entities whose type is in the fish tag, and only while m_6162_ is
        // false. The 60 is the goal's random check interval and the first flag requires line of
        // sight.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (entity) -> {
            return entity.m_6095_().m_204039_(RRTags.Entity_Types.FISH) && !(this.m_6162_());
        }));
        // Runs from players within 15 blocks only while m_6162_ is true. Other turtles ignore
        // players through this goal.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, 15.0F, 1.8F, 1.8F, livingEntity -> {
            return (livingEntity instanceof Player) && this.m_6162_();
        }));
    }

    @Override
    public boolean m_6040_() { return true; }

    @Override
    public boolean m_6063_() { return false; }

    @Override
    public boolean m_6126_() { return false; }

    @Override
    public boolean isTamable() { return false; }

    @Override
    public float getStepHeight() { return 1.0F; }

    /**
     * Per-instance GeckoLib cache. It is created when the field initializes, so it exists before
     * the controllers are registered and read through getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Called by the movement controller to choose a looping clip. The water check comes first, so
     * a turtle moving in water plays swim and never walk.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01d;

        AnimationController<T> controller = tAnimationState.getController();
        // Resetting to normal rate on each call drops a boost left from an earlier, faster frame
        // once the turtle slows down.
        controller.setAnimationSpeed(1);

        if (this.m_20069_()) {
            controller.setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));

            // currentSpeed is m_82556_ of the velocity compared with 0.01. For example, a value of
            // 0.02 in water gives swim at double rate, and the same value on land gives walk at
            // triple rate.
            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(2);
            }
        } else if (tAnimationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3);
            }

        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        final ItemStack itemInHand = player.m_21120_(hand);
        if (itemInHand.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            if (player.m_6144_() && getVariant() > 0) {
                this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                this.setVariant(this.getVariant() + 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                // The downward path returns SUCCESS on both sides. This one returns m_19078_ of
                // the level's client flag.
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // Any other item goes to the parent's interaction handling.
        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller blends over 2 ticks between clips. The attack controller comes
        // from the shared LOAnimations helper.
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
        controllers.add(LOAnimations.genericAttackAnimation(this, LOAnimations.ATTACK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    //sounds
    @Override
    public SoundEvent m_7515_() {
        // The parent is still called, but its result is dropped and null is returned in its place.
        super.m_7515_();
        return null;
    }

    @Override
    public SoundEvent m_5592_() {
        // The parent's choice is dropped in favour of a fixed sound.
        super.m_5592_();
        return SoundEvents.f_12229_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        // The parent's choice is dropped, so every damage source gives the same sound.
        super.m_7975_(damageSource);
        return SoundEvents.f_12231_;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        // Plays one fixed sound at volume 0.15 whatever block is stepped on. The parent is not
        // called.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    //texture
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(SnappingTurtle.class, EntityDataSerializers.f_135028_);

    /**
     * Maps the stored index through variantFromOrdinal, which wraps non-negative values onto the
     * enum. This is the texture returned by the model's getTextureResource.
     */
    public ResourceLocation getTextureLocation() {
        return SnappingTurtleModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }
    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is applied only when present, so data saved without it keeps the default of 0
        // set in m_8097_.
        if (compound.m_128441_("Variant")) {
            this.setVariant(compound.m_128451_("Variant"));
        }
        if (compound.m_128441_("Gender")) { this.setGender(compound.m_128451_("Gender"));}
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes both integers under the same keys the loader reads, so variant and gender survive
        // a save and reload.
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getVariant());
        compound.m_128405_("Gender", this.getGender());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData ageableData, @Nullable CompoundTag tag) {
        // Caller-supplied group data is kept as it is. Otherwise new group data with a 0.2 baby
        // chance is made and passed to the parent.
        if (ageableData == null) {
            ageableData = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        // Gender and variant are each drawn uniformly from their enum sizes, which is 0 or 1 with
        // two constants each. A new java.util.Random is used here, while breeding draws from the
        // entity's own f_19796_.
        Random rand = new Random();
        this.setGender(rand.nextInt(Gender.values().length));
        this.setVariant(rand.nextInt(SnappingTurtleModel.Variant.values().length));
        return super.m_6518_(serverLevelAccessor, difficulty, reason, ageableData, tag);
    }

    @Override
    public void m_8097_() {
        // Defaults for both keys are registered after the parent's own. GENDER is declared lower
        // down, but as a static field it is set during class initialization, before any instance
        // can exist.
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    //GENDER
    public enum Gender {
        FEMALE,
        MALE
    }
    @Override
    public boolean isFemale() {
        // Stored genders follow the Gender ordinals, 0 for FEMALE and 1 for MALE. Any other stored
        // value makes both isFemale and isMale false.
        return this.getGender() == 0;
    }
    @Override
    public boolean isMale() {
        return this.getGender() == 1;
    }

    /**
     * Synced gender ordinal. setGender stores whatever integer it is given.
     */
    public static final EntityDataAccessor<Integer> GENDER =
            SynchedEntityData.m_135353_(SnappingTurtle.class, EntityDataSerializers.f_135028_);
    @Override
    public int getGender() { return this.f_19804_.m_135370_(GENDER); }
    @Override
    public void setGender(int gender) { this.f_19804_.m_135381_(GENDER, gender); }

    //BREEDING
    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        // pMate is treated as the father. It passes when it is male or when the shared config
        // ignores genders, and a mate that is not a SnappingTurtle leads to nothing. m_7848_ only
        // requires the genders to differ, so a pair can pass there and still breed nothing when
        // this call runs on the male.
        if (pMate instanceof SnappingTurtle father) {
            if (father.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                // The whole sequence repeats once per egg: cooldowns, the m_27594_ resets, the
                // stat award, event 18 and an experience orb. With a config value of 3, three eggs
                // and three orbs appear. A value of 0 or less does nothing and leaves both parents
                // unchanged.
                int eggCount = ReptilesCommonConfig.TURTLE_EGG_LAY_AMOUNT.get();
                for (int i = 0; i < eggCount; ++i) {
                    // The offspring is only built here and is never added to the level. It exists
                    // so its data can be written into the egg.
                    SnappingTurtle child = (SnappingTurtle) this.m_142606_(pLevel, father);
                    BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
                    // Forge's post returns true when a listener cancels, and listeners can also
                    // replace or clear the child, so the child is read back from the event. On
                    // cancel, both parents get 6000 through m_146762_ and an m_27594_ reset, and
                    // the method returns; eggs already dropped in earlier passes stay.
                    boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                    child = (SnappingTurtle) event.getChild();
                    if (cancelled) {
                        this.m_146762_(6000);
                        father.m_146762_(6000);
                        this.m_27594_();
                        father.m_27594_();
                        return;
                    }

                    // Traits are set only on a non-null child. A null child still reaches
                    // m_277117_, which accepts null, but no egg is dropped for it.
                    if (child != null) {
                        child.m_6863_(true);
                        child.setGender(this.f_19796_.m_188503_(SnappingTurtle.Gender.values().length));
                        // The variant comes from this turtle when the roll is at most 0.6 and from
                        // the father otherwise. A separate roll under 0.2 then replaces it with a
                        // uniform random variant. For example, rolls of 0.5 then 0.7 keep this
                        // turtle's variant, and 0.9 then 0.1 give a random one.
                        int variant = this.f_19796_.m_188500_() <= 0.6 ? this.getVariant() : father.getVariant();
                        if (this.f_19796_.m_188500_() < 0.2) {
                            variant = this.f_19796_.m_188503_(SnappingTurtleModel.Variant.values().length);
                        }
                        child.setVariant(variant);
                    }

                    this.m_277117_(pLevel, father, child);

                    if (child != null) {
                        dropFertilizedEgg(pLevel, child);
                    }

                    // With genders on, each parent gets the male or female cooldown from its own
                    // stored gender, so the two values can differ. With genders off, both get the
                    // female value.
                    if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                        this.m_146762_(this.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        father.m_146762_(father.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    } else {
                        this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        father.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    }
                    this.m_27594_();
                    father.m_27594_();
                    pLevel.m_7605_(this, (byte) 18);

                    // Each orb is worth nextInt(7) + 1, which is 1 to 7, and is spawned only while
                    // the f_46135_ game rule is on.
                    if (pLevel.m_46469_().m_46207_(GameRules.f_46135_)) {
                        pLevel.m_7967_(new ExperienceOrb(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                    }
                }
            }
        }
    }

    /**
     * Credits the stat and the criteria trigger to the first non-null player from m_27592_,
     * checking this animal before the partner. When neither has one, nothing is recorded.
     */
    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @Nullable AgeableMob pBaby) {
        Optional.ofNullable(this.m_27592_()).or(() -> {
            return Optional.ofNullable(pAnimal.m_27592_());
        }).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });

    }

    /**
     * Writes the child into a new tag and removes "UUID", so the egg's data carries no entity id.
     * The tag goes onto the stack, which is dropped at this turtle's position with a sound.
     * Nothing happens if the registered item gives an empty stack.
     */
    protected void dropFertilizedEgg(ServerLevel serverLevel, SnappingTurtle child) {
        ItemStack fertilizedEgg = new ItemStack(RRItems.FERTILIZED_SNAPPING_TURTLE_EGG.get());

        if (!fertilizedEgg.m_41619_()) {
            CompoundTag childNBT = new CompoundTag();

            child.m_20223_(childNBT);
            childNBT.m_128473_("UUID");
            fertilizedEgg.m_41751_(childNBT);

            ItemEntity eggEntity = new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), fertilizedEgg);
            serverLevel.m_7967_(eggEntity);
            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1F, 1F);
        }
    }

    @Override
    public boolean m_7848_(Animal mate) {
        // Pairing rule: never with itself, only with another SnappingTurtle, both must pass
        // canParent, and with the gender config on their stored genders must differ. For example,
        // genders 0 and 1 pass, while 1 and 1 fail unless the config is off.
        if (mate == this) {
            return false;
        }
        if (mate instanceof SnappingTurtle partner) {
            if (!this.canParent() || !partner.canParent()) {
                return false;
            } else {
                return !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || this.getGender() != partner.getGender();
            }
        }
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Always creates a new snapping turtle whatever the partner is. m_27563_ checks the result
        // for null after casting it.
        return RREntityTypes.SNAPPING_TURTLE_ENTITY.get().m_20615_(serverLevel);
    }

    //SWIMMING!
    @Override
    public void m_7023_(Vec3 travelVector) {
        // When m_6109_ holds and the turtle is in water, movement is applied here. Input is scaled
        // by m_6113_, the body moves by its velocity, and the velocity is then cut to 80%, so 0.1
        // becomes 0.08. With no target from m_5448_, a 0.005 downward pull is added each tick. Out
        // of water the parent handles movement.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(m_6113_(), travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8D));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Random swimming goal with speed 1.0 and interval 40. Both its start check and its continue
     * check also require m_20069_, so it never starts or keeps running out of water.
     */
    static class SwimGoal extends RandomSwimmingGoal {

        private final AbstractReptile entity;

        public SwimGoal(AbstractReptile entity) {
            super(entity, 1.0D, 40);
            this.entity = entity;
        }

        public boolean m_8036_() {
            return this.entity.m_20069_() && super.m_8036_();
        }

        public boolean m_8045_() {
            return this.entity.m_20069_() && super.m_8045_();
        }
    }
}
