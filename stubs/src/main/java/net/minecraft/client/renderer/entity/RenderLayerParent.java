// Stand-in for Minecraft (RenderLayerParent): a renderer that render layers belong to.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M> {
    M m_7200_();
}
