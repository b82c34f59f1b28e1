// Stand-in for Minecraft (Level): entities, blocks and block entities by position, day time, game rules,
// and readable records of what was sent (entity events, sounds, particles, block updates, game events).
// Use `new Level(true)` for a client level, `new ServerLevel()` for a server one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Level implements LevelAccessor {
    public record EntityEvent(Entity entity, byte id) {}
    public record Sound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {}
    public record BlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public record GameEventRecord(GameEvent event, Entity entity, Vec3 pos) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final GameRules gameRules = new GameRules();
    private long dayTime = 1000;
    // Stand-in records, readable by tests.
    public final List<Entity> entities = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<BlockUpdate> blockUpdates = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public RandomSource m_213780_() { return f_46441_; }

    public GameRules m_46469_() { return gameRules; }

    public long m_46468_() { return dayTime; }

    // Day time in ticks (0 = sunrise; 6000 noon; 13000 night; 18000 midnight).
    public void m_8615_(long time) { dayTime = time; }

    /**
     * Decided from day time alone; the game uses sky darkness, so rain and thunder also shorten
     * the day and fixed-time dimensions are never day.
     */
    public boolean m_46461_() {
        long t = dayTime % 24000;
        return t < 12542 || t >= 23460;
    }

    public boolean m_46462_() { return !m_46461_(); }

    /**
     * Records the entity on a client level too; in the game only a server level takes fresh
     * entities.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    // Stand-in: called by Entity.discard.
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public Player m_46003_(UUID id) {
        for (Entity e : entities) if (e instanceof Player p && p.m_20148_().equals(id)) return p;
        return null;
    }

    public void m_7605_(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(except, x, y, z, sound, source, volume, pitch));
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z, dx, dy, dz));
    }

    public void m_220400_(Entity entity, GameEvent event, Vec3 pos) { gameEvents.add(new GameEventRecord(event, entity, pos)); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(be.m_58899_(), be);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        // The new block is never told it was placed, whereas on a server level the game tells it
        // after the swap.
        if (!f_46443_) old.m_60753_(this, pos, state, false);
        else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) m_46747_(pos);
        if (state.m_155947_()) {
            BlockEntity be = m_7702_(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) {
                    m_151523_(be);
                    be.onLoad();
                }
            } else {
                be.m_155250_(state);
            }
        }
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                BlockState updated = ns.m_60728_(d.m_122424_(), state, this, np, pos);
                // Shape updates spread to neighbours with no depth limit here; the game stops
                // after a fixed depth.
                if (updated != ns) m_7731_(np, updated, flags & ~1);
            }
        }
        return true;
    }

    /**
     * Always leaves air and ignores the moving flag; the game leaves the fluid that was in the
     * block, so water stays water.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /**
     * Ignores the drop flag and makes no break effect or game event; the game drops the block's
     * loot when asked and leaves any fluid behind.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(new BlockUpdate(pos, oldState, newState, flags));
    }

    /**
     * Does nothing, whereas the game tells each neighbour that a block next to it changed.
     */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registry) {
        @SuppressWarnings("unchecked")
        IForgeRegistry<T> reg = (IForgeRegistry<T>) ForgeRegistries.byKey((ResourceKey) registry);
        return key -> {
            T v = reg.getValue(key.m_135782_());
            if (v == null) throw new IllegalStateException("Missing element " + key);
            return new Holder.Reference<>(key, v);
        };
    }
}
