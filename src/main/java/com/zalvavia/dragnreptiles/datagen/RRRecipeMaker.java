/*
 * Generates crafting recipes at data-generation time: two shapeless diet recipes, then six recipes
 * for every DyeColor value. Each builder chain adds its inputs and attaches a named unlock
 * criterion built from an item predicate on a tag. It then finishes by handing the recipe to
 * pFinishedRecipeConsumer under an id in the dragnreptiles namespace. For each colour and lid
 * kind, a shaped recipe makes the lid from dye and f_13168_ tag items, and a shapeless one
 * recolours any lid of that kind with the dye.
 */
package com.zalvavia.dragnreptiles.datagen;

import com.zalvavia.dragnreptiles.blocks.RRBlocks;
import com.zalvavia.dragnreptiles.items.RRItems;
import com.zalvavia.dragnreptiles.util.RRTags;

import java.util.function.Consumer;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class RRRecipeMaker extends RecipeProvider implements IConditionBuilder {

    public RRRecipeMaker(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * Recipes reach the pack only through pFinishedRecipeConsumer; a chain that never makes its
     * final call with the consumer writes nothing.
     */
    public void m_245200_(Consumer<FinishedRecipe> pFinishedRecipeConsumer) {
        // Two VEGETABLES tag entries plus one INSECTS entry make three ingredients, so two
        // vegetable items and one insect item anywhere in the grid give one SALAD_DIET. The id
        // path is the item's toString text, and ResourceLocation throws if that text is not a
        // valid path.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, RRItems.SALAD_DIET.get())
                .m_206419_(RRTags.Items.VEGETABLES).m_206419_(RRTags.Items.VEGETABLES)
                .m_206419_(RRTags.Items.INSECTS)
                .m_126132_("has_vegetables", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(RRTags.Items.VEGETABLES).m_45077_()))
                .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", RRItems.SALAD_DIET.get().toString()));

        // Same layout as the salad recipe, with FRUITS in place of VEGETABLES; the id path comes
        // from FRUIT_DIET, which keeps it apart from the salad id.
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, RRItems.FRUIT_DIET.get())
                .m_206419_(RRTags.Items.FRUITS).m_206419_(RRTags.Items.FRUITS)
                .m_206419_(RRTags.Items.INSECTS)
                .m_126132_("has_fruit", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(RRTags.Items.FRUITS).m_45077_()))
                .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", RRItems.FRUIT_DIET.get().toString()));

        // There are six recipes per colour, 96 over the 16 dye colours. Ids are the colour's
        // m_41065_ text plus a suffix, so red gives red_mesh_lid and red_mesh_lid_from_other. The
        // suffixes keep every id distinct, since RecipeProvider rejects a repeated id.
        // MESH_LID_ITEMS, GLASS_LID_ITEMS and SOLID_LID_ITEMS need an entry for each colour, or
        // the lookup fails.
        for(DyeColor color : DyeColor.values()) {
            // Two pattern rows put the dye alone in the top middle and B, C, B beneath, so one lid
            // costs one dye, two f_13168_ tag items and one Items.f_42398_.
            ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, RRBlocks.MESH_LID_ITEMS.get(color).get())
                    .m_126127_('A', DyeItem.m_41082_(color)).m_206416_('B', ItemTags.f_13168_)
                    .m_126127_('C', Items.f_42398_).m_126130_(" A ").m_126130_("BCB")
                    .m_126132_("has_planks", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(ItemTags.f_13168_).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_mesh_lid"));

            // One dye plus any item in the MESH_LIDS tag gives the lid of this colour.
            ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, RRBlocks.MESH_LID_ITEMS.get(color).get()).m_126209_(DyeItem.m_41082_(color))
                    .m_206419_(RRTags.Items.MESH_LIDS)
                    .m_126132_("has_mesh_lid", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(RRTags.Items.MESH_LIDS).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_mesh_lid_from_other"));

            // Same shape as the mesh lid, with Items.f_41904_ in the centre slot.
            ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, RRBlocks.GLASS_LID_ITEMS.get(color).get())
                    .m_126127_('A', DyeItem.m_41082_(color)).m_206416_('B', ItemTags.f_13168_)
                    .m_126127_('C', Items.f_41904_).m_126130_(" A ").m_126130_("BCB")
                    .m_126132_("has_planks", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(ItemTags.f_13168_).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_glass_lid"));

            ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, RRBlocks.GLASS_LID_ITEMS.get(color).get()).m_126209_(DyeItem.m_41082_(color))
                    .m_206419_(RRTags.Items.GLASS_LIDS)
                    .m_126132_("has_glass_lid", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(RRTags.Items.GLASS_LIDS).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_glass_lid_from_other"));

            // With no C key the bottom row is three f_13168_ items, so a solid lid takes one dye
            // and three tag items.
            ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, RRBlocks.SOLID_LID_ITEMS.get(color).get())
                    .m_126127_('A', DyeItem.m_41082_(color)).m_206416_('B', ItemTags.f_13168_)
                    .m_126130_(" A ").m_126130_("BBB")
                    .m_126132_("has_planks", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(ItemTags.f_13168_).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_solid_lid"));

            ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, RRBlocks.SOLID_LID_ITEMS.get(color).get()).m_126209_(DyeItem.m_41082_(color))
                    .m_206419_(RRTags.Items.SOLID_LIDS)
                    .m_126132_("has_solid_lid", m_126011_(ItemPredicate.Builder.m_45068_().m_204145_(RRTags.Items.SOLID_LIDS).m_45077_()))
                    .m_126140_(pFinishedRecipeConsumer, new ResourceLocation("dragnreptiles", color.m_41065_() + "_solid_lid_from_other"));
        }
    }
}
