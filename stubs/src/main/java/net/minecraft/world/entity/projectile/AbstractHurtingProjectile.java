// Stand-in of Minecraft's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: speeds up along its power.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Entity {
    private Vec3 power = Vec3.ZERO;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, double dx, double dy, double dz, Level level) {
        super(type, level);
        m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.m_146908_(), owner.m_146909_());
        power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
    }

    // What the projectile does where it runs into a block.
    protected void onHitBlock(BlockPos pos) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82549_(power).m_82490_(0.95));
        BlockPos pos = m_20183_();
        // Only blocks stop the projectile here, unlike Minecraft, where hitting an entity also
        // ends its flight.
        if (!m_9236_().m_8055_(pos).m_60795_()) {
            onHitBlock(pos);
            m_146870_();
        }
    }
}
