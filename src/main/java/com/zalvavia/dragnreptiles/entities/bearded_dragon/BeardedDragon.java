/*
 * A lizard mob that GeckoLib animates, whose coat variant and gender are kept in synced entity
 * data, saved under the "Variant" and "Gender" keys and rolled at spawn. BeardedDragonModel turns
 * getVariant into a texture through getTextureLocation, and BeardedDragonOnShoulderLayer loads
 * saved tags into a dummy of this class to draw it on a player. Breeding runs through m_7848_,
 * which checks the pair, and m_27563_, which does not spawn babies but turns each child into a
 * fertilized egg item that carries the child's saved data. Values from
 * LivestockOverhaulCommonConfig and ReptilesCommonConfig set the gender rules, cooldowns, spawn
 * colouring and egg count.
 */
package com.zalvavia.dragnreptiles.entities.bearded_dragon;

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

public class BeardedDragon extends AbstractReptile implements GeoEntity {

    public BeardedDragon(EntityType<? extends BeardedDragon> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public Vec3 m_7939_() {
        // Builds the vector from the entity's own dimensions: 0.8 of m_20192_() upward and 0.9 of
        // m_20205_() along the third axis, with no sideways part, so it grows or shrinks with the
        // entity.
        return new Vec3(0, (double) this.m_20192_() * 0.8F, this.m_20205_() * 0.9F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6).m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22281_, 0.5);
    }

