// Stand-in for Minecraft (PackOutput): the data run's output folder and the file paths under it.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    // Stand-in helper: <root>/<assets|data>/<namespace>/<kind>/<path>.json
    public Path json(String target, String kind, ResourceLocation id) {
        return root.resolve(target).resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
    }
}
