// Stand-in for Forge FML (FMLJavaModLoadingContext): gives the mod under construction its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private IEventBus modBus;

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() {
        if (modBus == null) throw new IllegalStateException("No mod is being constructed");
        return modBus;
    }

    public void setModEventBus(IEventBus bus) { modBus = bus; }
}
