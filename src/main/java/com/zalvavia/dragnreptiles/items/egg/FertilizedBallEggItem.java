/*
 * Fertilized egg item that throws a ThrownFertilizedBallEgg, made from the level and the thrower.
 */
package com.zalvavia.dragnreptiles.items.egg;

public class FertilizedBallEggItem extends FertilizedEggItem {
    public FertilizedBallEggItem(Properties properties) {
        super(properties, ThrownFertilizedBallEgg::new);
    }
}
