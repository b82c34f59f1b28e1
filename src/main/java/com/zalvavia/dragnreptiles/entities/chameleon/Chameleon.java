/*
 * Defines a chameleon reptile that can walk on walls, ride a player's shoulder, breed by laying
 * fertilized eggs, and swap colour variants. Three synced values drive shared state. VARIANT picks
 * the texture, GENDER gates breeding and cooldowns, and CLIMBING's bit 0 feeds both the climb
 * check and the animation predicate. The server sets the climbing bit every tick from f_19862_,
 * and ClimberHelper then runs the wall-walking step. The GeckoLib predicate reads the synced state
 * to choose among walk_wall, idle_wall, walk, idle and riding. Breeding goes through m_7848_ and
 * then m_27563_, which stores each child's data in a dropped egg item rather than placing the
 * child.
 */
package com.zalvavia.dragnreptiles.entities.chameleon;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnlivestock.util.LivestockOverhaulCommonConfig;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.ai.ReptileWaterAvoidingRandomStrollGoal;
import com.zalvavia.dragnreptiles.items.RRItems;
import com.zalvavia.dragnreptiles.util.RRTags;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;
import com.nyfaria.awcapi.ClimberHelper;
import com.nyfaria.awcapi.entity.ClimberComponent;
import com.nyfaria.awcapi.entity.IAdvancedClimber;
import com.nyfaria.awcapi.entity.movement.AdvancedClimberPathNavigator;

import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.navigation.PathNavigation;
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

public class Chameleon extends AbstractReptile implements GeoEntity, IAdvancedClimber {

    public Chameleon(EntityType<? extends Chameleon> type, Level level) {
        super(type, level);
        // Java runs field initializers such as component and geoCache after super returns but
        // before this line, so the climber component already exists when ClimberHelper sets the
        // climber up.
        ClimberHelper.initClimber(this);
    }

    @Override
    public Vec3 m_7939_() {
        // The offset scales with this entity's own dimensions: 0.8 of m_20192_ on y and 0.9 of
        // m_20205_ on z, with no x shift.
        return new Vec3(0.0D, (double)this.m_20192_() * 0.8F, this.m_20205_() * 0.9F);
    }

