/*
 * Registers one client-side Jade tooltip component for every AbstractReptile entity, which adds
 * the gender line built by ReptileGenderTooltip.
 */
package com.zalvavia.dragnreptiles.compat.jade;

import com.zalvavia.dragnreptiles.entities.AbstractReptile;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(new ReptileGenderTooltip(), AbstractReptile.class);
    }

}
