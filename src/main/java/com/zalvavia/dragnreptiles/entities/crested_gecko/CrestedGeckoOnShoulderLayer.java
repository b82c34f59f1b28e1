/*
 * Draws crested geckos that a player carries on the shoulders. Each shoulder's saved entity tag is
 * turned into a reusable client-side gecko and passed to a CrestedGeckoRender owned by the layer.
 * The left side is rendered first, then the right. Each side keeps its own dummy entity, created
 * on first use and loaded from the tag every frame after. Empty tags and tags whose id names
 * another entity type are skipped. Every drawn gecko is marked as riding a shoulder, so the model
 * skips its head-look rotation.
 */
package com.zalvavia.dragnreptiles.entities.crested_gecko;

import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CrestedGeckoOnShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
    private final CrestedGeckoRender geckoRenderer;

    private CrestedGecko leftDummy;
    private CrestedGecko rightDummy;

    public CrestedGeckoOnShoulderLayer(RenderLayerParent<T, PlayerModel<T>> parent, EntityRendererProvider.Context ctx) {
        super(parent);
        this.geckoRenderer = new CrestedGeckoRender(ctx);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        renderOneShoulder(poseStack, buffer, packedLight, player, partialTicks, true);
        renderOneShoulder(poseStack, buffer, packedLight, player, partialTicks, false);
    }

    private void renderOneShoulder(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player, float partialTicks, boolean left) {
        CompoundTag tag = left ? player.m_36331_() : player.m_36332_();
        if (tag.m_128456_()) return;

        // Built once per side in the player's level at that moment and then reused, so no entity
        // is allocated per frame.
        CrestedGecko dummy = left ? leftDummy : rightDummy;
        if (dummy == null) {
            dummy = new CrestedGecko(RREntityTypes.CRESTED_GECKO_ENTITY.get(), player.m_9236_());
            if (left) leftDummy = dummy; else rightDummy = dummy;
        }

        // The tag's id must resolve to the crested gecko entity type. An unknown id or any other
        // type leaves this shoulder undrawn by this layer.
        if (EntityType.m_20632_(tag.m_128461_("id"))
                .filter(t -> t == RREntityTypes.CRESTED_GECKO_ENTITY.get())
                .isEmpty()) {
            return;
        }

        dummy.setRidingShoulder(true);
        dummy.m_7378_(tag);
        dummy.f_19797_ = player.f_19797_;
        dummy.m_5616_(player.m_6080_());

        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));

        // After the 180 degree turn, the left side shifts +0.4 and the right side −0.4 on x. Both
        // sides drop 0.2 on y first when player.m_6047_() is true.
        if (left) {
            if (player.m_6047_()) {
                poseStack.m_252880_(0.0F, -0.2F, 0.0F);
            }

            poseStack.m_252880_(0.4F, 0.0F, 0.0F);
        } else {
            if (player.m_6047_()) {
                poseStack.m_252880_(0.0F, -0.2F, 0.0F);
            }

            poseStack.m_252880_(-0.4F, 0.0F, 0.0F);
        }

        poseStack.m_85841_(1F, 1F, 1F);
        geckoRenderer.m_7392_(dummy, 0.0F, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
