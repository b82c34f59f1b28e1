/*
 * Defines an amphibious reptile mob animated through GeckoLib, whose texture variant and gender
 * are two synced integers saved to and read from NBT. Spawning picks both at random. Breeding
 * mixes the parents' variants into children that are not placed in the level but stored as NBT
 * inside fertilized egg items dropped at the parent. A per-tick counter heals the mob slowly while
 * one condition holds, and the animation predicate reads that same condition to play its "scare"
 * loop. Holding one item lets a player step the variant up or down.
 */
package com.zalvavia.dragnreptiles.entities.red_eared_slider;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnlivestock.util.LivestockOverhaulCommonConfig;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ai.ReptileRandomStrollGoal;
import com.zalvavia.dragnreptiles.entities.ai.ReptileSwimmingMoveControl;
import com.zalvavia.dragnreptiles.items.RRItems;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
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

public class RedEaredSlider extends AbstractReptile implements GeoEntity {
    /**
     * Swaps in the reptile swimming move control and an AmphibiousPathNavigation, which can path
     * through water as well as over land.
     */
    public RedEaredSlider(EntityType<? extends RedEaredSlider> type, Level level) {
        super(type, level);
        this.m_21573_().m_7008_(true);
        this.f_21342_ = new ReptileSwimmingMoveControl(this);
        this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
    }

