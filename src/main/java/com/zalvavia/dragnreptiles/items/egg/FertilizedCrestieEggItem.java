/*
 * Fertilized egg item that throws a ThrownFertilizedCrestieEgg, made from the level and the
 * thrower.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedCrestieEggItem extends FertilizedEggItem {
    public FertilizedCrestieEggItem(Properties properties) {
        super(properties, ThrownFertilizedCrestieEgg::new);
    }
}
