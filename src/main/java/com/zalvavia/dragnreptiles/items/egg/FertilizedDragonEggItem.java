/*
 * Fertilized egg item that throws a ThrownFertilizedDragonEgg, made from the level and the
 * thrower.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedDragonEggItem extends FertilizedEggItem {
    public FertilizedDragonEggItem(Properties properties) {
        super(properties, ThrownFertilizedDragonEgg::new);
    }
}
