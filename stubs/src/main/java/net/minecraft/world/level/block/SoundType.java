// Stand-in for Minecraft (SoundType): a block's sound group, by name.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56740_ = new SoundType("grass");
}