    public net.minecraft.world.phys.Vec3 m_7939_() {
        return new net.minecraft.world.phys.Vec3(0.0D, (double)this.m_20192_() * 0.8F, (double)this.m_20205_() * 0.9F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22285_, 1.0D)
                .m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * The only accepted food: TemptGoal lures with it and m_6898_ tests stacks against it, so both
     * follow any change here.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(RRItems.SALAD_DIET.get());

    /**
     * A lower priority number wins; PanicGoal, MeleeAttackGoal and AvoidEntityGoal share 1, and
     * LeapAtTargetGoal and BreedGoal share 3.
     */
    public void m_8099_() {

        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));

        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));

        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));

        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));

        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));

        this.f_21345_.m_25352_(5, new SwimGoal(this));

        this.f_21345_.m_25352_(6, new ReptileRandomStrollGoal(this, 1.0D));

        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));

        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7D, true));

        // Avoids a player within 15 at speed 1.8 only when that player's m_6047_() is false, the
        // level's m_46462_() is true and this mob's m_21824_() is false; a player failing any
        // check is ignored.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> {
            return livingEntity instanceof Player && (((Player) livingEntity).m_6047_() == false && this.m_9236_().m_46462_() && !this.m_21824_());
        }));
    }

    public boolean m_6040_() {
        return true;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6126_() {
        return false;
    }

    /**
     * Counts m_8119_ calls made while the heal condition holds; it resets only on a heal, so
     * separate stretches add up.
     */
    public int regenHealthCounter = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_20096_() && this.m_21223_() < this.m_21233_()) {
            regenHealthCounter += 1;
            this.m_21573_().m_26573_();
            // At 150 counted calls, and only if m_6084_() holds, one point is added, the counter
            // restarts and one particle spawns within 0.6 of the mob; otherwise the counter keeps
            // climbing and the heal fires on the first call where m_6084_() holds.
            if (regenHealthCounter >= 150 && this.m_6084_()) {
                this.m_21153_(this.m_21223_() + 1);
                regenHealthCounter = 0;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_(0.6D), this.m_20187_(), this.m_20262_(
                        0.6D), 0.7D, 0.7D, 0.7D);
            }
        }
    }

    @Override
    public float getStepHeight() {
        // Lets the mob step up one full block.
        return 1.0F;
    }

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Picks one looping animation per call in a fixed order: swim when m_20069_() holds, then
     * "scare" under the heal condition, then walk when GeckoLib reports movement, else idle. Speed
     * is reset to 1.0 first, so only swim and walk run at triple speed, and only while
     * currentSpeed exceeds 0.01.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01D;

        AnimationController<T> controller = animationState.getController();
        controller.setAnimationSpeed(1.0D);
        if (this.m_20069_()) {
            controller.setAnimation(RawAnimation.begin().then("swim", Animation.LoopType.LOOP));

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0D);
            }
        } else if (this.m_20096_() && this.m_21223_() < this.m_21233_()) {
            controller.setAnimation(RawAnimation.begin().then("scare", Animation.LoopType.LOOP));

        } else if (animationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0D);
            }

        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    /**
     * With COAT_OSCILLATOR in hand and player.m_150110_().f_35937_ set, a click while m_6144_()
     * holds lowers the variant and any other click raises it; all other items go to the
     * superclass.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {

            // The > 0 guard keeps the value from going negative; at 0, a click with m_6144_() true
            // goes to the else branch and raises the variant to 1.
            if (player.m_6144_() && this.getVariant() > 0) {
                this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                // No upper bound: getTextureLocation wraps the value, so 6 shows BROWN and 7 shows
                // CHOCOLATE.
                this.setVariant(this.getVariant() + 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public SoundEvent m_7515_() {
        super.m_7515_();
        return null;
    }

    public SoundEvent m_7975_(DamageSource source) {
        super.m_7975_(source);
        return SoundEvents.f_12231_;
    }

    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_12229_;
    }

    public void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Synced integer holding a Variant ordinal, saved under "Variant".
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(RedEaredSlider.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        return RedEaredSliderModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    /**
     * Each key is read only when present, so a tag without it keeps the 0 default from m_8097_.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Variant")) {
            setVariant(tag.m_128451_("Variant"));
        }
        if (tag.m_128441_("Gender")) {
            setGender(tag.m_128451_("Gender"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
        tag.m_128405_("Gender", this.getGender());
    }

    /**
     * Fills in an AgeableMobGroupData of 0.2 when none is passed and picks gender 0 or 1 evenly.
     * It then uses setColor's weighted pick or an even pick over all six variants, depending on
     * SPAWN_BY_BREED.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        Random random = new Random();
        this.setGender(random.nextInt(Gender.values().length));

        if (LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            this.setColor();
        } else {
            setVariant(random.nextInt(RedEaredSliderModel.Variant.values().length));
        }

        return super.m_6518_(levelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // Both synced values must be defined here before any getter or setter uses them; 0 means
        // BROWN and FEMALE.
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    public static enum Gender {
        FEMALE, MALE;
    }

    public boolean isFemale() {
        if (this.getGender() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A stored value other than 0 or 1 makes both isFemale and isMale false.
     */
    public boolean isMale() {
        if (this.getGender() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(RedEaredSlider.class, EntityDataSerializers.f_135028_);

    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }

    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }

    /**
     * Nothing happens unless animal is a RedEaredSlider that is male, or GENDERS_AFFECT_BREEDING
     * is off. Each of the TURTLE_EGG_LAY_AMOUNT rounds makes a child, posts BabyEntitySpawnEvent
     * and rolls gender and variant. It then drops the child as an egg and resets both parents
     * through m_146762_ and m_27594_, and may spawn experience, so these side effects repeat once
     * per egg.
     */
    public void m_27563_(ServerLevel serverLevel, Animal animal) {

        if (animal instanceof RedEaredSlider otherSlider) {

            if (otherSlider.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {

                // Zero or a negative value skips the loop, so no egg, cooldown or experience
                // results.
                int numEggsToLay =ReptilesCommonConfig.TURTLE_EGG_LAY_AMOUNT.get();

                for (int i = 0; i < numEggsToLay; i++) {

                    RedEaredSlider childCreature = (RedEaredSlider) this.m_142606_(serverLevel, otherSlider);

                    // Forge listeners may replace the child, so it is re-read from
                    // event.getChild() after posting.
                    BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, otherSlider, childCreature);
                    boolean cancelled = MinecraftForge.EVENT_BUS.post(event);

                    childCreature = (RedEaredSlider) event.getChild();

                    // A cancelled event sets 6000 on both parents and returns, so eggs from
                    // earlier rounds stay dropped but later rounds never run.
                    if (cancelled) {
                        this.m_146762_(6000);
                        otherSlider.m_146762_(6000);
                        this.m_27594_();
                        otherSlider.m_27594_();

                        return;
                    }

                    if (childCreature != null) {
                        childCreature.m_6863_(true);

                        childCreature.setGender(this.f_19796_.m_188503_(Gender.values().length));

                        int childVariant = this.getVariant();

                        // 60% this mob's variant and 40% the partner's, then a separate 20% roll
                        // replaces it with any of the six. For example, rolls 0.7 then 0.1 give a
                        // random variant, while 0.3 then 0.5 keep this mob's.
                        if (this.f_19796_.m_188500_() <= 0.60D) {
                            childVariant = this.getVariant();
                        } else {
                            childVariant = otherSlider.getVariant();
                        }

                        if (this.f_19796_.m_188500_() < 0.20D) {
                            childVariant = this.f_19796_.m_188503_(RedEaredSliderModel.Variant.values().length);
                        }

                        childCreature.setVariant(childVariant);
                    }

                    this.m_277117_(serverLevel, otherSlider, childCreature);
                    if (childCreature != null) {
                        dropFertilizedEgg(serverLevel, childCreature);
                    }

                    // With genders on, each parent gets the cooldown for its own gender; otherwise
                    // both get FEMALE_COOLDOWN.
                    if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                        this.m_146762_(isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        otherSlider.m_146762_(otherSlider.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    }  else {
                        this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        otherSlider.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    }

                    this.m_27594_();
                    otherSlider.m_27594_();

                    serverLevel.m_7605_(this, (byte)18);

                    // When rule f_46135_ is on, an orb worth 1 to 7 spawns at this mob for each
                    // egg.
                    if (serverLevel.m_46469_().m_46207_(GameRules.f_46135_)) {
                        serverLevel.m_7967_(new ExperienceOrb(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                    }
                }
            }
        }
    }

    /**
     * Takes the first non-null of this mob's m_27592_() and the partner's; if one exists, it gets
     * Stats.f_12937_ and CriteriaTriggers.f_10581_ fires with both parents and the possibly null
     * baby.
     */
    public void m_277117_(ServerLevel serverLevel, Animal animal, @org.jetbrains.annotations.Nullable AgeableMob baby) {

        Optional.ofNullable(this.m_27592_()).or(() -> {
            return Optional.ofNullable(animal.m_27592_());
        }).ifPresent((player) -> {
            player.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(player, this, animal, baby);
        });
    }

    /**
     * Stores the child's save data, minus its "UUID" key, as the egg stack's tag and drops the
     * stack at this mob's position with sound f_11752_. The child entity itself is not added to
     * the level here.
     */
    protected void dropFertilizedEgg(ServerLevel serverLevel, RedEaredSlider child) {
        ItemStack itemStack = new ItemStack(RRItems.FERTILIZED_RED_EARED_SLIDER_EGG.get());
        if (!itemStack.m_41619_()) {

            CompoundTag nbt = new CompoundTag();
            child.m_20223_(nbt);
            nbt.m_128473_("UUID");
            itemStack.m_41751_(nbt);

            ItemEntity itemEntity = new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), itemStack);
            serverLevel.m_7967_(itemEntity);

            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    /**
     * Two distinct sliders can mate only when canParent() holds for both. With
     * GENDERS_AFFECT_BREEDING on they also need different stored genders, so 0 with 1 passes and 1
     * with 1 fails.
     */
    public boolean m_7848_(Animal otherAnimal) {
        if (otherAnimal == this) {
            return false;
        } else if (!(otherAnimal instanceof RedEaredSlider)) {
            return false;
        } else {
            RedEaredSlider otherSlider = (RedEaredSlider) otherAnimal;

            if (this.canParent() && otherSlider.canParent()) {

                if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                    return this.getGender() != otherSlider.getGender();
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return RREntityTypes.RED_EARED_SLIDER_ENTITY.get().m_20615_(serverLevel);
    }

    /**
     * A 5% roll picks any of the six variants evenly; otherwise 1 or 2 (CHOCOLATE or MAHOGANY) is
     * chosen evenly. Over many spawns each of those two gets about 48.3% (47.5% + 5%/6) and every
     * other variant about 0.83%.
     */
    public void setColor() {

        if (this.f_19796_.m_188500_() < 0.05D) {

            setVariant(this.f_19796_.m_188503_(RedEaredSliderModel.Variant.values().length));

        } else {

            int[] possibleValues = {1, 2};
            Random randomSource = new Random();

            int randomValue = randomSource.nextInt(possibleValues.length);
            setVariant(possibleValues[randomValue]);
        }
    }

    /**
     * While m_6109_() and m_20069_() both hold, the mob moves directly and its velocity is scaled
     * to 80% after each move, so 0.5 becomes 0.4. With no m_5448_() target, a further -0.005 is
     * added to the y part. Otherwise the superclass handles travel.
     */
    public void m_7023_(net.minecraft.world.phys.Vec3 travelVector) {
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), travelVector);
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
     * RandomSwimmingGoal at speed 1.0 and interval 40 that may start and continue only while
     * m_20069_() holds.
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
