// Stand-in for Minecraft (BreedGoal): walks to a partner to breed; keeps its settings (no AI runs here).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    public final Animal animal;
    public final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    public boolean m_8036_() { return false; }
}
