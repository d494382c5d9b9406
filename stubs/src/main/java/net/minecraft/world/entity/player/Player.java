// Stand-in of Minecraft's net.minecraft.world.entity.player.Player: abilities, cooldowns and a name.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_36341_() { return m_6144_(); }

    public void m_6885_() {
    }

    public abstract boolean m_7500_();

    @Override
    public abstract boolean m_5833_();

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    @Override
    protected float eyeHeight() {
        // Fixed at standing height, unlike Minecraft, where crouching, swimming and sleeping lower
        // the eyes.
        return 1.62F;
    }

    @Override
    protected boolean isFlying() {
        return abilities.f_35935_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }
}
