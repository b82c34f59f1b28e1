// Stand-in for Minecraft (BredAnimalsTrigger): records each breeding it is told of.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

public class BredAnimalsTrigger {
    public record Fired(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) {}

    // Stand-in record of the triggers fired, readable by tests.
    public final List<Fired> fired = new ArrayList<>();

    public void m_147278_(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) {
        fired.add(new Fired(player, parent, partner, child));
    }
}
