/*
 * Defines a small GeckoLib-animated animal whose texture is chosen by an integer variant. The
 * variant lives in the synced entry VARIANT. It starts at 0 in m_8097_, is set at random in
 * m_6518_, and is written to and read from the "Variant" tag. A player can also step it with the
 * coat oscillator item. HornwormModel turns the variant into a texture by wrapping it modulo the
 * enum size, and the predicate picks a walk or idle loop each animation tick.
 */
package com.zalvavia.dragnreptiles.entities.hornworm;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnreptiles.entities.AbstractReptile;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.util.RRTags;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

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

public class Hornworm extends Animal implements GeoEntity {

    public Hornworm(EntityType<? extends Hornworm> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * X is always zero; y is m_20192_() scaled by 0.8 and z is m_20205_() scaled by 0.9.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (this.m_20192_() * (double)0.8F), (this.m_20205_() * 0.9F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Chains three attribute defaults, 1.0, 0.15 and 0.1, onto the builder returned by
        // Mob.m_21552_.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22279_, 0.15D).m_22268_(Attributes.f_22281_, 0.1);
    }

    /**
     * Shared by the tempt goal and m_6898_, so anything tagged RRTags.Items.FRUITS both lures and
     * counts as food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.FRUITS);

    /**
     * Three goals share priority 1: panic and the two avoid goals.
     */
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Players within 15 blocks are fled at speed 1.8, but only while m_6047_() returns false
        // for them.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof Player player && !player.m_6047_()));
        // The class argument already limits this goal to AbstractReptile, so the predicate only
        // repeats that check.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, AbstractReptile.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof AbstractReptile));
    }

    public float getStepHeight() {
        return 1.0F;
    }

    /**
     * Created once per instance and handed to GeckoLib through getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Picks the walk or idle loop and a playback speed. Idle plays at 1, walking at 2, and walking
     * at 3 when currentSpeed is above 0.01. For example, 0.02 gives 3 and 0.005 gives 2.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animationState) {

        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;

        AnimationController<T> controller = animationState.getController();
        // The speed is reset on every call, so idle returns to 1 after a fast walk.
        controller.setAnimationSpeed(1D);

        if (animationState.isMoving()) {

            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            controller.setAnimationSpeed(2D);

            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3D);
            }

        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        ItemStack itemStack = player.m_21120_(interactionHand);

        // Only acts when the held item is the coat oscillator and the player's
        // m_150110_().f_35937_ flag is set; anything else falls through to the superclass.
        if (itemStack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {

            // With m_6144_() true, the variant steps down but stops at 0. Otherwise it steps up
            // with no upper limit, and the texture lookup wraps it: variant 2 shows BLUE again.
            if (player.m_6144_() && this.getVariant() > 0) {
                this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            }

            this.setVariant(this.getVariant() + 1);
            this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, interactionHand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "controller" with a 2-tick transition, driven by predicate.
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public SoundEvent m_7515_() {
        // The superclass value is discarded; a fixed sound is always returned.
        super.m_7515_();
        return SoundEvents.f_12432_;
    }

    @Override
    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_12433_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        super.m_7975_(damageSource);
        return SoundEvents.f_12434_;
    }

    /**
     * Ignores the position and block state and always plays f_12435_ with the arguments 0.15 and
     * 1.0.
     */
    public void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        return FOOD_ITEMS.test(itemStack);
    }
//MODEL
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Hornworm.class, EntityDataSerializers.f_135028_);

    /**
     * Maps the stored int through the enum modulo its size, e.g. 3 % 2 = 1 gives GREEN.
     */
    public ResourceLocation getTextureLocation() {
        return HornwormModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // If the tag lacks "Variant", the value from m_8097_ or from an earlier set is kept.
        if (pCompound.m_128441_("Variant")) {
            this.setVariant(pCompound.m_128451_("Variant"));
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("Variant", this.getVariant());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Supplies group data with 0.2 when none is passed in, before delegating to the
        // superclass.
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        Random random = new Random();
        // Draws a value from 0 up to one less than the number of variants, so 0 or 1 with the two
        // current variants.
        this.setVariant(random.nextInt(HornwormModel.Variant.values().length));

        return super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // Registers VARIANT with a default of 0. This must happen before getVariant or setVariant
        // read or write the entry.
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    //NO BREEDING
    public boolean m_7848_(Animal pOtherAnimal) {
        // Returns false for every partner.
        return false;
    }

    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Builds a new hornworm from the registered type without copying anything from either
        // parent.
        return RREntityTypes.HORNWORM_ENTITY.get().m_20615_(pLevel);
    }
}
