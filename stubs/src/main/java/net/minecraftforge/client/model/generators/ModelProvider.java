// Stand-in for Forge (ModelProvider): builds models of one folder (block or item) and writes them; an existing parent must exist.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid, folder;
    protected final ExistingFileHelper existingFileHelper;
    private final Function<ResourceLocation, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = helper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
        existingFileHelper.trackGenerated(loc, "models");
        return generatedModels.computeIfAbsent(loc, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        if (!existingFileHelper.exists(parent, "models")) throw new IllegalStateException("Model at " + parent + " does not exist");
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public T cross(String name, ResourceLocation cross) {
        return withExistingParent(name, mcLoc("block/cross")).texture("cross", cross);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, mcLoc("block/cube_all")).texture("all", texture);
    }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        // This stub writes each model at once and returns a future that is already done, where
        // Forge returns the pending saves.
        generatedModels.forEach((loc, model) -> cache.writeJson(output.json("assets", "models", loc), model.toJson()));
        return CompletableFuture.completedFuture(null);
    }

    @Override public String m_6055_() { return "Models: " + modid + " " + folder; }
}
