// Stand-in of Minecraft's net.minecraft.world.entity.projectile.SmallFireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Does nothing where it lands, unlike Minecraft's, which sets the block or entity it hits on fire.
 */
public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity owner, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, owner, dx, dy, dz, level);
    }
}
