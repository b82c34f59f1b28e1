// Stand-in for Minecraft (FollowParentGoal): a baby follows an adult; keeps its settings (no AI runs here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    public final Animal animal;
    public final double speedModifier;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    public boolean m_8036_() { return false; }
}
