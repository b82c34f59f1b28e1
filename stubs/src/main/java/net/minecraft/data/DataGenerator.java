// Stand-in for Minecraft (DataGenerator): holds the providers of a data run and runs them in the order added.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path out) { output = new PackOutput(out); }

    public PackOutput m_245125_() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    // Stand-in helper: runs every provider; returns the files each one wrote, by provider name.
    public Map<String, List<Path>> run() {
        Map<String, List<Path>> out = new LinkedHashMap<>();
        for (DataProvider p : providers) {
            CachedOutput cache = new CachedOutput();
            p.m_213708_(cache).join();
            out.put(p.m_6055_(), cache.getWritten());
        }
        return out;
    }
}
