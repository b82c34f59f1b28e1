/*
 * Passes FertilizedEggItem a ThrownFertilizedSnappingEgg::new factory, linking this item to the
 * snapping-turtle thrown egg.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedSnappingEggItem extends FertilizedEggItem {
    public FertilizedSnappingEggItem(Properties properties) {
        super(properties, ThrownFertilizedSnappingEgg::new);
    }
}
