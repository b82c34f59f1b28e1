// Stand-in for Forge (BlockStateProvider): generates blockstates with their block and item models, written as JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Forge's provider, run writes every model and blockstate synchronously and returns an
 * already completed future. Each state keeps only the first model its mapper returns, so weighted
 * alternatives are dropped from the variant.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
        blockModels = new BlockModelProvider(output, modid, helper);
        itemModels = new ItemModelProvider(output, modid, helper) {
            @Override protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }

    public ItemModelProvider itemModels() { return itemModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    private static ResourceLocation key(Block block) { return ForgeRegistries.BLOCKS.getKey(block); }

    public ResourceLocation blockTexture(Block block) {
        return new ResourceLocation(key(block).m_135827_(), "block/" + key(block).m_135815_());
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public ModelFile cubeAll(Block block) { return models().cubeAll(key(block).m_135815_(), blockTexture(block)); }

    public void simpleBlock(Block block, ModelFile model) { getVariantBuilder(block).variants.put("", new ConfiguredModel(model, 0, 0)); }

    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(key(block).m_135815_()).parent(model); }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String name = key(block).m_135815_(), template = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
        Map<String, ModelFile> m = new HashMap<>();
        for (String part : List.of("bottom", "top", "open"))
            m.put(part, models().withExistingParent(name + "_" + part, mcLoc(template + part)).texture("texture", texture).renderType(renderType));
        getVariantBuilder(block).forAllStatesExcept(state -> {
            boolean open = state.m_61143_(TrapDoorBlock.f_57514_), top = state.m_61143_(TrapDoorBlock.f_57515_) == Half.TOP;
            int y = ((int) state.m_61143_(TrapDoorBlock.f_54117_).m_122435_() + 180) % 360, x = 0;
            if (orientable && open && top) {
                x = 180;
                y = (y + 180) % 360;
            }
            if (!orientable && !open) y = 0;
            return ConfiguredModel.builder().modelFile(m.get(open ? "open" : top ? "top" : "bottom")).rotationX(x).rotationY(y).build();
        }, TrapDoorBlock.f_57516_, TrapDoorBlock.f_57517_);
    }

    @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
        registeredBlocks.clear();
        registerStatesAndModels();
        blockModels.generatedModels.forEach((loc, model) -> cache.writeJson(output.json("assets", "models", loc), model.toJson()));
        itemModels.generatedModels.forEach((loc, model) -> cache.writeJson(output.json("assets", "models", loc), model.toJson()));
        registeredBlocks.forEach((block, b) -> cache.writeJson(output.json("assets", "blockstates", key(block)), b.toJson()));
        return CompletableFuture.completedFuture(null);
    }

    @Override public String m_6055_() { return "Block States: " + modid; }

    public static class VariantBlockStateBuilder {
        private final Block block;
        private final Map<String, ConfiguredModel> variants = new TreeMap<>();

        VariantBlockStateBuilder(Block block) { this.block = block; }

        public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) { return forAllStatesExcept(mapper); }

        // One variant per combination of the block's properties, leaving out the ignored ones.
        public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
            List<Property<?>> props = new ArrayList<>(block.m_49965_().m_61092_());
            props.removeAll(List.of(ignored));
            props.sort(Comparator.comparing(Property::m_61708_));
            List<BlockState> states = List.of(block.m_49966_());
            for (Property<?> p : props) {
                List<BlockState> next = new ArrayList<>();
                for (BlockState s : states) for (Object v : p.m_6908_()) next.add(with(s, p, v));
                states = next;
            }
            for (BlockState s : states) {
                StringJoiner key = new StringJoiner(",");
                for (Property<?> p : props) key.add(p.m_61708_() + "=" + name(s, p));
                variants.put(key.toString(), mapper.apply(s)[0]);
            }
            return this;
        }

        private static <T extends Comparable<T>> BlockState with(BlockState s, Property<T> p, Object v) { return s.m_61124_(p, p.m_61709_().cast(v)); }

        private static <T extends Comparable<T>> String name(BlockState s, Property<T> p) { return p.m_6940_(s.m_61143_(p)); }

        JsonObject toJson() {
            JsonObject o = new JsonObject(), v = new JsonObject();
            variants.forEach((k, m) -> v.add(k, m.toJson()));
            o.add("variants", v);
            return o;
        }
    }
}
