/*
 * A small breedable animal that flees players failing the m_6047_ check and any AbstractReptile,
 * is lured by and bred with fruit-tagged items, and plays GeckoLib walk or idle loops. Its coat is
 * an integer VARIANT kept in synced entity data: it starts at 0 in m_8097_, is picked at random on
 * spawn, is stepped up or down with the coat oscillator item, is saved and loaded under the
 * "Variant" tag, and is turned into a texture by DubiaRoachModel.Variant. Offspring come from
 * RREntityTypes.DUBIA_ROACH_ENTITY.
 */
package com.zalvavia.dragnreptiles.entities.dubia_roach;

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
import net.minecraft.world.entity.ai.goal.BreedGoal;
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

public class DubiaRoach extends Animal implements GeoEntity {

    public DubiaRoach(EntityType<? extends DubiaRoach> type, Level level) {
        super(type, level);
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, this.m_20192_() * (double) 0.8F, this.m_20205_() * 0.9F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.16D)
                .m_22268_(Attributes.f_22281_, 0.1D);
    }

    /**
     * One static ingredient serves both the TemptGoal and m_6898_, so the items that lure the
     * roach are exactly the items that check accepts.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.FRUITS);

    @Override
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5f));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Three goals share priority 1: the panic goal and both avoid goals. The player avoid
        // goal's predicate rejects players for which m_6047_ is true, so those players can
        // approach without the roach running, while every other player within 15 blocks makes it
        // move away at speed 1.8.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof Player player && !player.m_6047_()));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, AbstractReptile.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof AbstractReptile));
    }

    @Override
    public float getStepHeight() {
        return 1.0F;
    }

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * GeckoLib calls this for each animation update to choose between the looping walk and idle
     * clips.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01D;
        AnimationController<T> controller = tAnimationState.getController();
        // The speed is reset to 1 on every call, so idle never keeps the 2x or 3x rate left over
        // from walking.
        controller.setAnimationSpeed(1.0D);

        if (tAnimationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            controller.setAnimationSpeed(2.0D);
            // currentSpeed comes from m_82556_ of m_20184_ and is compared with 0.01: a value of
            // 0.02 gives 3x playback, while 0.005 stays at 2x.
            if (currentSpeed > speedThreshold) {
                controller.setAnimationSpeed(3.0D);
            }
        } else {
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The item only acts when the player's m_150110_().f_35937_ flag is true; other players
        // fall through to the superclass handling.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            // Stepping down is guarded by variant > 0, so this path never goes below 0. Stepping
            // up has no upper bound and depends on the modulo in variantFromOrdinal: a variant of
            // 1 becomes 2, which shows BROWN because 2 % 2 = 0.
            if (player.m_6144_() && this.getVariant() > 0) {
                setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            }
            setVariant(this.getVariant() + 1);
            this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        return super.m_6071_(player, hand);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "controller" with a 2-tick transition runs predicate.
        controllers.add(new AnimationController<>(this, "controller", 2, this::predicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public SoundEvent m_7515_() {
        super.m_7515_();
        return SoundEvents.f_12432_;
    }

    public SoundEvent m_5592_() {
        super.m_5592_();
        return SoundEvents.f_12433_;
    }

    public SoundEvent m_7975_(DamageSource source) {
        super.m_7975_(source);
        return SoundEvents.f_12434_;
    }

    public void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * This holds the coat index through the synced data in f_19804_. Its starting value of 0 is
     * defined in m_8097_, and getVariant and setVariant read and write it.
     */
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(DubiaRoach.class, EntityDataSerializers.f_135028_);

    public ResourceLocation getTextureLocation() {
        // The texture follows the stored variant through modulo, so values above the enum size
        // still map to a texture.
        return DubiaRoachModel.Variant.variantFromOrdinal(getVariant()).resourceLocation;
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
        // The variant is only overwritten when the key is present, so a tag without "Variant"
        // keeps the current value.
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
        // A null group data is replaced before the call to super, so super always receives an
        // AgeableMobGroupData.
        if (data == null) {
            data = new AgeableMob.AgeableMobGroupData(0.2F);
        }

        Random random = new Random();

        // A new java.util.Random on each call picks a value in [0, 2), because Variant has two
        // constants, so spawned roaches are either BROWN or MAHOGANY.
        setVariant(random.nextInt(DubiaRoachModel.Variant.values().length));

        return super.m_6518_(serverLevelAccessor, instance, spawnType, data, tag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    /**
     * A roach can parent only when m_6162_ is false and m_27593_ is true.
     */
    public boolean canParent() {
        return !this.m_6162_() && this.m_27593_();
    }

    @Override
    public boolean m_7848_(Animal animal) {
        // A roach is never paired with itself, and only another DubiaRoach is accepted. Both sides
        // must pass canParent, so a pair where either one fails the check is refused.
        if (animal == this) {
            return false;
        }
        if (animal instanceof DubiaRoach) {
            DubiaRoach partner = (DubiaRoach) animal;
            return this.canParent() && partner.canParent();
        }
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The child is always a new DUBIA_ROACH_ENTITY created in serverLevel, whatever the
        // partner is.
        return RREntityTypes.DUBIA_ROACH_ENTITY.get().m_20615_(serverLevel);
    }
}
