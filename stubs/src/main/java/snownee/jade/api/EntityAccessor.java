// Stand-in for Jade (EntityAccessor): the entity being looked at.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

public interface EntityAccessor {
    Entity getEntity();
}
