// Stand-in for Minecraft (PlayerModel): the player model, wide or slim.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public final boolean slim;

    public PlayerModel(boolean slim) { this.slim = slim; }
}