    /**
     * Base attributes: 5.0 for f_22276_, 0.18 for f_22279_ (which getMovementSpeed also reads for
     * the climber), and 0.3 for f_22281_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22281_, 0.3D);
    }
    /**
     * Built once from the item tag; both the tempt goal and m_6898_ test stacks against it, so
     * editing the tag changes luring and feeding together.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.REPTILE_FOOD_F_I);

    @Override
    public void m_8099_() {
        // Lower numbers are higher priority, and several goals share a slot. Float, panic, melee,
        // insect targeting and player avoidance all sit at 1, so which of those runs depends on
        // their flag conflicts rather than on order.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(6, new ReptileWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(3, new LandOnOwnersShoulderGoal(this));
        // Only entities whose type is in the INSECTS tag are targeted, and only while m_6162_ is
        // false for this chameleon. The 60 passed here sets how often the target search runs.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (entity) ->
                entity.m_6095_().m_204039_(RRTags.Entity_Types.INSECTS) && !this.m_6162_()));
        // Players are avoided only when all three hold: the player's m_6047_ is false, the level's
        // m_46462_ is true, and this chameleon's m_21824_ is false.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, livingEntity -> {
            return livingEntity instanceof Player player && (((!player.m_6047_() && this.m_9236_().m_46462_() && !this.m_21824_())));
        }));
    }

    @Override
    public boolean isNocturnal() {
        return true;
    }

    @Override
    public boolean canShoulderRide() {
        return true;
    }

    @Override
    public float getStepHeight() {
        // A step height of 0 leaves getting over block edges to the climbing logic rather than to
        // stepping.
        return 0f;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Only the server writes the climbing flag. CLIMBING is synced entity data, so clients get
        // the value without computing it themselves.
        if (!this.m_9236_().f_46443_) {
            this.setClimbing(this.f_19862_);
        }

        // Runs on both sides after the flag update, so the climber step sees the flag set on this
        // tick.
        ClimberHelper.tickClimber(this);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage of the f_268671_ type is refused outright, returning false before super can apply
        // any effects.
        if (pSource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else {
            return super.m_6469_(pSource, pAmount);
        }
    }

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Picks the animation each frame from motion and synced state. The climbing branch is checked
     * first, so a chameleon that is climbing and on the ground plays the wall animations.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        double currentSpeed = this.m_20184_().m_82556_();
        // This reads the single f_82480_ (vertical) component of the motion, not a length. Wall
        // walking needs it above 1e-6, so a negative value plays idle_wall.
        double currentVerticalSpeed = this.m_20184_().f_82480_;
        double verticalSpeedThreshold = 0.000001;
        double speedThreshold = 0.01;
        AnimationController<T> controller = state.getController();
        // The speed goes back to 1 on every call, so the 3x rate lasts only while the motion stays
        // above 0.01. For example, a vertical speed of 0.005 plays walk_wall at 1x, and 0.02 plays
        // it at 3x.
        controller.setAnimationSpeed(1D);

        if (isClimbing() && !isRidingShoulder()) {
            if (currentVerticalSpeed > verticalSpeedThreshold) {
                controller.setAnimation(RawAnimation.begin().then("walk_wall", Animation.LoopType.LOOP));
                if (currentVerticalSpeed > speedThreshold) {
                    controller.setAnimationSpeed(3D);
                }
            } else {
                controller.setAnimation(RawAnimation.begin().then("idle_wall", Animation.LoopType.LOOP));
            }
        } else if (m_20096_()) {
            if (state.isMoving()) {
                controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                if (currentSpeed > speedThreshold) {
                    controller.setAnimationSpeed(3D);
                }
            } else {
                controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            }
        } else if (isRidingShoulder()) {
            controller.setAnimation(RawAnimation.begin().then("riding", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // The coat oscillator works only when the player's ability flag f_35937_ is set. Any other
        // case falls through to the parent interaction.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && pPlayer.m_150110_().f_35937_) {
            // With m_6144_ the variant steps down, but never below 0. Otherwise it steps up with
            // no upper bound, and the texture lookup wraps it: 5 becomes 6, which maps back to
            // BLUE.
            if (pPlayer.m_6144_() && getVariant() > 0) {
                setVariant(getVariant() - 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                setVariant(getVariant() + 1);
                m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller, named "controller", with a transition length of 2, drives every
        // animation through predicate.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public SoundEvent m_7515_() {
        // The parent's sound is fetched but discarded, so the fixed event below always wins. The
        // same pattern applies to the next two overrides.
        super.m_7515_();
        return SoundEvents.f_11731_;
    }

    @Override
    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_11732_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource pDamageSource) {
        super.m_7975_(pDamageSource);
        return SoundEvents.f_11733_;
    }

    @Override
    public void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Footsteps ignore the block's own sound and always play this event at volume 0.15.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    public boolean m_6898_(ItemStack pStack) { return FOOD_ITEMS.test(pStack); }

    /**
     * Registered against Chameleon.class alongside GENDER and CLIMBING. Each accessor needs a
     * default in m_8097_ before it is read.
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Chameleon.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        // The raw stored int is passed through, so any value at or above six is reduced modulo six
        // by variantFromOrdinal.
        return ChameleonModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Each key is applied only if present, so data saved without it keeps the value already
        // set.
        if (pCompound.m_128441_("Variant")) {
            this.setVariant(pCompound.m_128451_("Variant"));
        }
        if (pCompound.m_128441_("Gender")) {
            this.setGender(pCompound.m_128451_("Gender"));
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Variant", this.getVariant());
        pCompound.m_128405_("Gender", this.getGender()); // Save gender in NBT
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // When no group data comes in, ageable group data with 0.2F is created and passed on to
        // super.
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        Random random = new Random();
        // Gender draws 0 or 1 from the two enum constants. The same count is used for children in
        // m_27563_.
        this.setGender(random.nextInt(Chameleon.Gender.values().length)); // Randomly assign gender on spawn

        // With SPAWN_BY_BREED on, setColor's weighted choice replaces the uniform pick over all
        // six variants.
        if (LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            this.setColor();
        } else {
            this.setVariant(random.nextInt(ChameleonModel.Variant.values().length));
        }
        return super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_(); // Call parent method
        // All three synced values start at 0: variant BLUE, gender 0 (female), and not climbing.
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GENDER, 0);
        this.f_19804_.m_135372_(CLIMBING, (byte)0);
    }
    public enum Gender {
        FEMALE,
        MALE
    }

    @Override
    public boolean isFemale() {
        return this.getGender() == 0; // 0 corresponds to FEMALE
    }

    @Override
    public boolean isMale() {
        return this.getGender() == 1; // 1 corresponds to MALE
    }
    /**
     * Holds 0 or 1 as used by isFemale and isMale. Any other value makes both return false.
     */
    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(Chameleon.class, EntityDataSerializers.f_135028_);

