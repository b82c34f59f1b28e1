/*
 * A GeckoLib-animated snake entity whose look and sex live in three synced integers (VARIANT,
 * OVERLAY, GENDER). These are created with 0 in m_8097_, saved and read under the "Variant",
 * "Overlay" and "Gender" tags, and picked at spawn either from weighted choices (setColor,
 * setMarking) or uniformly over the enum sizes. Mating in m_27563_ does not put children into the
 * world. Each child is built, given a gender and variant, serialized, and dropped as a fertilized
 * egg item, repeated once per configured egg. The animation predicate switches between looping
 * "move" and "idle" clips, and a coat oscillator held by the player steps the variant up or down.
 */
package com.zalvavia.dragnreptiles.entities.ball_python;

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
import net.minecraft.world.entity.animal.Rabbit;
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

public class BallPython extends AbstractReptile implements GeoEntity {

    public BallPython(EntityType<? extends BallPython> type, Level level) {
        super(type, level);
    }

    @Override
    public Vec3 m_7939_() {
        // 0.8F widens to 0.800000011920929 here. If m_20192_ returns 0.5, y is about 0.4. z is
        // always m_20205_ times 0.9.
        return new Vec3(0.0D, (double)this.m_20192_() * 0.8F, this.m_20205_() * 0.9F);
    }

