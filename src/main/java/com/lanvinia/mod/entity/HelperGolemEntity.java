/*
 * An iron golem bound to an owner by UUID, with a saved strong flag that the renderer uses for
 * size. getOwner looks the Player up afresh on every call and returns null when the UUID is unset
 * or no player is found, so both added goals stay idle then. FollowOwnerGoal walks the golem
 * toward the owner, and OwnerTargetGoal sets one of two entities read from the owner as the
 * golem's target.
 */
package com.lanvinia.mod.entity;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class HelperGolemEntity extends IronGolem {

    private UUID ownerUUID;
    private boolean isStrong = false;

    public HelperGolemEntity(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public void setOwner(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    /**
     * m_274367_(1.5F) is applied only when strong is true, and passing false leaves any earlier
     * value in place. m_7378_ calls this, so a strong golem gets the value again when loaded.
     */
    public void setStrong(boolean strong) {
        this.isStrong = strong;
        if (strong) {
            this.m_274367_(1.5F);
        }
    }

    public boolean isStrong() {
        return this.isStrong;
    }

    @Nullable
    public Player getOwner() {
        if (this.ownerUUID == null) return null;
        return this.m_9236_().m_46003_(this.ownerUUID);
    }

    /**
     * The inherited goals stay in place. Following joins the movement goals at priority 2 and
     * owner targeting joins the target selector at 1, and lower numbers take precedence.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.25D, 3.0F, 12.0F));
        this.f_21346_.m_25352_(1, new OwnerTargetGoal(this));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        if (this.ownerUUID != null) {
            compound.m_128362_("OwnerUUID", this.ownerUUID);
        }
        compound.m_128379_("IsStrong", this.isStrong);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("OwnerUUID")) {
            this.ownerUUID = compound.m_128342_("OwnerUUID");
        }
        this.setStrong(compound.m_128471_("IsStrong"));
    }

    /**
     * Moves the golem toward its owner at speed modifier 1.25 whenever the owner is farther than
     * minDist. It claims MOVE and LOOK, so other goals needing those wait.
     */
    private static class FollowOwnerGoal extends Goal {
        private final HelperGolemEntity golem;
        private final double speedModifier;
        private final float minDist;
        private final float maxDist;
        private Player owner;

        /**
         * Distances are compared squared: minDist 3 gives 9.0. maxDist is kept but not compared.
         */
        public FollowOwnerGoal(HelperGolemEntity golem, double speedModifier, float minDist, float maxDist) {
            this.golem = golem;
            this.speedModifier = speedModifier;
            this.minDist = minDist;
            this.maxDist = maxDist;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // The owner is cached here for m_8045_, m_8056_ and m_8037_, which do not look it up
            // again. The goal never starts while the owner's m_5833_ or m_7500_ is true.
            this.owner = golem.getOwner();
            if (this.owner == null) return false;
            if (this.owner.m_5833_() || this.owner.m_7500_()) return false;
            // With minDist 3, an owner 4 blocks away gives 16 > 9 and the goal starts; at 2
            // blocks, 4 is not above 9.
            return golem.m_20280_(this.owner) > this.minDist * this.minDist;
        }

        @Override
        public boolean m_8045_() {
            // Keeps going while beyond minDist and still walking, so the golem closes the distance.
            return golem.m_20280_(this.owner) > this.minDist * this.minDist && !golem.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            golem.m_21573_().m_5624_(this.owner, this.speedModifier);
        }

        @Override
        public void m_8037_() {
            // Faces the owner every tick and re-issues the path while it is still beyond minDist,
            // so a moving owner keeps being followed.
            golem.m_21563_().m_24960_(this.owner, 10.0F, golem.m_8132_());
            if (golem.m_20280_(this.owner) > this.minDist * this.minDist) {
                golem.m_21573_().m_5624_(this.owner, this.speedModifier);
            }
        }
    }

    private static class OwnerTargetGoal extends TargetGoal {
        private final HelperGolemEntity golem;
        private LivingEntity target;

        public OwnerTargetGoal(HelperGolemEntity golem) {
            super(golem, false);
            this.golem = golem;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }

        /**
         * Checks m_21188_ first and falls back to m_21214_. A candidate must be alive and must not
         * be this golem, so this goal never targets the golem itself.
         */
        @Override
        public boolean m_8036_() {
            Player owner = golem.getOwner();
            if (owner == null) return false;
            
            LivingEntity last = owner.m_21188_();
            if (last != null && last.m_6084_() && last != golem) {
                this.target = last;
                return true;
            }

            last = owner.m_21214_();
            if (last != null && last.m_6084_() && last != golem) {
                this.target = last;
                return true;
            }

            return false;
        }

        @Override
        public void m_8056_() {
            // Hands the entity chosen in m_8036_ to f_26135_ before the parent's start logic runs.
            this.f_26135_.m_6710_(this.target);
            super.m_8056_();
        }
    }
}
