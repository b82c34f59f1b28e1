// Stand-in for Minecraft (ServerPlayer): a player on the server; `new ServerPlayer(level)` makes one.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
}
