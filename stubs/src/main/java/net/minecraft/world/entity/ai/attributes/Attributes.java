// Stand-in for Minecraft (Attributes): the attributes the mod names, registered with their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = reg("max_health", 20.0);
    public static final Attribute f_22277_ = reg("follow_range", 32.0);
    public static final Attribute f_22279_ = reg("movement_speed", 0.7);
    public static final Attribute f_22281_ = reg("attack_damage", 2.0);
    public static final Attribute f_22284_ = reg("armor", 0.0);
    public static final Attribute f_22285_ = reg("armor_toughness", 0.0);

    /**
     * Unlike Minecraft's ranged attributes, these have no minimum or maximum, so nothing clamps
     * their values.
     */
    private static Attribute reg(String name, double defaultValue) {
        Attribute a = new Attribute("attribute.name.generic." + name, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", "generic." + name), a);
        return a;
    }
}
