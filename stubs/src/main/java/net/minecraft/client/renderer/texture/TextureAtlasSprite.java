// Stand-in for Minecraft (TextureAtlasSprite): a sprite named by its texture, covering the whole atlas (u, v 0-16 map to 0-1).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    public final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    public float m_118367_(double u) { return (float) (u / 16); }

    public float m_118393_(double v) { return (float) (v / 16); }
}
