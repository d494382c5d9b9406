// Stand-in of Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: walks straight at an entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final double REACHED = 1.5;
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true, unlike Minecraft, which returns false when it finds no path to the
     * entity.
     */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    // Moves 0.25 * speed blocks over the ground toward the target; done within 1.5 blocks.
    public void tick() {
        if (target == null) return;
        double distance = Math.sqrt(mob.m_20280_(target));
        if (distance <= REACHED || !target.m_6084_()) {
            target = null;
            return;
        }
        Vec3 flat = new Vec3(target.m_20185_() - mob.m_20185_(), 0, target.m_20189_() - mob.m_20189_());
        Vec3 step = flat.m_82541_().m_82490_(Math.min(0.25 * speed, distance - REACHED));
        mob.m_6034_(mob.m_20185_() + step.f_82479_, mob.m_20186_(), mob.m_20189_() + step.f_82481_);
    }
}
