// Stand-in for Minecraft (RenderType): a named render type, with the texture it binds if any.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    public static RenderType m_110463_() { return CUTOUT; }

    public static RenderType m_110466_() { return TRANSLUCENT; }

    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
}
