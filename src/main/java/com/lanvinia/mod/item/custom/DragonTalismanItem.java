/*
 * Replaces the base right-click with fire attacks: a plain use launches a fireball in front of the
 * player, and a sneaking use sets off an explosion one block above the player's feet. The
 * dragon_boost counter is granted only when it is zero or missing, so repeated clicks do not
 * refresh a running boost. The counter is read before granting, so the click that starts a boost
 * still acts unboosted. While boosted, the fireball cooldown is lifted and explosion power doubles
 * from 3 to 6.
 */
package com.lanvinia.mod.item.custom;

import com.lanvinia.mod.item.TalismanItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DragonTalismanItem extends TalismanItem {
    public DragonTalismanItem() {
        super(
            "dragon",
            "Fire/Lava Immunity & Right-click shoots explosive fireballs",
            "Fireballs shoot with NO cooldown; Sneak+Right-Click explosion size doubled"
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            CompoundTag forgeData = player.getPersistentData();
            CompoundTag boosts = forgeData.m_128469_("lanvinia:boosts");
            // A missing key reads as 0, which counts as no boost.
            int currentBoost = boosts.m_128451_("dragon_boost");
            
            // If they right-click without a boost, give them one!
            if (currentBoost <= 0) {
                boosts.m_128405_("dragon_boost", 6000); // 5 minutes
                forgeData.m_128365_("lanvinia:boosts", boosts);
                player.m_213846_(Component.m_237113_("§6§lDRAGON TALISMAN BOOST ACTIVATED! §e(5 Minutes)"));
            }

            // Check if under boost before this click; a boost granted by it counts from the next
            boolean isBoosting = currentBoost > 0;

            Vec3 look = player.m_20154_();
            if (player.m_36341_()) {
                // Sneaking: explosion around the player
                float explosionPower = isBoosting ? 6.0F : 3.0F; // Doubled from 3.0 normally!
                // Only the sneaking path checks the cooldown itself; while it runs, the click does
                // nothing beyond granting a missing boost.
                if (!player.m_36335_().m_41519_(this)) {
                    level.m_254849_(player, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), explosionPower, Level.ExplosionInteraction.MOB);
                    player.m_36335_().m_41524_(this, 300); // 15 seconds cooldown
                }
            } else {
                // Plain right-click: shoot a fireball with explosion power 1
                LargeFireball fireball = new LargeFireball(level, player, look.f_82479_, look.f_82480_, look.f_82481_, 1);
                // Places the fireball 1.5 blocks along the look vector from a point 1.5 above the
                // feet; looking straight along +x, it appears at x + 1.5, y + 1.5, z.
                fireball.m_6034_(player.m_20185_() + look.f_82479_ * 1.5, player.m_20186_() + 1.5 + look.f_82480_ * 1.5, player.m_20189_() + look.f_82481_ * 1.5);
                level.m_7967_(fireball);
                
                // Short cooldown of 1.5 seconds unless boosting
                if (!isBoosting) {
                    // A click that has just granted the boost still sets this 30-tick cooldown,
                    // since isBoosting was taken from the earlier value.
                    player.m_36335_().m_41524_(this, 30);
                }
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
