// Stand-in for Minecraft (AvoidEntityGoal): flees from entities of a class that pass its check; keeps its settings.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public final PathfinderMob mob;
    public final Class<T> avoidClass;
    public final float maxDist;
    public final double walkSpeedModifier, sprintSpeedModifier;
    public final Predicate<LivingEntity> predicateOnAvoidEntity;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walk, double sprint, Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walk;
        this.sprintSpeedModifier = sprint;
        this.predicateOnAvoidEntity = predicate;
    }

    /**
     * Always false here; Minecraft starts fleeing when a matching entity is near and a flee spot
     * exists.
     */
    public boolean m_8036_() { return false; }
}
