/*
 * Turns right-click into an instant rescue. It resets the horse_boost counter to 6000 ticks, fills
 * health to its maximum, removes two effects and fire, and adds strong regeneration and absorption
 * for 600 ticks. Unlike the dragon version, it refreshes the boost on every use. The 600-tick
 * cooldown matches the effect length, so the granted effects run out as the cooldown ends.
 */
package com.lanvinia.mod.item.custom;

import com.lanvinia.mod.item.TalismanItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HorseTalismanItem extends TalismanItem {
    public HorseTalismanItem() {
        super(
            "horse",
            "Regeneration II & Auto-cures poison, wither, and fire",
            "Instantly heals to full health & grants Regeneration V and Absorption IV for 30s"
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // Give 5 minutes boost
            CompoundTag forgeData = player.getPersistentData();
            CompoundTag boosts = forgeData.m_128469_("lanvinia:boosts");
            // Overwrites any remaining count, so each use restarts the full 6000 ticks.
            boosts.m_128405_("horse_boost", 6000);
            forgeData.m_128365_("lanvinia:boosts", boosts);

            // 1. Instantly heal to full health (MAX HP)
            player.m_21153_(player.m_21233_());
            
            // 2. Remove negative effects
            player.m_21195_(MobEffects.f_19614_);
            player.m_21195_(MobEffects.f_19615_);
            player.m_20095_();
            
            // 3. Super Regen (Regeneration V) and Strong Absorption (Absorption IV) for 30s (600 ticks)
            // Amplifier is zero-based (Regeneration V is 4; Absorption IV is 3)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 4, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, 3, false, false, true));

            player.m_213846_(Component.m_237113_("§6§lHORSE TALISMAN BOOST ACTIVATED! §eFull Heal & Regeneration V Granted!"));
            // The cooldown is set after healing and effects, so the very first use always goes
            // through in full.
            player.m_36335_().m_41524_(this, 600); // 30s cooldown
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
