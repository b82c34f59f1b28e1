// Stand-in for Forge (GatherDataEvent): fired on each mod bus in a data run so mods add their data providers.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final boolean client, server;

    public GatherDataEvent(DataGenerator generator, ExistingFileHelper helper, boolean client, boolean server) {
        this.generator = generator;
        this.existingFileHelper = helper;
        this.client = client;
        this.server = server;
    }

    public DataGenerator getGenerator() { return generator; }

    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }

    public boolean includeClient() { return client; }

    public boolean includeServer() { return server; }

    /**
     * Gives an empty lookup that is already complete, where Forge's holds the game's built-in
     * registries.
     */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return CompletableFuture.completedFuture(new HolderLookup.Provider() {}); }
}
