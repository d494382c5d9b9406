/*
 * Records a fresh 6000-tick pig_boost counter on use, sends a fixed activation message and starts
 * a 100-tick cooldown. This matches the base use method except that the message is fixed text
 * instead of the stack's name. No attack or effect is triggered here.
 */
package com.lanvinia.mod.item.custom;

import com.lanvinia.mod.item.TalismanItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PigTalismanItem extends TalismanItem {
    public PigTalismanItem() {
        super(
            "pig",
            "Heat Vision: Press 'K' to shoot fire lasers from your eyes",
            "Continuous Heat Vision: Auto-fires explosive heat lasers at targets you look at"
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            CompoundTag forgeData = player.getPersistentData();
            CompoundTag boosts = forgeData.m_128469_("lanvinia:boosts");
            // Overwrites any remaining count, so each use restarts the full 6000 ticks.
            boosts.m_128405_("pig_boost", 6000);
            forgeData.m_128365_("lanvinia:boosts", boosts);
            player.m_213846_(Component.m_237113_("§6§lPIG TALISMAN BOOST ACTIVATED! §eContinuous Heat Vision Active!"));
            player.m_36335_().m_41524_(this, 100);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
