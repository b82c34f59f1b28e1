// Stand-in for Minecraft (DyeItem): the dye item of each colour.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> BY_COLOR = new EnumMap<>(DyeColor.class);
    private final DyeColor color;

    public DyeItem(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
        BY_COLOR.put(color, this);
    }

    public DyeColor m_41089_() { return color; }

    public static DyeItem m_41082_(DyeColor color) {
        // Loads Items first so its dyes exist; the game's lookup only reads the map.
        Items.f_41852_.getClass();
        return BY_COLOR.get(color);
    }
}
