/*
 * A client-only render layer that draws a bearded dragon on either shoulder of a player, working
 * from the tag the player keeps for each shoulder. For each side it keeps one reusable
 * BeardedDragon dummy, loads it from the shoulder tag on every call, copies the player's tick
 * count and rotation into it, and then draws it through its own BeardedDragonRender between a pose
 * push and pop. The dummy's riding flag tells BeardedDragon's animation predicate to pick the
 * riding clip and tells BeardedDragonModel to skip head turning.
 */
package com.zalvavia.dragnreptiles.entities.bearded_dragon;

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
public class BeardedDragonOnShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {

    private final BeardedDragonRender dragonRenderer;
    /**
     * Each side has one dummy, created on first use and reused afterwards, and every call
     * overwrites its data from the shoulder tag.
     */
    private BeardedDragon leftDummy;
    private BeardedDragon rightDummy;

    public BeardedDragonOnShoulderLayer(RenderLayerParent<T, PlayerModel<T>> parent, EntityRendererProvider.Context ctx) {
        super(parent);
        this.dragonRenderer = new BeardedDragonRender(ctx);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       T player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        // Left is drawn before right, and each call pushes and pops its own pose, so the two
        // sideways offsets do not add up.
        renderOneShoulder(poseStack, buffer, packedLight, player, partialTicks, true);
        renderOneShoulder(poseStack, buffer, packedLight, player, partialTicks, false);
    }

    private void renderOneShoulder(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                   T player, float partialTicks, boolean left) {

        CompoundTag shoulderTag = left ? player.m_36331_() : player.m_36332_();
        // A shoulder whose tag reports m_128456_() is skipped before any dummy is created.
        if (shoulderTag.m_128456_()) {
            return;
        }

        BeardedDragon dummy = left ? leftDummy : rightDummy;
        if (dummy == null) {
            dummy = new BeardedDragon(RREntityTypes.BEARDED_DRAGON_ENTITY.get(), player.m_9236_());
            if (left) leftDummy = dummy;
            else rightDummy = dummy;
        }

        // Only tags whose "id" resolves to the bearded dragon entity type are drawn; by this point
        // the dummy for that side may already exist even if the tag is skipped.
        if (EntityType.m_20632_(shoulderTag.m_128461_("id"))
                .filter(t -> t == RREntityTypes.BEARDED_DRAGON_ENTITY.get())
                .isEmpty()) {
            return;
        }

        dummy.setRidingShoulder(true);
        dummy.m_7378_(shoulderTag);
        // Copies the player's f_19797_ and m_6080_() value into the dummy so its timing and facing
        // follow the player.
        dummy.f_19797_ = player.f_19797_;
        dummy.m_5616_(player.m_6080_());

        poseStack.m_85836_();

        // The 180-degree flip comes before the shifts, so the offsets below apply in the flipped
        // frame.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180F));

        // Both sides drop by 0.2 when the player's m_6047_() holds, then move 0.4 sideways:
        // positive for left, negative for right.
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

        poseStack.m_85841_(1, 1, 1);

        dragonRenderer.m_7392_(dummy, 0, partialTicks, poseStack, buffer, packedLight);

        // This pop must pair with the push above, or the flip and offsets would carry over into
        // whatever is drawn after this layer.
        poseStack.m_85849_();
    }
}
