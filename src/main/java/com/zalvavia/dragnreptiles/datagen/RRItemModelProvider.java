/*
 * Writes item model files for this mod during data generation. Listed items get an item/generated
 * model textured from their own item texture. Lid items inherit the closed trapdoor model written
 * by RRBlockstateProvider, and the wild plants reuse their block texture as a flat sprite.
 */
package com.zalvavia.dragnreptiles.datagen;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.items.RRItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class RRItemModelProvider extends ItemModelProvider {
    public RRItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Uses the same mod id as RRBlockstateProvider, so both providers resolve names and write
        // output under the dragnreptiles namespace.
        super(output, "dragnreptiles", existingFileHelper);
    }

    @Override
    public void registerModels() {
        // Each call needs a texture at dragnreptiles:item/<id> in resources. Forge checks textures
        // against the existing-file helper, so a missing one makes generation fail.
        simpleItem(RRItems.REPTILES_LOGO);
        simpleItem(RRItems.CRESTED_GECKO_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_CRESTED_GECKO_EGG);
        simpleItem(RRItems.LEOPARD_GECKO_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_LEOPARD_GECKO_EGG);
        simpleItem(RRItems.CHAMELEON_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_CHAMELEON_EGG);
        simpleItem(RRItems.RED_EARED_SLIDER_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_RED_EARED_SLIDER_EGG);
        simpleItem(RRItems.BOX_TURTLE_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_BOX_TURTLE_EGG);
        simpleItem(RRItems.BEARDED_DRAGON_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_BEARDED_DRAGON_EGG);
        simpleItem(RRItems.PAINTED_TURTLE_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_PAINTED_TURTLE_EGG);
        simpleItem(RRItems.BALL_PYTHON_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_BALL_PYTHON_EGG);
        simpleItem(RRItems.SNAPPING_TURTLE_SPAWN_EGG);
        simpleItem(RRItems.FERTILIZED_SNAPPING_TURTLE_EGG);
        simpleItem(RRItems.CRICKET_SPAWN_EGG);
        simpleItem(RRItems.CRICKET);
        simpleItem(RRItems.DUBIA_ROACH_SPAWN_EGG);
        simpleItem(RRItems.DUBIA_ROACH);
        simpleItem(RRItems.MEALWORM_SPAWN_EGG);
        simpleItem(RRItems.MEALWORM);
        simpleItem(RRItems.HORNWORM_SPAWN_EGG);
        simpleItem(RRItems.HORNWORM);
        simpleItem(RRItems.FRUIT_DIET);
        simpleItem(RRItems.SALAD_DIET);

        // Lid items reuse the closed (bottom) trapdoor block model
        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.MESH_LIDS.get(color);
            String name = blockRegistryObject.getId().m_135815_();

            // For a lid whose id is foo, the parent resolves to dragnreptiles:block/foo_bottom,
            // which is the closed model name the trapdoor helper produces for that lid.
            withExistingParent(name, new ResourceLocation("dragnreptiles", "block/" + name + "_bottom"));
        }

        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.SOLID_LIDS.get(color);
            String name = blockRegistryObject.getId().m_135815_();

            withExistingParent(name, new ResourceLocation("dragnreptiles", "block/" + name + "_bottom"));
        }

        for (DyeColor color : DyeColor.values()) {
            RegistryObject<TrapDoorBlock> blockRegistryObject = RRBlocks.GLASS_LIDS.get(color);
            String name = blockRegistryObject.getId().m_135815_();

            withExistingParent(name, new ResourceLocation("dragnreptiles", "block/" + name + "_bottom"));
        }
        // These plants get a flat item drawn from their block texture. The blockstate provider
        // writes no item model for them, so nothing clashes.
        simpleSpriteBlock(RRBlocks.ALOE_VERA);
        simpleSpriteBlock(RRBlocks.JADE);
        simpleSpriteBlock(RRBlocks.ECHEVERIA);
        simpleSpriteBlock(RRBlocks.SNAKE_PLANT);
        simpleSpriteBlock(RRBlocks.STRING_OF_PEARLS);
    }

    /**
     * The model name and the texture path both come from the id's m_135815_ value, so each item's
     * layer0 comes from dragnreptiles:item/<that same value>.
     */
    public ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0",
                        new ResourceLocation("dragnreptiles", "item/" + item.getId().m_135815_()));
    }

    /**
     * Works like simpleItem, except layer0 is read from the block texture folder. The result is a
     * flat sprite rather than a 3D block item.
     */
    private ItemModelBuilder simpleSpriteBlock(RegistryObject<Block> block) {
        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0", new ResourceLocation("dragnreptiles", "block/" + block.getId().m_135815_()));
    }
}