    /**
     * The tempt goal and m_6898_ share this ingredient, so the items that lure the dragon are
     * exactly the ones its food check accepts, both read from the REPTILE_FOOD_OMNI tag.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.REPTILE_FOOD_OMNI);
    @Override
    public void m_8099_() {
        // Lower numbers take precedence in the goal selector, and several goals share priority 1
        // or 3, so the number alone does not order those against each other.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.3F));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new ReptileWaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.7D, true));
        this.f_21345_.m_25352_(3, new LandOnOwnersShoulderGoal(this));

        // Targets any living entity whose type is in the INSECTS tag, but only while
        // this.m_6162_() is false; the melee and leap goals above carry out the attack.
        this.f_21345_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 60, true, false, (entity) -> {
            return entity.m_6095_().m_204039_(RRTags.Entity_Types.INSECTS) && !this.m_6162_();
        }));
        // Flees a player only when all three hold: the player's m_6047_() is false, the level's
        // m_46462_() is true and this dragon's m_21824_() is false.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F,
                livingEntity -> livingEntity instanceof Player player && (!player.m_6047_() && m_9236_().m_46462_() && !m_21824_())));
    }

    @Override
    public boolean canShoulderRide() {
        // Returns true unconditionally, so every bearded dragon passes whatever shoulder-riding
        // checks the parent class makes.
        return true;
    }

    @Override
    public float getStepHeight() {
        return 1.0F;
    }

    //ANIMATION

    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Picks one looping clip per call, in this order: walk if moving, otherwise riding if on a
     * shoulder, otherwise idle. The speed is reset to 1 first, so a 3 set on an earlier fast frame
     * does not carry over into the riding or idle clip.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
        double currentSpeed = m_20184_().m_82556_();
        double speedThreshold = 0.01;

        AnimationController<T> controller = tAnimationState.getController();
        controller.setAnimationSpeed(1);
        if (tAnimationState.isMoving()) {
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            // Speeds up the walk cycle threefold only above a motion value of 0.01. Slower
            // movement plays at the normal speed set above.
            if(currentSpeed > speedThreshold) {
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
        // Reacts only when the held item is the COAT_OSCILLATOR and the player's f_35937_ ability
        // flag is set; any other case goes to the parent handler.
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_) {
            // With m_6144_() true the variant steps down, but never below 0; otherwise it steps up
            // with no upper limit, which variantFromOrdinal later wraps, so 6 shows CREAM again.
            if (player.m_6144_() && getVariant() > 0) {
                this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                this.setVariant(this.getVariant() + 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registers a single controller named "controller" with a 2-tick transition, driven by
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
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    //VARIANTS
    public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(BeardedDragon.class, EntityDataSerializers.f_135028_);
    /**
     * The stored integer may be larger than the number of variants; variantFromOrdinal wraps it by
     * modulo before the texture is looked up.
     */
    public ResourceLocation getTextureLocation() {
        return BeardedDragonModel.Variant.variantFromOrdinal(this.getVariant()).resourceLocation;
    }
    /**
     * Reading from synced entity data lets the client-side model see the value the server set.
     */
    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }
    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128441_("Variant")) {
            this.setVariant(nbt.m_128451_("Variant"));
        }
        if (nbt.m_128441_("Gender")) {
            this.setGender(nbt.m_128451_("Gender"));
        }

    }
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Writes both keys every time, under the same names m_7378_ reads back.
        nbt.m_128405_("Variant", this.getVariant());
        nbt.m_128405_("Gender", this.getGender());
    }

    //SPAWNING

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Supplies AgeableMobGroupData with 0.2F when the caller passes none, before handing it to
        // the parent.
        spawnGroupData = spawnGroupData == null ? new AgeableMob.AgeableMobGroupData(0.2F) : spawnGroupData;
        Random random = new Random();
        // The gender draw covers the enum's count, so it yields 0 or 1, which matches isFemale and
        // isMale.
        this.setGender(random.nextInt(Gender.values().length));
        // With SPAWN_BY_BREED on, setColor weights the choice; otherwise every Variant index is
        // equally likely.
        if (LivestockOverhaulCommonConfig.SPAWN_BY_BREED.get()) {
            setColor();
        } else {
            this.setVariant(random.nextInt(BeardedDragonModel.Variant.values().length));
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GENDER, 0);
    }

    //GENDER

    public enum Gender {
        FEMALE,
        MALE;
    }

    public boolean isFemale() {return this.getGender() == 0;}
    public boolean isMale() {return this.getGender() == 1;}

    public static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.m_135353_(BeardedDragon.class, EntityDataSerializers.f_135028_);

    public int getGender() {
        return this.f_19804_.m_135370_(GENDER);
    }
    public void setGender(int gender) {
        this.f_19804_.m_135381_(GENDER, gender);
    }

    @Override
    public void m_27563_(ServerLevel level, Animal partner) {
        // Only another BeardedDragon can be the partner, and when GENDERS_AFFECT_BREEDING is on it
        // must also be male; otherwise the method returns with no egg and no cooldown.
        if (!(partner instanceof BeardedDragon father) || (!(father.isMale()) && LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get())) {
            return;
        }
        // Everything below repeats once per egg, so with an egg count of 0 nothing happens, not
        // even the cooldown or the love reset.
        int eggCount = ReptilesCommonConfig.LIZARD_EGG_LAY_AMOUNT.get();
        for (int i = 0; i < eggCount; i++) {
            // The child from m_142606_ is never added to the level; it only holds the data that
            // dropFertilizedEgg writes into the egg.
            BeardedDragon child = (BeardedDragon) this.m_142606_(level, father);
            BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, father, child);
            // Listeners may cancel the birth or replace the child, so the child is read again from
            // the event and may be null from here on.
            final boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
            child = (BeardedDragon) event.getChild();
            // A cancel stops all remaining eggs, not just this one, and puts both parents on a
            // fixed 6000 cooldown instead of the config values.
            if (cancelled) {
                this.m_146762_(6000);
                father.m_146762_(6000);
                this.m_27594_();
                father.m_27594_();
                return;
            }
            if (child != null) {
                child.m_6863_(true);
                child.setGender(f_19796_.m_188503_(BeardedDragon.Gender.values().length));
                // Worked example: a first draw of 0.4 keeps the mother's variant and 0.7 takes the
                // father's; a second draw below 0.2 then discards that choice for a random index
                // across all Variant values.
                int inheritedVariant = (this.f_19796_.m_188500_() <= 0.6) ? this.getVariant() : father.getVariant();
                if (this.f_19796_.m_188500_() < 0.2) {
                    inheritedVariant = this.f_19796_.m_188503_(BeardedDragonModel.Variant.values().length);
                }
                child.setVariant(inheritedVariant);
            }

            // Runs once per egg, so several eggs award the stat and criterion several times, and
            // it runs even when the child is null.
            this.m_277117_(level, father, child);
            if (child != null) {
                dropFertilizedEgg(level, child);
            }

            // With gender rules on, each parent gets the cooldown for its own gender; with them
            // off, both get FEMALE_COOLDOWN. Setting it inside the loop gives the same result on
            // every pass.
            if (LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get()) {
                this.m_146762_(this.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                father.m_146762_(father.isMale() ? LivestockOverhaulCommonConfig.MALE_COOLDOWN.get() : LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
            } else {
                this.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
                father.m_146762_(LivestockOverhaulCommonConfig.FEMALE_COOLDOWN.get());
            }

            this.m_27594_();
            father.m_27594_();

            // Event 18 and the experience orb also repeat per egg, and the orb spawns only when
            // game rule f_46135_ is on.
            level.m_7605_(this, (byte) 18);
            if (level.m_46469_().m_46207_(GameRules.f_46135_)) {
                level.m_7967_(new ExperienceOrb(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_217043_().m_188503_(7) + 1));
            }
        }
    }

    public void m_277117_(ServerLevel pLevel, Animal pAnimal, @org.jetbrains.annotations.Nullable AgeableMob pBaby) {
        // Uses the player from this dragon's m_27592_() first and falls back to the partner's; if
        // both are null, no stat or criterion is given.
        Optional.ofNullable(this.m_27592_()).or(() -> {
            return Optional.ofNullable(pAnimal.m_27592_());
        }).ifPresent((awarded) -> {
            awarded.m_36220_(Stats.f_12937_);
            CriteriaTriggers.f_10581_.m_147278_(awarded, this, pAnimal, pBaby);
        });
    }

    protected void dropFertilizedEgg(ServerLevel level, BeardedDragon child) {
        ItemStack fertilizedEgg = new ItemStack(RRItems.FERTILIZED_BEARDED_DRAGON_EGG.get());
        // When the egg stack comes out empty, the m_41619_ check skips the whole drop, sound
        // included.
        if (!fertilizedEgg.m_41619_()) {
            CompoundTag childNBT = new CompoundTag();
            // Copies the child's full saved data, variant and gender included, then removes UUID,
            // so the egg carries no fixed identity from this entity that never spawned.
            child.m_20223_(childNBT);
            childNBT.m_128473_("UUID");
            fertilizedEgg.m_41751_(childNBT);

            // The egg appears at the mother's position, not the father's.
            ItemEntity eggEntity = new ItemEntity(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), fertilizedEgg);
            level.m_7967_(eggEntity);

            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11752_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean m_7848_(Animal pOtherAnimal) {
        // A pair must be two different BeardedDragon instances that both pass canParent. With
        // GENDERS_AFFECT_BREEDING off any such pair qualifies; with it on their genders must
        // differ, so 0 and 1 pass but 1 and 1 fail.
        if (pOtherAnimal == this) {
            return false;
        } else if (!(pOtherAnimal instanceof BeardedDragon)) {
            return false;
        } else {
            BeardedDragon partner = (BeardedDragon) pOtherAnimal;
            return this.canParent() && partner.canParent() ? !LivestockOverhaulCommonConfig.GENDERS_AFFECT_BREEDING.get() || this.getGender() != partner.getGender() : false;
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Ignores the partner and creates a fresh entity with default data; m_27563_ fills in its
        // gender and variant afterwards.
        return RREntityTypes.BEARDED_DRAGON_ENTITY.get().m_20615_(serverLevel);
    }

    public void setColor() {
        // A draw below 0.05 picks any Variant index; otherwise one of the six fixed integers in
        // the array is used.
        if (this.f_19796_.m_188500_() < 0.05) {
            this.setVariant(f_19796_.m_188503_(BeardedDragonModel.Variant.values().length));
        } else {
            int[] variants = {2, 5, 6, 7, 13, 15};
            int randomIndex = new Random().nextInt(variants.length);
            this.setVariant(variants[randomIndex]);
        }
    }
}
