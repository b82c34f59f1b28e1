// Stand-in for Minecraft (ItemUtils): swaps a used item for its result.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack m_41817_(ItemStack held, Player player, ItemStack result, boolean keepInCreative) {
        boolean creative = player.m_150110_().f_35937_;
        if (keepInCreative && creative) {
            if (!player.m_150109_().m_36063_(result)) player.m_150109_().m_36054_(result);
            return held;
        }
        held.m_41774_(1);
        if (held.m_41619_()) return result;
        // The result is only added to the inventory; the game drops it at the player when the
        // inventory cannot take it.
        player.m_150109_().m_36054_(result);
        return held;
    }

    public static ItemStack m_41813_(ItemStack held, Player player, ItemStack result) {
        return m_41817_(held, player, result, true);
    }
}
