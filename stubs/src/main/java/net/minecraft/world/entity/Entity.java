// Stand-in for Minecraft (Entity): position, motion, rotation, tick count, synced data, removal and save/load.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19862_, f_19863_;
    protected UUID f_19820_ = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, noGravity, removed, shiftKeyDown;
    // Stand-in: whether the entity counts as in water (no fluid simulation here).
    public boolean inWater;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public SynchedEntityData m_20088_() { return f_19804_; }

    public UUID m_20148_() { return f_19820_; }

    public void m_20084_(UUID id) { f_19820_ = id; }

    public RandomSource m_217043_() { return f_19796_; }

    /**
     * A new factory on each call; Minecraft returns the level's shared one.
     */
    public DamageSources m_269291_() { return new DamageSources(); }

    /**
     * Records the old position and counts the tick itself, which Minecraft's level does before
     * calling tick, and none of the base tick's fire or fluid handling runs.
     */
    public void m_8119_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19797_++;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_19890_(double x, double y, double z, float yRot, float xRot) {
        m_7678_(x, y, z, yRot % 360.0F, Mth.m_14036_(xRot, -90.0F, 90.0F) % 360.0F);
    }

    public float m_146908_() { return yRot; }

    public void m_146922_(float r) { yRot = r; }

    public float m_146909_() { return xRot; }

    public void m_146926_(float r) { xRot = r; }

    public float m_6080_() { return 0.0F; }

    public void m_5616_(float r) {
    }

    public Direction m_6350_() { return Direction.m_122364_(m_146908_()); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 v) { deltaMovement = v; }

    /**
     * Adds the vector with no collision; Minecraft clips it against blocks and updates the ground
     * and collision flags.
     */
    public void m_6478_(MoverType type, Vec3 move) { m_6034_(x + move.f_82479_, y + move.f_82480_, z + move.f_82481_); }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(speed);
        double s = Math.sin(yRot * Math.PI / 180), c = Math.cos(yRot * Math.PI / 180);
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
    }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean b) { onGround = b; }

    public boolean m_20069_() { return inWater; }

    public boolean m_20072_() { return inWater; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean b) { noGravity = b; }

    public boolean m_6063_() { return true; }

    public boolean m_6109_() { return !level.f_46443_; }

    public boolean m_20160_() { return false; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean b) { shiftKeyDown = b; }

    /**
     * Returns the shift flag; Minecraft checks for the crouching pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }

    public float m_20205_() { return type.m_20678_(); }

    public float m_20206_() { return type.m_20679_(); }

    public float m_20192_() { return m_20206_() * 0.85F; }

    public double m_20208_(double scale) { return x + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }

    public double m_20187_() { return y + m_20206_() * f_19796_.m_188500_(); }

    public double m_20262_(double scale) { return z + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }

    public double m_20280_(Entity e) {
        double dx = x - e.x, dy = y - e.y, dz = z - e.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_7939_() { return new Vec3(0.0, m_20192_(), m_20205_() * 0.4F); }

    public float getStepHeight() { return 0.6F; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean m_213877_() { return removed; }

    public void m_7822_(byte id) {
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void m_146852_(GameEvent event, Entity entity) { level.m_220400_(entity, event, m_20182_()); }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public final String m_20078_() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return id == null ? null : id.toString();
    }

    public boolean m_20223_(CompoundTag tag) {
        String id = m_20078_();
        if (removed || id == null) return false;
        tag.m_128359_("id", id);
        m_20240_(tag);
        return true;
    }

    /**
     * Writes only these keys; Minecraft also saves fall distance, fire, air, name, tags,
     * passengers and more.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag(), motion = new ListTag(), rot = new ListTag();
        pos.add(DoubleTag.m_128500_(x));
        pos.add(DoubleTag.m_128500_(y));
        pos.add(DoubleTag.m_128500_(z));
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82479_));
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82480_));
        motion.add(DoubleTag.m_128500_(deltaMovement.f_82481_));
        rot.add(FloatTag.m_128566_(yRot));
        rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Pos", pos);
        tag.m_128365_("Motion", motion);
        tag.m_128365_("Rotation", rot);
        tag.m_128379_("OnGround", onGround);
        if (noGravity) tag.m_128379_("NoGravity", true);
        tag.m_128362_("UUID", f_19820_);
        m_7380_(tag);
        return tag;
    }

    /**
     * Minecraft zeroes any motion component larger than 10 and throws on a non-finite position or
     * rotation; this stub does neither.
     */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 5);
        m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        deltaMovement = new Vec3(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        yRot = rot.m_128775_(0);
        xRot = rot.m_128775_(1);
        onGround = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        m_7378_(tag);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + f_19820_ + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
