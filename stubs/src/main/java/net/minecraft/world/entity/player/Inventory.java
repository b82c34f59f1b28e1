// Stand-in for Minecraft (Inventory): the stacks a player carries (a plain list).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        items.add(stack);
        return true;
    }

    public boolean m_36063_(ItemStack stack) {
        for (ItemStack s : items) if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) return true;
        return false;
    }
}
