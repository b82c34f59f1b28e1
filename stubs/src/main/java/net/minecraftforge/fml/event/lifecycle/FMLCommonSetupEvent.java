// Stand-in for Forge FML (FMLCommonSetupEvent): fired on the mod bus by the loader during common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
