/*
 * Fertilized egg item that throws a ThrownFertilizedChameleonEgg, made from the level and the
 * thrower.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedChameleonEggItem extends FertilizedEggItem {
    public FertilizedChameleonEggItem(Properties properties) {
        super(properties, ThrownFertilizedChameleonEgg::new);
    }
}
