/*
 * Generates blockstate, block model and item model files during data generation.
 * registerStatesAndModels covers the colored lid trapdoors, five wild plants and each decor
 * registry, and hands every entry to a helper chosen by the registry it came from. Most helpers
 * strip a suffix from the entry's name to find a texture, build a cutout model on top of an
 * existing parent model, and map block states to that model. All helpers except substrate also
 * write an item model that reuses the block model.
 */
package com.zalvavia.dragnreptiles.datagen;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.blocks.RRDecorBlocks;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RRBlockstateProvider extends BlockStateProvider {

    public RRBlockstateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // Passing "dragnreptiles" here sets the namespace that modLoc resolves against, and the
        // namespace the generated files are written under.
        super(output, "dragnreptiles", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

        // Each DyeColor value is looked up in turn, so this loop needs MESH_LIDS to hold a block
        // for every color before .get() is called.
        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.MESH_LIDS.get(color);
            TrapDoorBlock block = blockRegistryObject.get();

            // With orientable set to true, Forge's trapdoor helper writes separate bottom, top and
            // open models, named with _bottom, _top and _open suffixes, and all three use texture
            // block/<name>. RRItemModelProvider relies on the _bottom model.
            trapdoorBlockWithRenderType(block, blockTexture(block), true, "cutout");
        }

        // Solid lids and glass lids below go through the same per-color trapdoor generation as
        // mesh lids, also with cutout rendering.
        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.SOLID_LIDS.get(color);
            TrapDoorBlock block = blockRegistryObject.get();

            trapdoorBlockWithRenderType(block, blockTexture(block), true, "cutout");
        }

        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.GLASS_LIDS.get(color);
            TrapDoorBlock block = blockRegistryObject.get();

            trapdoorBlockWithRenderType(block, blockTexture(block), true, "cutout");
        }

        // Each wild plant gets a cross model named after its id, textured from
        // dragnreptiles:block/<plant>, with a single-variant blockstate. No item model is written
        // here, because RRItemModelProvider gives these plants flat sprite items.
        simpleBlock(RRBlocks.ALOE_VERA.get(), models().cross(RRBlocks.ALOE_VERA.getId().m_135815_(), wildPlantTexture("aloe_vera")).renderType("cutout"));
        simpleBlock(RRBlocks.ECHEVERIA.get(), models().cross(RRBlocks.ECHEVERIA.getId().m_135815_(), wildPlantTexture("echeveria")).renderType("cutout"));
        simpleBlock(RRBlocks.JADE.get(), models().cross(RRBlocks.JADE.getId().m_135815_(), wildPlantTexture("jade")).renderType("cutout"));
        simpleBlock(RRBlocks.SNAKE_PLANT.get(), models().cross(RRBlocks.SNAKE_PLANT.getId().m_135815_(), wildPlantTexture("snake_plant")).renderType("cutout"));
        simpleBlock(RRBlocks.STRING_OF_PEARLS.get(), models().cross(RRBlocks.STRING_OF_PEARLS.getId().m_135815_(), wildPlantTexture("string_of_pearls")).renderType("cutout"));

        // The registry an entry belongs to decides everything about its output: texture namespace,
        // parent model, extra texture keys, and whether it is rotated or gets an item model.
        // Moving a block to another registry changes all of these.
        for (RegistryObject<Block> entry : RRDecorBlocks.DECOR.getEntries()) {
            decorBlock(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.BACKGROUND.getEntries()) {
            background(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.VANILLA_DECOR.getEntries()) {
            vanillaDecorBlock(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.VANILLA_DECOR_MODLOC_TXT.getEntries()) {
            vanillaDecorBlockModLoc(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.SUBSTRATES.getEntries()) {
            substrate(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.BLOCK_DECOR.getEntries()) {
            blockDecor(entry.get(), entry.getId().m_135815_());
        }
        for (RegistryObject<Block> entry : RRDecorBlocks.PLANT.getEntries()) {
            plant(entry.get(), entry.getId().m_135815_());
        }
    }

    /**
     * Returns dragnreptiles:block/<textureName>, the same location modLoc("block/" + textureName)
     * would give.
     */
    public ResourceLocation wildPlantTexture(String textureName) {
        return new ResourceLocation("dragnreptiles", "block/" + textureName);
    }

    /**
     * Both texture and parent come from this mod. For example, foo_decor uses
     * dragnreptiles:block/foo as its texture and dragnreptiles:block/parent/foo as its parent.
     * replaceAll removes every "_decor" in the name, not only a trailing one.
     */
    private void decorBlock(Block block, String blockName) {
        String textureName = blockName.replaceAll("_decor", "");
        ResourceLocation texturePath = modLoc("block/" + textureName);
        ResourceLocation parentModelPath = modLoc("block/parent/" + textureName);

        // withExistingParent checks the parent against ExistingFileHelper, so the parent model
        // must already be present in resources or generation fails.
        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .renderType("cutout");

        // Every state maps to the same model. The Y rotation comes from the state's f_61374_ value
        // through m_122435_ and is cut down to an int by the cast.
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int yRot = (int) facing.m_122435_();

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });

        // The item uses the unrotated block model itself.
        simpleBlockItem(block, model);
    }

    /**
     * The texture is vanilla, read through mcLoc after dropping "_background", while every
     * background shares this mod's tank_background parent. For example, stone_background would be
     * textured from minecraft:block/stone.
     */
    private void background(Block block, String blockName) {
        String textureName = blockName.replaceAll("_background", "");
        ResourceLocation texturePath = mcLoc("block/" + textureName);
        ResourceLocation parentModelPath = modLoc("block/parent/tank_background");

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int yRot = (int) facing.m_122435_();

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });

        simpleBlockItem(block, model);
    }

    /**
     * Texture and parent are both vanilla, so foo_decor becomes a copy of minecraft:block/foo. Its
     * particle and texture slots are set again, and it is rotated per facing.
     */
    private void vanillaDecorBlock(Block block, String blockName) {
        String textureName = blockName.replaceAll("_decor", "");
        ResourceLocation texturePath = mcLoc("block/" + textureName);
        ResourceLocation parentModelPath = mcLoc("block/" + textureName);

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int yRot = (int) facing.m_122435_();

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });

        simpleBlockItem(block, model);
    }

    /**
     * Parent model is vanilla but the texture comes from this mod. The cross and vine keys are set
     * as well, so a vanilla parent that reads either key shows the mod texture instead of its own.
     */
    private void vanillaDecorBlockModLoc(Block block, String blockName) {
        String textureName = blockName.replaceAll("_decor", "");
        ResourceLocation texturePath = modLoc("block/" + textureName);
        ResourceLocation parentModelPath = mcLoc("block/" + textureName);

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .texture("cross", texturePath)
                .texture("vine", texturePath)
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int yRot = (int) facing.m_122435_();

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });

        simpleBlockItem(block, model);
    }

    /**
     * Every plant uses the vanilla cross parent, which draws from the cross key. The texture name
     * is still derived by stripping "_decor".
     */
    private void plant(Block block, String blockName) {
        String textureName = blockName.replaceAll("_decor", "");
        ResourceLocation texturePath = modLoc("block/" + textureName);
        ResourceLocation parentModelPath = mcLoc("block/cross");

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .texture("cross", texturePath)
                .renderType("cutout");

        // The facing-based rotation is applied to a cross model here as well, so blocks in the
        // PLANT registry need the same facing value as the decor blocks.
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
            int yRot = (int) facing.m_122435_();

            return ConfiguredModel.builder()
                    .modelFile(model)
                    .rotationY(yRot)
                    .build();
        });

        simpleBlockItem(block, model);
    }

    /**
     * The parent is this mod's block/<textureName> model. Unlike the other decor helpers, every
     * state maps to one unrotated variant, so no facing value is read from the state.
     */
    private void blockDecor(Block block, String blockName) {
        String textureName = blockName.replaceAll("_decor", "");
        ResourceLocation texturePath = modLoc("block/" + textureName);
        ResourceLocation parentModelPath = modLoc("block/" + textureName);

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
                    return ConfiguredModel.builder()
                            .modelFile(model)
                            .build();
                });

        simpleBlockItem(block, model);
    }

    /**
     * The full registry name, with no suffix stripped, is used as a vanilla texture path under the
     * shared substrate parent. simpleBlock writes only the blockstate and block model, so
     * substrates get no item model from this provider.
     */
    private void substrate(Block block, String blockName) {
        ResourceLocation texturePath = mcLoc("block/" + blockName);
        ResourceLocation parentModelPath = modLoc("block/parent/substrate");

        BlockModelBuilder model = models().withExistingParent(blockName, parentModelPath)
                .texture("particle", texturePath)
                .texture("texture", texturePath)
                .renderType("cutout");

        simpleBlock(block, model);
    }

    /**
     * UncheckedModelFile skips the existence check, so the item points at
     * dragnreptiles:block/<name> even if that model is never generated.
     */
    private void blockItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockItem(blockRegistryObject.get(),
                new ModelFile.UncheckedModelFile("dragnreptiles:block/" + ForgeRegistries.BLOCKS.getKey(blockRegistryObject.get()).m_135815_()));
    }

    /**
     * Writes a cube_all model textured from the block's own texture, together with a matching
     * single-variant blockstate and item model.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
