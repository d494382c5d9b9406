/*
 * Defines a talisman item that stacks to one and always glints. Its right-click stores a 6000-tick
 * boost counter in the player's persistent data, and its tooltip is built from the three strings
 * passed to the constructor. The counter lives in a nested tag under lanvinia:boosts, keyed by the
 * talisman name plus _boost. This lets subclasses that override the use method write the same key,
 * such as dragon_boost, and stay compatible. Activation, the chat message and the cooldown happen
 * only on the server branch, and both sides return the held stack unchanged.
 */
package com.lanvinia.mod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class TalismanItem extends Item {
    /**
     * Lower-case id of the talisman, used both as the prefix of the boost key and, capitalised, as
     * the tooltip's type label, so it must not be empty.
     */
    protected final String talismanName;
    protected final String holdingPowerDesc;
    protected final String activeBoostDesc;

    public TalismanItem(String talismanName, String holdingPowerDesc, String activeBoostDesc) {
        super(new Item.Properties().m_41487_(1));
        this.talismanName = talismanName;
        this.holdingPowerDesc = holdingPowerDesc;
        this.activeBoostDesc = activeBoostDesc;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Always shows the enchanted glint
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // Activate 5-minute (6000 ticks) boost for this talisman
            CompoundTag forgeData = player.getPersistentData();
            // Reads the boosts tag, sets the key, then puts the tag back under the same key so the
            // update is kept even if the read handed back a tag not yet stored in the player data.
            CompoundTag boosts = forgeData.m_128469_("lanvinia:boosts");
            // For "dragon" the key is "dragon_boost"; using the item again resets the counter to
            // the full 6000 ticks rather than adding to it.
            boosts.m_128405_(talismanName + "_boost", 6000); // 6000 ticks = 300 seconds = 5 minutes
            forgeData.m_128365_("lanvinia:boosts", boosts);
            
            // The text takes the stack's displayed name, so a renamed stack shows its custom name
            // in the message.
            player.m_213846_(Component.m_237113_("§6§l" + stack.m_41786_().getString() + " BOOST ACTIVATED! §e(5 Minutes)"));
            
            // Cooldown is 5 seconds (100 ticks)
            player.m_36335_().m_41524_(this, 100);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // Capitalises only the first letter, so "dragon" becomes "Dragon Talisman"; substring(0,
        // 1) throws on an empty name.
        tooltip.add(Component.m_237113_("§7Type: §6" + talismanName.substring(0, 1).toUpperCase() + talismanName.substring(1) + " Talisman"));
        tooltip.add(Component.m_237113_("§aHolding Power (Main Hand / Offhand):").m_130940_(ChatFormatting.UNDERLINE));
        tooltip.add(Component.m_237113_("  §f" + holdingPowerDesc));
        tooltip.add(Component.m_237113_("§bRight-Click Boost Mode (5 Minutes):").m_130940_(ChatFormatting.UNDERLINE));
        tooltip.add(Component.m_237113_("  §f" + activeBoostDesc));
        // The base tooltip lines are appended after the talisman's own five lines.
        super.m_7373_(stack, level, tooltip, isAdvanced);
    }

    public String getTalismanName() {
        return talismanName;
    }
}