    /**
     * Starts from the builder returned by Mob.m_21552_ and sets three attributes to 10, 0.2 and
     * 0.5.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)

                .m_22268_(Attributes.f_22279_, 0.2D)

                .m_22268_(Attributes.f_22281_, 0.5D);
    }

    /**
     * Built from the REPTILE_FOOD_MEAT item tag and used by both the TemptGoal and m_6898_, so the
     * items that lure the snake are exactly the items it accepts as food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.REPTILE_FOOD_MEAT);

    @Override
    public void m_8099_() {
        // The first argument of each m_25352_ call is a priority. PanicGoal, MeleeAttackGoal, the
        // target goal and AvoidEntityGoal all share 1, and LeapAtTargetGoal, BreedGoal and
        // LandOnOwnersShoulderGoal all share 3.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new ReptileWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7D, true));
        this.f_21345_.m_25352_(3, new LandOnOwnersShoulderGoal(this));
        // The class filter is LivingEntity.class, so the lambda alone limits targets to rabbits,
        // and only while this snake's m_6162_() is false; the 60 sets how often the goal looks for
        // a target.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (target) -> {
            return target instanceof Rabbit && !m_6162_();
        }));
        // Flees players within 15 blocks at speed 1.8, but only players whose m_6047_() is false,
        // and only while this snake's m_21824_() is false.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, livingEntity -> {
            if(livingEntity instanceof Player) {
                Player player = (Player) livingEntity;
                return !player.m_6047_() && !this.m_21824_();
            } return false;
        }));

    }

    @Override
    public boolean canShoulderRide() {
        return false;
    }

    @Override
    public float getStepHeight() {
        // A step height of 1.0 lets the snake walk up full one-block rises without jumping.
        return 1.0F;
    }

    /**
     * Created once per entity from this instance and handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Speed is reset to 1.0 on every call so a 3.0 or 0.7 from an earlier frame never carries
     * over. Moving with currentSpeed 0.02 plays "move" at 3x, moving with 0.005 plays it at 1x,
     * and standing still plays "idle" at 0.7x.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;
        AnimationController<T> controller = tAnimationState.getController();
        controller.setAnimationSpeed(1.0);

        if (tAnimationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("move", Animation.LoopType.LOOP));
            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0);
            }
        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            controller.setAnimationSpeed(0.7);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) { //Coat Osci
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {

            if(player.m_6144_() && this.getVariant()>0) {
                this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            }
            this.setVariant(this.getVariant() + 1);
            this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }
    public float prevRot = 0;
    public float prevYRot1 = 0;
    public float prevYRot2 = 0;
    public float prevYRot3 = 0;
    public float prevYRot4 = 0;
    public float prevYRot5 = 0;
    public float prevYRot6 = 0;

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named "controller" with a 2-tick transition, driven by predicate on every
        // animation tick.
        controllers.add(new AnimationController(this, "controller", 2, this::predicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    public SoundEvent m_7515_() {
        // The parent's result is discarded and null is returned, so no sound comes from this
        // method.
        super.m_7515_();
        return null;
    }

    @Override
    public SoundEvent m_5592_() {
        // The parent call's result is dropped; a fixed SoundEvents constant is returned instead,
        // as in the next override.
        super.m_5592_();
        return SoundEvents.f_12229_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        super.m_7975_(source);
        return SoundEvents.f_12231_;
    }

    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        // Ignores pos and state and always plays the same sound at volume 0.15 and pitch 1.0.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return FOOD_ITEMS.test(pStack);
    }

    /**
     * Registered against BallPython with an integer serializer; its starting value of 0 comes from
     * m_8097_.
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(BallPython.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        // The stored int is used as an ordinal into BallPythonModel.Variant, so its texture
        // follows the enum's order.
        return BallPythonModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    public static final EntityDataAccessor<Integer> OVERLAY = SynchedEntityData.m_135353_(BallPython.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getOverlayLocation() {
        // Same ordinal lookup as the texture, but against BallPythonMarkingLayer.Overlay.
        return BallPythonMarkingLayer.Overlay.overlayFromOrdinal(this.getOverlayVariant()).resourceLocation;
    }

    public int getOverlayVariant() {
        return this.f_19804_.m_135370_(OVERLAY);
    }

    public void setOverlayVariant(int overlay) {
        this.f_19804_.m_135381_(OVERLAY, overlay);
    }

    public void m_7378_(CompoundTag tag) {
        // Each key is applied only if present, so a tag holding just "Variant" 5 sets variant 5
        // and leaves overlay and gender at their current values.
        super.m_7378_(tag);
        if (tag.m_128441_("Variant")) {
            this.setVariant(tag.m_128451_("Variant"));
        }
        if (tag.m_128441_("Overlay")) {
            this.setOverlayVariant(tag.m_128451_("Overlay"));
        }
        if (tag.m_128441_("Gender")) {
            this.setGender(tag.m_128451_("Gender"));
        }
    }

    public void m_7380_(CompoundTag tag) {
        // Writes all three integers under the same keys that m_7378_ reads back.
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
        tag.m_128405_("Overlay", this.getOverlayVariant());
        tag.m_128405_("Gender", this.getGender());
    }


    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance instance, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // With no group data passed in, a new AgeableMobGroupData with 0.2F is used before
        // delegating to the parent at the end.
        if (data == null) {
            data = new AgeableMobGroupData(0.2F);
        }
        Random random = new Random();

        // Gender is uniform over the enum, so 0 or 1 with equal chance, from a fresh
        // java.util.Random.
        this.setGender(random.nextInt(Gender.values().length));

        // With SPAWN_BY_BREED on, colour and marking use the weighted pickers below; otherwise
        // each is uniform over every enum value.
        if(LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            this.setColor();
            this.setMarking();
        } else {
            this.setVariant(random.nextInt(BallPythonModel.Variant.values().length));
            this.setOverlayVariant(random.nextInt(BallPythonMarkingLayer.Overlay.values().length));
        }

        return super.m_6518_(serverLevelAccessor, instance, spawnType, data, tag);
    }

    @Override
    public void m_8097_() {
        // The three entries must be defined here before any getter or setter touches them. A snake
        // whose values are never set later is variant 0, overlay 0 and gender 0 (FEMALE).
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(OVERLAY, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    /**
     * The stored gender int matches these ordinals, FEMALE 0 and MALE 1. isFemale and isMale
     * compare the raw int, so any other stored value counts as neither.
     */
    public enum Gender { //female, male
        FEMALE, MALE
    }
    @Override
    public boolean isFemale() {
        return getGender() == 0;
    }
    @Override
    public boolean isMale() {
        return getGender() == 1;
    }

    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(BallPython.class, EntityDataSerializers.f_135028_);

