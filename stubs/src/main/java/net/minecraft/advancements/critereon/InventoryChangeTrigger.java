// Stand-in for Minecraft (InventoryChangeTrigger): the "inventory changed" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
        public final ItemPredicate[] items;

        public TriggerInstance(ItemPredicate... items) { this.items = items; }

        public static TriggerInstance m_43197_(ItemPredicate... items) { return new TriggerInstance(items); }

        public ResourceLocation m_7294_() { return new ResourceLocation("minecraft", "inventory_changed"); }

        /**
         * Always writes "items", even when empty, unlike Minecraft, which leaves an empty array
         * out.
         */
        public JsonObject m_7683_() {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            for (ItemPredicate p : items) a.add(p.m_45048_());
            o.add("items", a);
            return o;
        }
    }
}
