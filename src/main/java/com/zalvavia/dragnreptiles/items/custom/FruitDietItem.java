/*
 * Item that adds two translated lines to the supplied tooltip list: a gray fruit diet description,
 * then the crested gecko entity name in aqua.
 */
package com.zalvavia.dragnreptiles.items.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FruitDietItem extends Item {
    public FruitDietItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // The stack, level and flag are never read, so every call adds the same two lines in this
        // order.
        tooltipComponents.add(Component.m_237115_("tooltip.dragnreptiles.fruit_diet.tooltip").m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("entity.dragnreptiles.crested_gecko").m_130940_(ChatFormatting.AQUA));
    }
}
