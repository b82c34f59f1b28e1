/*
 * Defines the BoxTurtle mob: attribute values, a goal list, a tick counter that raises m_21223_()
 * in steps, GeckoLib clip selection, and two synced integers, VARIANT and GENDER, saved under
 * "Variant" and "Gender". Both integers are defined in m_8097_, filled in m_6518_ at spawn, and
 * read by getTextureLocation, m_7848_ and m_27563_. In m_27563_ each child comes from m_142606_
 * and gets a gender and an inherited or random variant. dropFertilizedEgg then writes the child
 * into the tag of a fertilized egg item, and the child itself is not added to the level here. The
 * nested SwimGoal limits RandomSwimmingGoal to times when m_20069_() holds.
 */
package com.zalvavia.dragnreptiles.entities.box_turtle;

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

public class BoxTurtle extends AbstractReptile implements GeoEntity {

    public BoxTurtle(EntityType<? extends BoxTurtle> type, Level level) {
        super(type, level);

        this.m_21573_().m_7008_(true);
        this.f_21342_ = new ReptileSwimmingMoveControl(this);
        this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());

    }

    public Vec3 m_7939_() {
        // The offset keeps x at 0 and sets y = m_20192_() * 0.8 and z = m_20205_() * 0.9; for
        // example, values of 0.5 and 0.6 give (0, 0.4, 0.54).
        return new Vec3(0.0D, (this.m_20192_() * (double)0.8F), (this.m_20205_() * 0.9F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.15)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22285_, 1.0D)
                .m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * The TemptGoal and m_6898_ share this one-item ingredient, so the item that lures the turtle
     * is exactly the item m_6898_ accepts, and changing it here changes both.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(RRItems.SALAD_DIET.get());

    public void m_8099_() {

        // Goal numbers repeat: PanicGoal, MeleeAttackGoal and AvoidEntityGoal all use 1, and
        // FollowParentGoal and SwimGoal both use 5.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new BoxTurtle.SwimGoal(this));
        this.f_21345_.m_25352_(6, new ReptileRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7, true));
        // Avoidance within 15 at speed 1.8 applies only to a Player whose m_6047_() is false,
        // while the level's m_46462_() is true and this turtle's m_21824_() is false; any other
        // entity makes the predicate return false.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15, 1.8F, 1.8F, (player) -> {
            if (player instanceof Player) {
                Player mainPlayer = (Player) player;
                return ((!mainPlayer.m_6047_() && (m_9236_().m_46462_() && !this.m_21824_())));
            }
            return false;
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
     * Counts qualifying ticks toward the next +1.0 in m_8119_. It is never reset when the
     * condition fails, so qualifying ticks add up across gaps. m_7380_ does not write it, so it
     * starts again at 0 after a reload.
     */
    public int regenHealthCounter = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // A tick qualifies when m_20096_() holds and m_21223_() is below m_21233_(), and each
        // qualifying tick also calls m_21573_().m_26573_(). At 150 or more, and only while
        // m_6084_() holds, m_21153_ receives m_21223_() + 1.0F, the counter returns to 0 and one
        // particle is spawned. A gap of 3.0 therefore needs at least 450 qualifying ticks.
        if (m_20096_() && m_21223_() < m_21233_()) {

            regenHealthCounter++;
            m_21573_().m_26573_();

            if (regenHealthCounter >= 150 && m_6084_()) {

                this.m_21153_(m_21223_() + 1.0F);
                regenHealthCounter = 0;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_, this.m_20208_(0.6D), this.m_20187_(), this.m_20262_(0.6D), 0.7D, 0.7D, 0.7D);
            }
        }
    }

    public float getStepHeight() {
        return 1.0F;
    }

    //ANIMATIONS
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Picks one looping clip per call, tested in this order: "swim" while m_20069_() holds, then
     * "scare" while the same test as in m_8119_ holds, then "walk" while GeckoLib reports
     * movement, and otherwise "idle". The speed is reset to 1.0 first, so an earlier 3.0 does not
     * carry into a scare or idle clip.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {

        // currentSpeed is m_82556_() of m_20184_(). Above 0.01 it raises playback to 3.0, but only
        // for swim and walk; for example, 0.02 gives 3.0 and 0.005 keeps 1.0.
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;

        AnimationController<T> controller = animationState.getController();
        controller.setAnimationSpeed(1.0D);

        if (this.m_20069_()) {
            controller.setAnimation((RawAnimation.begin().then("swim", Animation.LoopType.LOOP)));

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0D);
            }
        }
        else if (this.m_20096_() && m_21223_() < m_21233_()) {
            controller.setAnimation(RawAnimation.begin().then("scare", Animation.LoopType.LOOP));
        }
        else if (animationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0D);
            }
        }
        else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {

            if (player.m_6144_()) {
                if (this.getVariant() > 0) {
                    this.setVariant(this.getVariant() - 1);
                    this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                    return InteractionResult.SUCCESS;

                }
            }
            this.setVariant(this.getVariant() + 1);
            this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 2 is the GeckoLib transition length in ticks used when predicate switches clips.
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public SoundEvent m_7515_() {
        super.m_7515_();
        return null;
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        super.m_7975_(damageSource);
        return SoundEvents.f_12231_;
    }

    @Override
    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_12229_;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    //VARIANTS
    public static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.m_135353_(BoxTurtle.class, EntityDataSerializers.f_135028_);

    /**
     * Every stored value passes through variantFromOrdinal, so non-negative values past the seven
     * constants wrap around. BoxTurtleModel.getTextureResource reads this method on each lookup.
     */
    public ResourceLocation getTextureLocation() {
        return BoxTurtleModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {

        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int id) {

        this.f_19804_.m_135381_(VARIANT, id);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Variant")) {
            setVariant(tag.m_128451_("Variant"));
        }

        if (tag.m_128441_("Gender")) {
            this.setGender(tag.m_128451_("Gender"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);

        tag.m_128405_("Variant", this.getVariant());
        tag.m_128405_("Gender", this.getGender());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMob.AgeableMobGroupData(0.2F);
        }
        Random rand = new Random();
        this.setGender(rand.nextInt(Gender.values().length));
        if (LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            this.setColor();
        } else {
            this.setVariant(rand.nextInt(BoxTurtleModel.Variant.values().length));
        }
        return super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_8097_() {
        // Both accessors are defined here so later get and set calls find them; the 0 defaults
        // mean FEMALE and BROWN until m_6518_ or m_7378_ replaces them.
        super.m_8097_();

        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    //GENDERS
    public enum Gender {
        /**
         * GENDER stores these ordinals, 0 for FEMALE and 1 for MALE, so reordering them would flip
         * the gender of turtles already saved.
         */
        FEMALE, MALE;
    }

    public boolean isFemale() {
        return this.getGender() == Gender.FEMALE.ordinal();
    }

    public boolean isMale() {
        return this.getGender() == Gender.MALE.ordinal();
    }

    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(BoxTurtle.class, EntityDataSerializers.f_135028_);

    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }

    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }

    /**
     * Runs only when the partner is a BoxTurtle that is male, or when GENDERS_AFFECT_BREEDING is
     * off; this turtle's own gender is checked only in m_7848_. The loop repeats
     * TURTLE_EGG_LAY_AMOUNT times. Every uncancelled pass with a child drops one egg, sets
     * cooldowns, calls m_27594_ on both parents and may add an ExperienceOrb, so an amount of 3
     * gives up to three eggs. An amount of 0 or less does nothing.
     */
    public void m_27563_(ServerLevel level, Animal parent) {
        if (parent instanceof BoxTurtle otherTurtle) {
            if (otherTurtle.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                for (int i = 0; i < ReptilesCommonConfig.TURTLE_EGG_LAY_AMOUNT.get(); i++) {
                    BoxTurtle babyTurtle = (BoxTurtle) this.m_142606_(level, otherTurtle);
                    final BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, otherTurtle, babyTurtle);
                    // Listeners may cancel the event or swap the child. A cancel on any pass gives
                    // both parents 6000 through m_146762_, calls m_27594_ on both and returns, and
                    // eggs from earlier passes stay in place.
                    final boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                    babyTurtle = (BoxTurtle) event.getChild();
                    if (cancelled) {
                        this.m_146762_(6000);
                        otherTurtle.m_146762_(6000);
                        this.m_27594_();
                        otherTurtle.m_27594_();
                        return;
                    }
                    // The child is read back from the event, so a listener can replace it or set
                    // it to null. A null child gets no setup and no egg, yet m_277117_, the
                    // cooldowns and the orb still run.
                    if (babyTurtle != null) {
                        babyTurtle.m_6863_(true);
                        babyTurtle.setGender(this.f_19796_.m_188503_(Gender.values().length));
                        // A first m_188500_() draw at or below 0.6 keeps this turtle's variant,
                        // and otherwise the partner's is used. A second draw below 0.2 replaces
                        // that with an m_188503_ pick over the seven Variant constants. For
                        // example, draws of 0.7 then 0.5 give the partner's variant, while 0.3
                        // then 0.1 ignore both parents.
                        int variant = (this.f_19796_.m_188500_() <= 0.6D) ? this.getVariant() : otherTurtle.getVariant();
                        if (this.f_19796_.m_188500_() < 0.2D) {
                            variant = this.f_19796_.m_188503_(BoxTurtleModel.Variant.values().length);
                        }
                        babyTurtle.setVariant(variant);
                    }
                    // Called even with a null child, which its @Nullable parameter allows.
                    this.m_277117_(level, otherTurtle, babyTurtle);

                    if (babyTurtle != null) {
                        this.dropFertilizedEgg(level, babyTurtle);
                    }

                    // With genders on, each parent gets the cooldown for its own gender; with
                    // genders off, both parents get FEMALE_COOLDOWN.
                    if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                        this.m_146762_(this.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        otherTurtle.m_146762_(otherTurtle.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    } else {
                        this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                        otherTurtle.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    }
                    this.m_27594_();
                    otherTurtle.m_27594_();
                    level.m_7605_(this, (byte) 18);
                    if (level.m_46469_().m_46207_(GameRules.f_46135_)) {
                        level.m_7967_(new ExperienceOrb(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                    }
                }
            }
        }
    }


    @Override
    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @Nullable AgeableMob pBaby) {
        Optional.ofNullable(this.m_27592_()).or(() -> {
            return Optional.ofNullable(pAnimal.m_27592_());
        }).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });

    }

    /**
     * Writes the child built in m_27563_ into a fresh tag through m_20223_ and removes the "UUID"
     * key, so the egg's tag carries no entity id. The tag is then attached to the stack, and the
     * item and sound appear at this parent's coordinates.
     */
    protected void dropFertilizedEgg(ServerLevel level, BoxTurtle turtle) {

        ItemStack eggStack = new ItemStack(RRItems.FERTILIZED_BOX_TURTLE_EGG.get());

        if (!eggStack.m_41619_()) {
            CompoundTag turtleNBT = new CompoundTag();
            turtle.m_20223_(turtleNBT);
            turtleNBT.m_128473_("UUID");
            eggStack.m_41751_(turtleNBT);

            ItemEntity eggEntity = new ItemEntity(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), eggStack);

            level.m_7967_(eggEntity);
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    /**
     * Builds the child from RREntityTypes.BOX_TURTLE_ENTITY with no input from either parent;
     * gender and variant are assigned afterwards in m_27563_.
     */
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {

        return RREntityTypes.BOX_TURTLE_ENTITY.get().m_20615_(serverWorld);
    }
    /**
     * Refuses itself and any partner that is not a BoxTurtle, and both sides must pass
     * canParent(). With GENDERS_AFFECT_BREEDING on, their genders must also differ, so two females
     * are rejected here even though m_27563_ checks only the partner.
     */
    public boolean m_7848_(Animal otherAnimal) {
        if (otherAnimal == this) {
            return false;
        }
        if (otherAnimal instanceof BoxTurtle) {
            BoxTurtle otherBoxTurtle = (BoxTurtle) otherAnimal;

            return canParent() && otherBoxTurtle.canParent() && (!LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || this.getGender() != otherBoxTurtle.getGender());
        }
        return false;
    }

    //Rarely picks any variant; otherwise either Chocolate or Fawn
    public void setColor() {
        // The rare branch draws over all seven constants and can still land on CHOCOLATE or FAWN.
        // Indexes 1 and 2 name CHOCOLATE and FAWN only while the Variant order stays as declared.
        // The index pick uses a new java.util.Random rather than f_19796_.
        if (this.f_19796_.m_188500_() < 0.05) {
            this.setVariant(this.f_19796_.m_188503_(BoxTurtleModel.Variant.values().length));
        } else {
            int[] toSet = {1, 2};
            int randomIndex = new Random().nextInt(toSet.length);
            this.setVariant(toSet[randomIndex]);
        }
    }

    @Override
    public void m_7023_(Vec3 vec3) {
        // When m_6109_() and m_20069_() both hold, super is skipped. The steps are m_19920_ with
        // m_6113_(), then m_6478_ with the current motion, then motion times 0.8, and with no
        // m_5448_() target an extra -0.005 on y. For example, a y motion of 0.1 becomes 0.08 and
        // then 0.075.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vec3);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.8));
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0, -0.005, 0));
            }
        } else {
            super.m_7023_(vec3);
        }
    }
    /**
     * Builds on RandomSwimmingGoal with speed 1.0 and interval 40 and requires m_20069_() in both
     * m_8036_ and m_8045_, so the goal ends as soon as that turns false.
     */
    static class SwimGoal extends RandomSwimmingGoal {

        private final AbstractReptile entity;

        public SwimGoal(AbstractReptile entity) {
            super(entity, 1.0D, 40);
            this.entity = entity;
        }

        @Override
        public boolean m_8036_() {
            return this.entity.m_20069_() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.entity.m_20069_() && super.m_8045_();
        }

    }
}
