/*
 * An immobile mob that stands in a player's place while they project. setOwner copies the player's
 * name and equipment onto it; the name reaches clients through synced entity data, while the owner
 * UUID lives only in the field and in saved NBT. Each server tick it looks the owner up and
 * removes itself once the owner is missing, dead, or no longer has the lanvinia:astral_projecting
 * persistent flag. Damage it takes is passed on to a living owner.
 */
package com.lanvinia.mod.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AstralBodyEntity extends PathfinderMob {

    private static final EntityDataAccessor<String> OWNER_NAME = SynchedEntityData.m_135353_(AstralBodyEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Stays null until setOwner runs or a load finds OwnerUUID. While it is null, the body never
     * forwards damage and the tick check never removes it.
     */
    private UUID ownerUUID;

    private final SimpleContainer inventory = new SimpleContainer(41); // Standard player inventory size

    public AstralBodyEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21557_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D) // Immobile
                .m_22268_(Attributes.f_22284_, 0.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The synced name starts empty, and getOwnerName returns that empty value until an owner
        // is set.
        this.f_19804_.m_135372_(OWNER_NAME, "");
    }

    public void setOwner(Player player) {
        this.ownerUUID = player.m_20148_();
        this.f_19804_.m_135381_(OWNER_NAME, player.m_7755_().getString());
        this.m_6593_(player.m_7755_());
        this.m_20340_(true);

        // Copy the owner's equipment onto the astral body
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_8061_(slot, player.m_6844_(slot).m_41777_());
        }
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    public String getOwnerName() {
        return this.f_19804_.m_135370_(OWNER_NAME);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Forwarding happens only on the server and only for an owner who is found and alive. A
        // 5-point hit costs the owner 5 and also costs this body 5 of its 20 health, because super
        // still runs. m_6703_ gets the attacker when it is a LivingEntity, and null otherwise.
        if (this.ownerUUID != null && !this.m_9236_().f_46443_) {
            Player owner = this.m_9236_().m_46003_(this.ownerUUID);
            if (owner != null && owner.m_6084_()) {
                owner.m_6469_(source, amount);
                owner.m_6703_(source.m_7639_() instanceof LivingEntity living ? living : null);
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.ownerUUID != null) {
            Player owner = this.m_9236_().m_46003_(this.ownerUUID);
            // A missing or dead owner removes the body at once, without checking the projection
            // flag.
            if (owner == null || !owner.m_6084_()) {
                this.m_146870_();
                return;
            }

            // Check if player is still in astral projection
            CompoundTag forgeData = owner.getPersistentData();
            boolean inProjection = forgeData.m_128471_("lanvinia:astral_projecting");

            if (!inProjection) {
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        if (this.ownerUUID != null) {
            compound.m_128362_("OwnerUUID", this.ownerUUID);
        }
        // OwnerName is written even with no owner set (as an empty name), so m_7378_ always finds
        // a key to restore.
        compound.m_128359_("OwnerName", this.getOwnerName());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("OwnerUUID")) {
            this.ownerUUID = compound.m_128342_("OwnerUUID");
        }
        this.f_19804_.m_135381_(OWNER_NAME, compound.m_128461_("OwnerName"));
    }
}
