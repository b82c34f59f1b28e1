// Stand-in for Jade (ITooltip): the tooltip lines being built.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component line);
}
