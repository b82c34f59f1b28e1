// Stand-in for Minecraft (RecipeProvider): writes the recipes (and their unlock advancements) a mod builds; a duplicate id fails the run.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... predicates) {
        return InventoryChangeTrigger.TriggerInstance.m_43197_(predicates);
    }

    @Override public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Set<Object> ids = new HashSet<>();
        m_245200_(r -> {
            if (!ids.add(r.m_6445_())) throw new IllegalStateException("Duplicate recipe " + r.m_6445_());
            cache.writeJson(output.json("data", "recipes", r.m_6445_()), r.m_125966_());
            cache.writeJson(output.json("data", "advancements", r.m_6448_()), r.m_5860_());
        });
        // Files are written synchronously and the returned future is already complete, whereas
        // Minecraft returns a future joining the pending saves.
        return CompletableFuture.completedFuture(null);
    }

    @Override public String m_6055_() { return "Recipes"; }
}
