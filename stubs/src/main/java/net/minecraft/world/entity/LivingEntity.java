// Stand-in for Minecraft (LivingEntity): health from the type's attributes, hands, body/head rotation, speed.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private float speed;
    protected int f_20891_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    protected int f_20934_;
    public boolean f_20911_;
    // Stand-in: the last damage taken.
    public DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    public double m_21133_(Attribute a) { return attributes.m_22245_(a); }

    public float m_21223_() { return health; }

    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_21224_() { return health <= 0; }

    public boolean m_6084_() { return !m_213877_() && health > 0; }

    /**
     * Takes the full amount, with none of the invulnerability frames, armor, knockback, sounds or
     * death handling that Minecraft's hurt applies.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        lastDamageSource = source;
        f_20891_ = 0;
        m_21153_(health - amount);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public boolean m_6162_() { return false; }

    public float m_6113_() { return speed; }

    public void m_7910_(float s) { speed = s; }

    public int m_21216_() { return f_20891_; }

    public float m_6080_() { return f_20885_; }

    public void m_5616_(float r) { f_20885_ = r; }

    public boolean m_6040_() { return false; }

    public boolean m_6126_() { return false; }

    public boolean m_6147_() { return false; }

    /**
     * Does nothing here; Minecraft applies gravity, friction and movement.
     */
    public void m_7023_(Vec3 travel) {
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }

    /**
     * Only stores the previous rotations and counts up f_20891_; Minecraft's tick also runs aiStep
     * and movement.
     */
    public void m_8119_() {
        super.m_8119_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        f_20891_++;
    }

    protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }

    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
    }
}
