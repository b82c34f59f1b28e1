// Stand-in for Minecraft (PathNavigation): keeps the move target and speed it is given; finds no paths.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private boolean canFloat;
    // Stand-in: the target asked for (null when done/stopped), its speed, and how often stop() ran.
    public Vec3 target;
    public double speed;
    public int stops;

    public PathNavigation(Mob mob, Level level) {
        f_26494_ = mob;
        f_26495_ = level;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return target == null; }

    public void m_26573_() {
        target = null;
        stops++;
    }

    public void m_7008_(boolean b) { canFloat = b; }

    public boolean m_26575_() { return canFloat; }

    public void m_7638_() {
    }
}
