// Stand-in for Minecraft (AbstractClientPlayer): a player on the client, as the player renderers draw it.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level) { super(level); }
}
