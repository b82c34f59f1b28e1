/*
 * Passes FertilizedEggItem a ThrownFertilizedSliderEgg::new factory, linking this item to the
 * red-eared slider thrown egg.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedSliderEggItem extends FertilizedEggItem {
    public FertilizedSliderEggItem(Properties properties) {
        super(properties, ThrownFertilizedSliderEgg::new);
    }
}
