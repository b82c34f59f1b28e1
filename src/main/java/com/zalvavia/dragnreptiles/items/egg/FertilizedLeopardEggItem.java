/*
 * Passes FertilizedEggItem a ThrownFertilizedLeopardEgg::new factory, tying this item to that
 * thrown-egg type.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedLeopardEggItem extends FertilizedEggItem {
    public FertilizedLeopardEggItem(Properties properties) {
        super(properties, ThrownFertilizedLeopardEgg::new);
    }
}
