// Stand-in for Minecraft (SoundEvents): the vanilla sounds the mod names, registered with their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11696_ = reg("block.beehive.exit");
    public static final SoundEvent f_11731_ = reg("entity.bat.ambient");
    public static final SoundEvent f_11732_ = reg("entity.bat.death");
    public static final SoundEvent f_11733_ = reg("entity.bat.hurt");
    public static final SoundEvent f_11752_ = reg("entity.chicken.egg");
    public static final SoundEvent f_11754_ = reg("entity.chicken.step");
    public static final SoundEvent f_11877_ = reg("entity.egg.throw");
    public static final SoundEvent f_12229_ = reg("entity.phantom.death");
    public static final SoundEvent f_12231_ = reg("entity.phantom.hurt");
    public static final SoundEvent f_12432_ = reg("entity.spider.ambient");
    public static final SoundEvent f_12433_ = reg("entity.spider.death");
    public static final SoundEvent f_12434_ = reg("entity.spider.hurt");
    public static final SoundEvent f_12435_ = reg("entity.spider.step");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent s = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, s);
        return s;
    }
}
