/*
 * Fertilized egg item that throws a ThrownFertilizedBoxEgg, made from the level and the thrower.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedBoxEggItem extends FertilizedEggItem {
    public FertilizedBoxEggItem(Properties properties) {
        super(properties, ThrownFertilizedBoxEgg::new);
    }
}
