// Stand-in of Minecraft's net.minecraft.world.level.ClipContext: the ray to clip.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ClipContext {
    public final Vec3 from;
    public final Vec3 to;

    /**
     * Ignores block, fluid and entity, unlike Minecraft.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
    }

    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
