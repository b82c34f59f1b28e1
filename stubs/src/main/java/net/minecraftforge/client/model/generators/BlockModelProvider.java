// Stand-in for Forge (BlockModelProvider): the block models of a blockstate provider.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        super(output, modid, "block", BlockModelBuilder::new, helper);
    }

    @Override protected void registerModels() {
    }
}
