// Stand-in for Minecraft (Rabbit): the rabbit (prey in target checks).
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public Rabbit(EntityType<? extends Rabbit> type, Level level) { super(type, level); }

    public Rabbit m_142606_(ServerLevel level, AgeableMob other) { return null; }
}
