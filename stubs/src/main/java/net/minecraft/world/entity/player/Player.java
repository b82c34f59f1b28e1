// Stand-in for Minecraft (Player): hands, abilities, creative flag, crouching, shoulder tags,
// and readable records of the messages shown and the stats awarded. Entity interaction per the game's interactOn.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private CompoundTag shoulderLeft = new CompoundTag(), shoulderRight = new CompoundTag();
    private boolean creative;
    // Stand-in records: messages shown (with the action-bar flag in `actionBar`), stats awarded (ResourceLocation or Stat).
    public final List<Component> messages = new ArrayList<>();
    public final List<Boolean> actionBar = new ArrayList<>();
    public final List<Object> stats = new ArrayList<>();

    public Player(Level level) { super(EntityType.f_20532_, level); }

    public static AttributeSupplier.Builder m_36340_() {
        // Unlike Minecraft, attack speed and luck are not added to the player's attributes here.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public Abilities m_150110_() { return abilities; }

    public Inventory m_150109_() { return inventory; }

    public boolean m_7500_() { return creative; }

    // Stand-in: switches creative mode (sets instabuild with it, as the game mode does).
    public void setCreative(boolean c) {
        creative = c;
        abilities.f_35937_ = c;
    }

    /**
     * Always false here, where Minecraft asks the game mode, so a player here is never a
     * spectator.
     */
    public boolean m_5833_() { return false; }

    public CompoundTag m_36331_() { return shoulderLeft; }

    public CompoundTag m_36332_() { return shoulderRight; }

    public void m_36362_(CompoundTag tag) { shoulderLeft = tag; }

    public void m_36364_(CompoundTag tag) { shoulderRight = tag; }

    public boolean m_36360_(CompoundTag tag) {
        // Unlike Minecraft, only water is checked here; riding or being off the ground does not
        // stop a shoulder landing.
        if (m_20069_()) return false;
        if (shoulderLeft.m_128456_()) {
            m_36362_(tag);
            return true;
        }
        if (shoulderRight.m_128456_()) {
            m_36364_(tag);
            return true;
        }
        return false;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        this.actionBar.add(actionBar);
    }

    public void m_36220_(ResourceLocation stat) { stats.add(stat); }

    public void m_36246_(Stat<?> stat) { stats.add(stat); }

    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        InteractionResult cancel = ForgeHooks.onInteractEntity(this, entity, hand);
        if (cancel != null) return cancel;
        ItemStack stack = m_21120_(hand);
        ItemStack copy = stack.m_41777_();
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) {
            if (abilities.f_35937_ && stack == m_21120_(hand) && stack.m_41613_() < copy.m_41613_()) stack.m_41764_(copy.m_41613_());
            return result;
        }
        // Unlike Minecraft, a result that takes no action ends here with PASS, without then
        // letting the held item act on a living entity.
        return InteractionResult.PASS;
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (!shoulderLeft.m_128456_()) tag.m_128365_("ShoulderEntityLeft", shoulderLeft);
        if (!shoulderRight.m_128456_()) tag.m_128365_("ShoulderEntityRight", shoulderRight);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("ShoulderEntityLeft", 10)) shoulderLeft = tag.m_128469_("ShoulderEntityLeft");
        if (tag.m_128425_("ShoulderEntityRight", 10)) shoulderRight = tag.m_128469_("ShoulderEntityRight");
    }
}
