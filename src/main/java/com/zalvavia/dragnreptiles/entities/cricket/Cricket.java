/*
 * Defines a cricket animal that flees some players and every AbstractReptile, is lured by and
 * breeds on fruit-tagged items, and animates through GeckoLib. A synced integer variant selects
 * the texture through CricketModel.Variant. The variant is randomised at spawn, saved and loaded
 * under the "Variant" tag key, and stepped by players holding the coat oscillator. The animation
 * predicate switches between looping walk and idle clips from the movement state. Breeding pairs
 * only two crickets that both pass canParent, and the child is a fresh instance of the registered
 * cricket type.
 */
package com.zalvavia.dragnreptiles.entities.cricket;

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

public class Cricket extends Animal implements GeoEntity {
    public Cricket(EntityType<? extends Cricket> type, Level level) {
        super(type, level);
    }

    /**
     * Built from the entity's own sizes: 0.8 of m_20192_() on y and 0.9 of m_20205_() on z, so the
     * vector scales with those values.
     */
    public Vec3 m_7939_() {
        return new Vec3(0.0D, (double) m_20192_() * 0.8F, m_20205_() * 0.9F);
    }

    /**
     * Starts from Mob.m_21552_() and sets three attributes: f_22276_ to 1.0, f_22279_ to 0.18 and
     * f_22281_ to 0.1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22279_, 0.18D).m_22268_(Attributes.f_22281_, 0.1D);
    }

    /**
     * Shared by the tempt goal and m_6898_, so editing the FRUITS tag changes both what lures a
     * cricket and what it accepts as food.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_204132_(RRTags.Items.FRUITS);

    public void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Both avoid goals use a 15.0 distance with 1.8 walk and sprint speeds; this one skips
        // players whose m_6047_() is true.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof Player player && !player.m_6047_()));
        // Any AbstractReptile subclass is avoided, with no further condition.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, AbstractReptile.class, 15.0F, 1.8F, 1.8F, (livingEntity) -> livingEntity instanceof AbstractReptile));
    }
    
    public float getStepHeight() {
		return 1.0F;
    }
    protected final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Speed is reset to 1 first so a walk speed does not carry into idle. Moving plays walk at 2,
     * raised to 3 when m_82556_() of m_20184_() exceeds 0.01: 0.02 gives 3, 0.005 stays at 2.
     */
    protected <T extends GeoAnimatable> PlayState predicate(AnimationState<T> tAnimationState) {
		double currentSpeed = this.m_20184_().m_82556_();
        double speedThreshold = 0.01;

        AnimationController<T> controller = tAnimationState.getController();
        controller.setAnimationSpeed(1.0D);
        
        if(tAnimationState.isMoving()){
            controller.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
        	controller.setAnimationSpeed(2.0D);
            if (currentSpeed > speedThreshold) {controller.setAnimationSpeed(3.0D);} 
        }
        else{
            controller.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }
    
    @Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        if (itemstack.m_150930_(LOItems.COAT_OSCILLATOR.get()) && player.m_150110_().f_35937_)  {
        	if(player.m_6144_() && this.getVariant() > 0) {
        		this.setVariant(this.getVariant() - 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                
                return InteractionResult.SUCCESS;
        	} else {
            	this.setVariant(this.getVariant() + 1);
                this.m_5496_(SoundEvents.f_11696_, 0.5F, 1.0F);
                	
            	return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        	}
        } 
        
    	// Every other item falls back to the parent handling.
    	return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a transition time of 2 ticks, driven by predicate on each animation
        // update.
        controllers.add(new AnimationController(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
       return this.geoCache;
    }

    /**
     * The parent's result is discarded and a fixed sound is returned instead; the next two methods
     * follow the same pattern.
     */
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
    
    /**
     * Replaces the parent step sound with a quiet one at volume 0.15, without calling the parent.
     */
    public void m_7355_(BlockPos pos, BlockState state) {
    	this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }
    
	public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }
	
	/**
	 * Must be defined with a default in m_8097_ before getVariant or setVariant reads or writes
	 * it.
	 */
	public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(Cricket.class, EntityDataSerializers.f_135028_);

	public ResourceLocation getTextureLocation() {
		// The value is wrapped modulo five, so with five variants 7 resolves to CHOCOLATE.
		return CricketModel.Variant.variantFromOrdinal(getVariant()).resourceLocation;
	}

	public int getVariant() {
		return this.f_19804_.m_135370_(VARIANT);
	}

	public void setVariant(int variant) {
		this.f_19804_.m_135381_(VARIANT, variant);
	}
	
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Tags that lack the key leave the default of 0 from m_8097_ in place.
		if (tag.m_128441_("Variant")) {
			setVariant(tag.m_128451_("Variant"));
		}
	}

	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Variant", getVariant());
	}
	
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance instance, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        SpawnGroupData ageableData = data;
        if (ageableData == null) {
            ageableData = new AgeableMobGroupData(0.2F);
        }
    	Random random = new Random();
		setVariant(random.nextInt(CricketModel.Variant.values().length));

     
        return super.m_6518_(serverLevelAccessor, instance, spawnType, ageableData, tag);
    }
    
    public void m_8097_() {
        super.m_8097_();
		// Registers VARIANT with a default of 0, which is BLACK, after the parent has defined its
		// own data.
		this.f_19804_.m_135372_(VARIANT, 0);

    }
    
    /**
     * True only when m_6162_() is false and m_27593_() is true.
     */
    public boolean canParent() {
        return !this.m_6162_() && this.m_27593_();
    }

    /**
     * Rejects itself and any non-cricket. The pattern variable gives typed access to the partner's
     * canParent.
     */
    public boolean m_7848_(Animal animal) {
        if (animal == this) {
            return false;
        } else if (!(animal instanceof Cricket partner)) {
            return false;
        } else {
            return this.canParent() && partner.canParent();
        }
    }
    
    @Nullable
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
    	return RREntityTypes.CRICKET_ENTITY.get().m_20615_(serverLevel);   
    }
}
