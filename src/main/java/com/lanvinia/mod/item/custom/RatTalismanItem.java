/*
 * Summons an owned helper golem instead of starting a boost, and writes no boost counter. The
 * golem is created from the registered entity type, placed one block off the player on x and z
 * facing the player's yaw, given the player as owner, and added to the level. A particle burst and
 * a sound follow. The tooltip is replaced with a fixed type label and a header without the
 * five-minute note.
 */
package com.lanvinia.mod.item.custom;

import com.lanvinia.mod.entity.HelperGolemEntity;
import com.lanvinia.mod.item.TalismanItem;
import com.lanvinia.mod.registry.ModEntities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RatTalismanItem extends TalismanItem {
    public RatTalismanItem() {
        super(
            "rat",
            "None",
            "Summon a Helper Golem to fight for you"
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // With the cooldown running, the click does nothing at all.
            if (!player.m_36335_().m_41519_(this)) {
                // A null result skips spawning, particles and sound altogether.
                HelperGolemEntity golem = ModEntities.HELPER_GOLEM.get().m_20615_(level);
                if (golem != null) {
                    golem.m_7678_(player.m_20185_() + 1.0, player.m_20186_(), player.m_20189_() + 1.0, player.m_146908_(), 0.0F);
                    golem.setOwner(player.m_20148_());
                    level.m_7967_(golem);
                    
                    ((ServerLevel) level).m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 10, 0.5, 0.5, 0.5, 0.02);
                    // A null player argument plays the sound to everyone nearby, the summoner
                    // included.
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12008_, SoundSource.NEUTRAL, 1.0f, 0.8f);
                    
                    // The cooldown is set only after a successful spawn, so a null creation leaves
                    // the item usable straight away.
                    player.m_36335_().m_41524_(this, 100); // 5 seconds
                }
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // The parent tooltip is not called, so only these five lines appear.
        tooltip.add(Component.m_237113_("§7Type: §6Rat Talisman"));
        tooltip.add(Component.m_237113_("§aHolding Power (Main Hand / Offhand):").m_130940_(ChatFormatting.UNDERLINE));
        tooltip.add(Component.m_237113_("  §f" + holdingPowerDesc));
        tooltip.add(Component.m_237113_("§bRight-Click Power:").m_130940_(ChatFormatting.UNDERLINE));
        tooltip.add(Component.m_237113_("  §f" + activeBoostDesc));
    }
}
