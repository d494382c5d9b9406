// Stand-in of Minecraft's net.minecraft.world.entity.animal.IronGolem: walks to its target and hits it.
package net.minecraft.world.entity.animal;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_28883_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22281_, 15.0);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(1, new AttackTargetGoal());
    }

    // Walks to the target and hits it once per 20 ticks within 2 blocks.
    private class AttackTargetGoal extends Goal {
        private int cooldown;

        AttackTargetGoal() {
            m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = m_5448_();
            if (cooldown > 0) cooldown--;
            if (m_20280_(target) > 4.0) {
                m_21573_().m_5624_(target, 1.0);
            } else if (cooldown == 0) {
                // Deals the full attack damage on each hit, unlike Minecraft, whose golem deals a
                // random amount from half of it upward and flings the target up.
                target.m_6469_(m_269291_().m_269333_(IronGolem.this), (float) m_21051_(Attributes.f_22281_).getValue());
                cooldown = 20;
            }
        }
    }
}
