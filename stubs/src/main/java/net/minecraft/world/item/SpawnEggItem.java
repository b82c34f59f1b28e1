// Stand-in for Minecraft (SpawnEggItem): an item naming the entity type it spawns.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * Only stores the type and colours; the game's spawn egg also spawns its mob when used.
 */
public class SpawnEggItem extends Item {
    private final EntityType<?> type;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    protected EntityType<?> getDefaultType() { return type; }

    public int m_43211_(int layer) { return layer == 0 ? backgroundColor : highlightColor; }
}
