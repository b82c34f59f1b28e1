/*
 * Passes FertilizedEggItem a ThrownFertilizedPaintedEgg::new factory, linking this item to the
 * painted-turtle thrown egg.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedPaintedEggItem extends FertilizedEggItem {
    public FertilizedPaintedEggItem(Properties properties) {
        super(properties, ThrownFertilizedPaintedEgg::new);
    }
}
