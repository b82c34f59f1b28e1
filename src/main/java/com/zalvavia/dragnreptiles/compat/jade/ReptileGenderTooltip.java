/*
 * Adds at most one gender line to the Jade tooltip shown for a reptile entity, using translation
 * keys rather than literal text. It gives Jade a fixed identifier for this component.
 */
package com.zalvavia.dragnreptiles.compat.jade;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public class ReptileGenderTooltip implements IEntityComponentProvider
{
    @Override
    public void appendTooltip(ITooltip iTooltip, EntityAccessor entityAccessor, IPluginConfig iPluginConfig) {

        // The cast holds because JadePlugin binds this provider only to AbstractReptile entities.
        AbstractReptile animal = (AbstractReptile) entityAccessor.getEntity();

        // If neither isFemale nor isMale is true, the tooltip gets no line.
        if (animal.isFemale()) {
            iTooltip.add(Component.m_237115_("tooltip.dragnlivestock.jade.female.tooltip"));

        } else if (animal.isMale()) {
            iTooltip.add(Component.m_237115_("tooltip.dragnlivestock.jade.male.tooltip"));
        }
    }

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("dragnlivestock", "o_tooltips");
    }
}
