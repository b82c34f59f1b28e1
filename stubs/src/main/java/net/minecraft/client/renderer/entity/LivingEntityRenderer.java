// Stand-in for Minecraft (LivingEntityRenderer): keeps its model and layers; rendering runs each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    public M m_7200_() { return model; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        // Only the layers run, with limb swing and its amount fixed at 0, whereas the real
        // renderer also poses and draws the model.
        for (RenderLayer<T, M> layer : layers)
            layer.m_6494_(poseStack, buffers, light, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, entity.m_6080_() - entity.f_20883_, entity.m_146909_());
    }
}
