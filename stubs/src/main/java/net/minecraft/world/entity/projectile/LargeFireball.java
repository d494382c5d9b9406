// Stand-in of Minecraft's net.minecraft.world.entity.projectile.LargeFireball: explodes where it hits a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LargeFireball extends AbstractHurtingProjectile {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
    }

    public LargeFireball(Level level, LivingEntity owner, double dx, double dy, double dz, int explosionPower) {
        super(EntityType.FIREBALL, owner, dx, dy, dz, level);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void onHitBlock(BlockPos pos) {
        // Uses the blast call without a fire flag, unlike Minecraft, which lets the blast start
        // fires when mob griefing is on.
        m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), explosionPower, Level.ExplosionInteraction.MOB);
    }
}