    @Override
    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }
    @Override
    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }

    @Override
    public void m_27563_(ServerLevel pLevel, Animal pMate) {
        if(pMate instanceof BallPython) {
            BallPython father = (BallPython) pMate;

            if (!father.isMale() && LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                return;
            }

            int eggCount = ReptilesCommonConfig.SNAKE_EGG_LAY_AMOUNT.get();

            // Cooldowns, m_27594_, the byte-18 event and the XP orb all run inside the loop, once
            // per egg. With an egg count of 3 that is three orbs; with 0 or less the loop never
            // runs and nothing is reset.
            for (int i = 0; i < eggCount; i++) {
                BallPython child = (BallPython) this.m_142606_(pLevel, father);
                BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
                boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
                child = (BallPython) event.getChild();
                // A cancelled event sets both parents' cooldowns to 6000 and ends the whole
                // method. Eggs already dropped in earlier passes stay, and the remaining passes
                // are skipped.
                if (cancelled) {
                    this.m_146762_(6000);
                    father.m_146762_(6000);
                    this.m_27594_();
                    father.m_27594_();
                    return;
                }

                if (child != null) {
                    child.m_6863_(true);
                    child.setGender(this.f_19796_.m_188503_(BallPython.Gender.values().length));
                    // A roll of 0.6 or less takes this parent's variant, otherwise the mate's. A
                    // second roll under 0.2 then replaces it with a uniform pick, so rolls 0.45
                    // then 0.1 end with a random variant.
                    int variant = (this.f_19796_.m_188500_() <= 0.6) ? this.getVariant() : father.getVariant();
                    if (this.f_19796_.m_188500_() < 0.2) {
                        variant = this.f_19796_.m_188503_(BallPythonModel.Variant.values().length);
                    }
                    child.setVariant(variant);
                }

                this.m_277117_(pLevel, father, child);
                if (child != null) {
                    this.dropFertilizedEgg(pLevel, child);
                }

                // With genders on, each parent gets its own gender's cooldown from config; with
                // them off, both get FEMALE_COOLDOWN.
                if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                    this.m_146762_(this.isMale() ?
                            LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() :
                            LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    father.m_146762_(father.isMale() ?
                            LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() :
                            LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                } else {
                    this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                    father.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                }
                this.m_27594_();
                father.m_27594_();
                pLevel.m_7605_(this, (byte) 18);
                if (pLevel.m_46469_().m_46207_(GameRules.f_46135_)) {
                    // The orb's value is m_188503_(7) + 1, giving 1 to 7.
                    pLevel.m_7967_(new ExperienceOrb(pLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
                }
            }
        }
    }

    @Override
    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @org.jetbrains.annotations.Nullable AgeableMob pBaby) {
        // Credits the player returned by this snake's m_27592_() if there is one, otherwise the
        // partner's. With neither, no stat or trigger fires.
        Optional.ofNullable(this.m_27592_()).or(() -> {
            return Optional.ofNullable(pAnimal.m_27592_());
        }).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });
    }

    protected void dropFertilizedEgg(ServerLevel serverLevel, BallPython child) {
        ItemStack fertilizedEgg = new ItemStack(RRItems.FERTILIZED_BALL_PYTHON_EGG.get());

        // The child is never added to the level. Its saved data goes into the egg item's tag with
        // the "UUID" key removed, and the egg and its sound appear at this parent's position.
        if (!fertilizedEgg.m_41619_()) {
            CompoundTag childNBT = new CompoundTag();
            child.m_20223_(childNBT);

            childNBT.m_128473_("UUID");

            fertilizedEgg.m_41751_(childNBT);

            ItemEntity eggEntity = new ItemEntity(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), fertilizedEgg);
            serverLevel.m_7967_(eggEntity);

            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    public boolean m_7848_(Animal animal) {
        // Refuses itself, any non-BallPython, and pairs where either side fails canParent. With
        // GENDERS_AFFECT_BREEDING on, genders must also differ: two females (0 and 0) are refused,
        // while with the setting off they may mate.
        if (animal == this) {
            return false;
        } else if (animal instanceof BallPython) {
            BallPython partner = (BallPython) animal;
            if (!this.canParent() || !partner.canParent()) {
                return false;
            } else {
                return !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || this.getGender() != partner.getGender();
            }
        } else {
            return false;
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The partner argument is ignored; every offspring is a new entity of the
        // BALL_PYTHON_ENTITY type with default data.
        return RREntityTypes.BALL_PYTHON_ENTITY.get().m_20615_(serverLevel);
    }

    public void setColor() {
        // A roll under 0.05 picks any variant uniformly. Otherwise one of the five ordinals 2, 3,
        // 4, 8 or 12 is chosen with equal chance, so a roll of 0.5 always lands in that list.
        if(this.f_19796_.m_188500_() < 0.05D) {
            this.setVariant(this.f_19796_.m_188503_(BallPythonModel.Variant.values().length));
        } else {
            int[] variants = {2, 3, 4, 8, 12};
            int randomIndex = new Random().nextInt(variants.length);
            this.setVariant(variants[randomIndex]);
        }
    }
    public void setMarking() {
        // The same 5% roll picks a uniform overlay; every other roll gives overlay 1.
        if(this.f_19796_.m_188500_() < 0.05D) {
            this.setOverlayVariant(this.f_19796_.m_188503_(BallPythonMarkingLayer.Overlay.values().length));
        } else {
            this.setOverlayVariant(1);
        }
    }

    double x = this.m_20185_() - this.f_19854_;
    double z = this.m_20189_() - this.f_19856_;
    boolean isMoving = x * x + z * z > 0.0001;
}
