// Stand-in for Forge (ExistingFileHelper): tells data providers whether a referenced asset exists (class path or generated in this run).
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();
    private final boolean enable;

    // As in the game, checking is on only when the data run asks to validate (--validate).
    public ExistingFileHelper(boolean enable) { this.enable = enable; }

    // The game's own assets belong to the host and are not on the class path, so minecraft: ids count as existing.
    public boolean exists(ResourceLocation loc, String folder) {
        String path = "assets/" + loc.m_135827_() + "/" + folder + "/" + loc.m_135815_() + ".json";
        return !enable || loc.m_135827_().equals("minecraft") || generated.contains(path)
                || Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation loc, String folder) {
        generated.add("assets/" + loc.m_135827_() + "/" + folder + "/" + loc.m_135815_() + ".json");
    }
}