    private final ClimberComponent component = new ClimberComponent(this);

    @Override
    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }

    @Override
    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }

    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        // Runs only when the mate is a Chameleon that is male, or when genders do not affect
        // breeding. Otherwise nothing happens, and the love state and cooldowns stay untouched.
        if (pMate instanceof Chameleon father
                && (father.isMale() || !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get())) {

            // The whole body repeats this many times, once per egg. A config value of 0 or less
            // runs no iteration, so no egg drops and no cooldown is set.
            int amount = ReptilesCommonConfig.LIZARD_EGG_LAY_AMOUNT.get();

            for (int i = 0; i < amount; i++) {

                Chameleon child = (Chameleon) this.m_142606_(pLevel, father);
                BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
                final boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                child = (Chameleon) event.getChild();
                // A cancelled event gives both parents a fixed 6000 from m_146762_, clears their
                // love state, and returns. This also skips any eggs not yet laid in this loop.
                if (cancelled) {
                    this.m_146762_(6000);
                    father.m_146762_(6000);
                    this.m_27594_();
                    father.m_27594_();
                    return;
                }

                if (child != null) {
                    child.m_6863_(true);
                    child.setGender(this.f_19796_.m_188503_(Chameleon.Gender.values().length));

                    // Inherits this parent's variant when the draw is at most 0.60, otherwise the
                    // mate's. For example, a draw of 0.45 keeps this parent's colour.
                    int variant = this.f_19796_.m_188500_() <= 0.60 ?
                            this.getVariant() : father.getVariant();

                    // A second, independent draw below 0.20 replaces the inherited value with a
                    // uniform random variant. Overall, about 48% of children end up with this
                    // parent's variant.
                    if (this.f_19796_.m_188500_() < 0.20) {
                        variant = this.f_19796_.m_188503_(ChameleonModel.Variant.values().length);
                    }

                    child.setVariant(variant);
                }

                // Called even when the event leaves child null, since the trigger accepts a null
                // baby.
                this.m_277117_(pLevel, father, child);

                // Drop fertilized egg
                if (child != null) {
                    this.dropFertilizedEgg(pLevel, child);
                }

                // Set breeding cooldowns
                if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                    // Each parent's cooldown follows its own gender. The mate must be male here,
                    // so the mate always gets MALE_COOLDOWN on this path.
                    this.m_146762_(this.isMale() ?
                            LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() :
                            LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());

                    father.m_146762_(father.isMale() ?
                            LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() :
                            LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                } else {
                    // With genders off, both parents get FEMALE_COOLDOWN, whichever gender they
                    // are.
                    this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    father.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                }

                // Cooldowns, love reset, the byte 18 event and the experience orb all repeat on
                // every loop pass, so laying several eggs gives several orbs.
                this.m_27594_();
                father.m_27594_();
                pLevel.m_7605_(this, (byte) 18);

                if (pLevel.m_46469_().m_46207_(GameRules.f_46135_)) {
                    // The orb is worth 1 to 7, from nextInt(7) plus 1.
                    pLevel.m_7967_(new ExperienceOrb(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            this.m_217043_().m_188503_(7) + 1));
                }
            }
        }
    }

    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @Nullable AgeableMob pBaby) {
        // Credits the player from this animal's m_27592_, falling back to the partner's. If both
        // are empty, no stat or trigger fires.
        Optional.ofNullable(this.m_27592_())
                .or(() -> Optional.ofNullable(pAnimal.m_27592_()))
                .ifPresent(awarded -> {
                    awarded.m_36220_(Stats.f_12937_);
                    CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
                });
    }

    protected void dropFertilizedEgg(ServerLevel serverLevel, Chameleon child) {
        ItemStack eggStack = new ItemStack(RRItems.FERTILIZED_CHAMELEON_EGG.get());
        // If the registered egg item yields an empty stack, nothing drops and no sound plays.
        if (!eggStack.m_41619_()) {
            CompoundTag tag = new CompoundTag();
            // The child is never added to the level. Its full saved data travels only inside the
            // egg stack's tag.
            child.m_20223_(tag); // Save child data to the egg
            tag.m_128473_("UUID"); // Remove child UUID before dropping
            eggStack.m_41751_(tag);

            ItemEntity egg = new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), eggStack);
            serverLevel.m_7967_(egg);
            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean m_7848_(Animal animal) {
        // Mating needs a different Chameleon, and both must pass canParent. With genders on, they
        // must also differ: genders 0 and 1 pass, while 1 and 1 fail.
        if (animal == this) {
            return false;
        } else if (animal instanceof Chameleon partner) {
            if (!this.canParent() || !partner.canParent()) {
                return false;
            } else {
                return !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || (this.getGender() != partner.getGender());
            }
        } else {
            return false;
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns a bare new chameleon. m_27563_ then sets its gender and variant and marks it
        // with m_6863_(true).
        return RREntityTypes.CHAMELEON_ENTITY.get().m_20615_(serverLevel);
    }

    public void setColor() {
        // A 5% chance of any of the six variants. Otherwise one of five listed values is picked
        // evenly; 2 to 5 map straight to ORANGE through YELLOW, and 13 becomes 1 (GREEN) at
        // texture lookup.
        if(this.f_19796_.m_188500_() < 0.05) {
            this.setVariant(this.f_19796_.m_188503_(ChameleonModel.Variant.values().length));
        } else {
            int[] colors = {2, 3, 4, 5, 13};
            Random random = new Random();
            int i = random.nextInt(colors.length);
            this.setVariant(colors[i]);
        }
    }

    /**
     * Climbing is bit 0 of the chameleon's own CLIMBING byte, apart from the tamable flags (whose
     * bit 0 is the sitting pose). Setting or clearing it keeps the other bits, since -2 masks off
     * bit 0 only.
     */
    private static final EntityDataAccessor<Byte> CLIMBING = SynchedEntityData.m_135353_(Chameleon.class, EntityDataSerializers.f_135027_);

    /**
     * Read by m_6147_ and by the animation predicate, so the flag affects both climbing movement
     * and which animation plays.
     */
    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(CLIMBING) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = this.f_19804_.m_135370_(CLIMBING);
        if (climbing) {
            flags = (byte)(flags | 1);
        } else {
            flags = (byte)(flags & -2);
        }
        this.f_19804_.m_135381_(CLIMBING, flags);
    }

    public boolean m_6147_() {
        return isClimbing();
    }

    protected PathNavigation m_6037_(Level pLevel) {
        // Replaces normal ground pathing with the climber navigator so paths can run over walls.
        return new AdvancedClimberPathNavigator(this, pLevel, false, true, true);
    }

    @Override
    public ClimberComponent getClimberComponent() {
        return component;
    }

    @Override
    public Direction getGroundSide() {
        return getClimberComponent().getGroundSide();
    }

    @Override
    public float getMovementSpeed() {
        // Reads the same f_22279_ attribute set in createAttributes, so changing that value
        // changes climbing speed too.
        return (float) m_21133_(Attributes.f_22279_);
    }

    @Override
    public float getBlockSlipperiness(BlockPos pos) {
        // A slipperiness of 0 for every block means no block makes the climber slide.
        return 0;
    }

    @Override
    public Mob asMob() {
        return this;
    }

    /**
     * The yaw, pitch and head-yaw lerp targets are ignored. Only the head step count below is
     * stored.
     */
    @Override
    public void setLerpYRot(Float yRot) {

    }

    @Override
    public void setLerpXRot(Float xRot) {

    }

    @Override
    public void setLerpYHeadRot(Float yHeadRot) {

    }

    @Override
    public void setLerpHeadSteps(int lerpHeadSteps) {
        // The climber passes the step count straight into f_20934_, the entity's own head-lerp
        // counter.
        this.f_20934_ = lerpHeadSteps;
    }

    @Override
    public boolean canClimbOnBlock(BlockState blockState, BlockPos pos) {
        // Every block state at every position counts as climbable, with no per-block filter.
        return true;
    }

}
