// Stand-in for Forge FML (FMLClientSetupEvent): fired on the mod bus by the loader during client setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
