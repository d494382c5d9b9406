// Stand-in of Minecraft's net.minecraft.world.entity.LivingEntity: health, attributes, effects, equipment, falling.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type).createInstances();
        health = m_21233_();
        m_274367_(0.6F);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public final float m_21233_() { return (float) attributes.get(Attributes.f_22276_).getValue(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    // Keeps the stronger effect: the higher amplifier, or the same one and the longer time.
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration >= effect.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(@Nullable LivingEntity attacker) { lastHurtByMob = attacker; }
    @Nullable
    public LivingEntity m_21214_() { return lastHurtMob; }

    // Posts LivingHurtEvent, takes the amount, and at 0 health posts LivingDeathEvent.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No armor, invulnerability time between hits or knockback applies in this stub, unlike
        // Minecraft, where each of these shapes a hit.
        if (!m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.lastHurtMob = this;
        }
        if (health <= 0.0F && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            die(source);
        }
        return true;
    }

    /**
     * Removes the entity at once and drops nothing, unlike Minecraft, where a dead mob drops its
     * loot and is removed only after its death animation.
     */
    protected void die(DamageSource source) {
        m_146870_();
    }

    protected boolean isFlying() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Snaps a grounded entity to height 0 in this stub, unlike Minecraft, where the blocks it
        // collides with decide where it stands.
        if (m_20096_() && m_20184_().f_82480_ <= 0.0) {
            m_6034_(m_20185_(), 0.0, m_20189_());
            m_20334_(m_20184_().f_82479_, 0.0, m_20184_().f_82481_);
        } else if (!isFlying()) {
            m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ - 0.08, m_20184_().f_82481_);
        }
        effects.values().forEach(effect -> effect.duration--);
        effects.values().removeIf(effect -> effect.duration <= 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves only health, unlike Minecraft, which also saves effects, attributes and more.
        tag.m_128347_("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        m_21153_((float) tag.m_128459_("Health"));
    }
}
