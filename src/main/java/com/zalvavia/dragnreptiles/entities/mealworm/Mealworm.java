/*
 * Defines a GeckoLib-animated animal that wanders, follows fruit-tagged items, and flees players
 * and reptiles. It carries an integer variant in synched entity data, registered in m_8097_, that
 * selects its texture. The variant is randomized in m_6518_ and saved under the "Variant" NBT key.
 * Using the coat oscillator item steps it up or down. MealwormModel reads the variant back through
 * getTextureLocation, and predicate picks the walk or idle animation for the single controller.
 */
package com.zalvavia.dragnreptiles.entities.mealworm;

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

public class Mealworm extends Animal implements GeoEntity {
    public Mealworm(EntityType<? extends Mealworm> type, Level level) {
        super(type, level);
    }

    @Override
    public Vec3 m_7939_() {
        // Builds the offset from two size values of this entity: y is m_20192_() scaled by 0.8, z
        // is m_20205_() scaled by 0.9, and x is fixed at 0; for example, values of 0.5 and 0.4
        // give (0, 0.4, 0.36).
        return new Vec3(0, this.m_20192_() * 0.800000011920929, this.m_20205_() * 0.9F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0D) // Health
                .m_22268_(Attributes.f_22279_, 0.15D) // Speed
                .m_22268_(Attributes.f_22281_, 0.1D); // Attack
    }

    /**
     * TemptGoal and m_6898_ both use this, so any stack in the FRUITS item tag both lures this mob
     * and passes the food test.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.FRUITS);

    @Override
    public void m_8099_() {
        // The integer passed to m_25352_ ranks each goal, and lower ranks win when goals compete;
        // panic and both avoid-entity goals share rank 1, ahead of tempting at 4 and wandering at
        // 6.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Flees players within 15 blocks whose m_6047_() is false, with a 1.8 modifier for both
        // walking and sprinting; players for which it returns true can approach.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, livingEntity -> livingEntity instanceof Player player && !player.m_6047_()));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, AbstractReptile.class, 15.0F, 1.8F, 1.8F, livingEntity -> livingEntity instanceof AbstractReptile));
    }

    @Override
    public float getStepHeight() {
        return 1.0F;
    }

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Resets the controller to speed 1.0 on each call so a walk speed never carries over into
     * idle. It then picks the looping walk animation when GeckoLib reports movement and idle
     * otherwise, always continuing playback.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;

        AnimationController<T> controller = tAnimationState.getController();
        controller.setAnimationSpeed(1.0);
        if (tAnimationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            controller.setAnimationSpeed(2.0);
            // currentSpeed comes from m_20184_().m_82556_(); for example, 0.02 exceeds the 0.01
            // threshold and plays walk at 3.0, while 0.005 keeps it at 2.0.
            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0);
            }
        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Only a coat oscillator in the used hand, with the player's m_150110_().f_35937_ flag
        // set, changes the variant; every other case falls through to the inherited handling.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            // Decrementing happens only above zero, so this path never stores a negative variant;
            // at 0 the same input increments instead.
            if (player.m_6144_() && getVariant() > 0) {
                setVariant(getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                // The value is not capped here because variantFromOrdinal wraps it, so a variant
                // of 3 displays as BROWN again.
                setVariant(getVariant() + 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named "controller" with a 2-tick transition between animations, driven by
        // predicate.
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public SoundEvent m_7515_() {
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

    @Override
    public void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Single synched integer that getVariant, setVariant, NBT load and spawn setup all share; its
     * default of 0 is defined in m_8097_.
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Mealworm.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        return MealwormModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        // A tag without a Variant key leaves the current value in place, which is 0 unless
        // something set it earlier.
        if (tag.m_128441_("Variant")) {
            this.setVariant(tag.m_128451_("Variant"));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance instance, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Substitutes group data built with 0.2F when the caller passes none, so the inherited
        // call always receives non-null data.
        if (data == null) {
            data = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        Random random = new Random();
        // Draws 0, 1 or 2, one value per Variant constant, before the inherited spawn logic runs.
        this.setVariant(random.nextInt(MealwormModel.Variant.values().length));
        return super.m_6518_(serverLevelAccessor, instance, spawnType, data, tag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // Defined after the inherited entries; every later get or set of VARIANT relies on this
        // entry existing.
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    @Override
    public boolean m_7848_(Animal animal) {
        // Answers false for any Animal passed in, whatever its type or state.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Creates a fresh entity of the registered mealworm type in the given level, ignoring the
        // other parent, so its variant starts at the default 0.
        return RREntityTypes.MEALWORM_ENTITY.get().m_20615_(serverLevel);
    }
}
