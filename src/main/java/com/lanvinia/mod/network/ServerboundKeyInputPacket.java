/*
 * Carries one integer key code from client to server and runs one of two talisman abilities for
 * the sending player on the server thread. Code 0 toggles astral projection. Starting it saves the
 * player's position, game mode and dimension in their persistent data, spawns a body entity in
 * their place and makes them a spectator. A second press calls returnToBody, which reads those
 * values back, teleports the player, restores the mode and removes the body. Code 1 flips a
 * heat-vision flag in the same data. Each ability needs the matching talisman in either hand or a
 * positive boost counter under lanvinia:boosts.
 */
package com.lanvinia.mod.network;

import com.lanvinia.mod.entity.AstralBodyEntity;
import com.lanvinia.mod.registry.ModEntities;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkEvent;

public class ServerboundKeyInputPacket {
    private final int keyType; // 0 = Projection, 1 = Heat Vision

    public ServerboundKeyInputPacket(int keyType) {
        this.keyType = keyType;
    }

    /**
     * The key code is written as a single int, and decode reads exactly one int back, so the two
     * must stay in step.
     */
    public static void encode(ServerboundKeyInputPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.keyType);
    }

    public static ServerboundKeyInputPacket decode(FriendlyByteBuf buffer) {
        return new ServerboundKeyInputPacket(buffer.readInt());
    }

    public static void handle(ServerboundKeyInputPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued onto the main server thread because it changes player data and the
        // world; setPacketHandled below runs right after queueing, not after the work finishes.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A packet with no sending player does nothing.
            if (player == null) return;

            // Codes other than 0 and 1 match neither branch and are ignored.
            if (packet.keyType == 0) {
                // Handle Projection
                CompoundTag forgeData = player.getPersistentData();
                CompoundTag boosts = forgeData.m_128469_("lanvinia:boosts");
                // The check matches the string form of the item in the main hand or off hand, so
                // any item whose text contains goat_talisman passes.
                boolean holdingGoat = player.m_21205_().m_41720_().toString().contains("goat_talisman") ||
                        player.m_21206_().m_41720_().toString().contains("goat_talisman");
                // The boost only counts when the stored goat_boost value is above zero.
                boolean isBoosting = boosts.m_128451_("goat_boost") > 0;

                if (!holdingGoat && !isBoosting) {
                    player.m_213846_(Component.m_237113_("§cYou must hold the Goat Talisman or have Goat Boost active to project!"));
                    return;
                }

                // This flag sets the direction of the toggle: false starts projection, true
                // returns to the body.
                boolean projecting = forgeData.m_128471_("lanvinia:astral_projecting");
                if (!projecting) {
                    // These saved values are what returnToBody restores. For example, a player in
                    // CREATIVE stores "CREATIVE" here and gets that mode back on return, even
                    // though the mode is switched to spectator below.
                    forgeData.m_128379_("lanvinia:astral_projecting", true);
                    forgeData.m_128347_("lanvinia:astral_x", player.m_20185_());
                    forgeData.m_128347_("lanvinia:astral_y", player.m_20186_());
                    forgeData.m_128347_("lanvinia:astral_z", player.m_20189_());
                    forgeData.m_128359_("lanvinia:astral_gamemode", player.f_8941_.m_9290_().name());
                    forgeData.m_128359_("lanvinia:astral_dimension", player.m_284548_().m_46472_().m_135782_().toString());

                    // The body copies the player's position and facing and records the player as
                    // its owner, which is how returnToBody finds it again. If creation yields
                    // null, projection still goes ahead without a body.
                    AstralBodyEntity body = ModEntities.ASTRAL_BODY.get().m_20615_(player.m_284548_());
                    if (body != null) {
                        body.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
                        body.setOwner(player);
                        player.m_284548_().m_7967_(body);
                    }

                    player.m_143403_(GameType.SPECTATOR);
                    player.m_213846_(Component.m_237113_("§6§lGoat Talisman: Spirit projected! Your physical body is vulnerable. Press 'J' again to return."));
                } else {
                    returnToBody(player);
                }
            } else if (packet.keyType == 1) {
                // Handle Heat Vision (for Pig Talisman or Pig Boost)
                CompoundTag forgeData = player.getPersistentData();
                boolean holdingPig = player.m_21205_().m_41720_().toString().contains("pig_talisman") ||
                        player.m_21206_().m_41720_().toString().contains("pig_talisman");
                
                CompoundTag pigBoosts = forgeData.m_128469_("lanvinia:boosts");
                boolean isPigBoosting = pigBoosts.m_128451_("pig_boost") > 0;

                if (holdingPig || isPigBoosting) {
                    boolean laserActive = forgeData.m_128471_("lanvinia:laser_active");
                    // The stored value is negated and the message reports the new state: a stored
                    // false becomes true and ENABLED is shown.
                    forgeData.m_128379_("lanvinia:laser_active", !laserActive);
                    if (!laserActive) {
                        player.m_213846_(Component.m_237113_("§6§lPig Talisman: Heat Vision ENABLED! Press 'K' to disable."));
                    } else {
                        player.m_213846_(Component.m_237113_("§6§lPig Talisman: Heat Vision DISABLED."));
                    }
                } else {
                    player.m_213846_(Component.m_237113_("§cYou must hold the Pig Talisman or have Pig Boost active to use heat vision!"));
                }
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * This is public and does nothing unless the projecting flag is set, so a call while not
     * projecting is a no-op. The flag is cleared before any restoring happens.
     */
    public static void returnToBody(ServerPlayer player) {
        CompoundTag forgeData = player.getPersistentData();
        if (forgeData.m_128471_("lanvinia:astral_projecting")) {
            forgeData.m_128379_("lanvinia:astral_projecting", false);
            double x = forgeData.m_128459_("lanvinia:astral_x");
            double y = forgeData.m_128459_("lanvinia:astral_y");
            double z = forgeData.m_128459_("lanvinia:astral_z");
            String gmStr = forgeData.m_128461_("lanvinia:astral_gamemode");
            // An empty stored mode falls back to SURVIVAL.
            GameType gm = GameType.valueOf(gmStr.isEmpty() ? "SURVIVAL" : gmStr);

            // Back into the dimension the body was left in, where the cleanup below then looks.
            ServerLevel level = player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(forgeData.m_128461_("lanvinia:astral_dimension"))));
            player.m_8999_(level, x, y, z, player.m_146908_(), player.m_146909_());
            player.m_143403_(gm);

            // Cleanup astral body entity
            AABB searchBox = new AABB(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2);
            // The search box is a cube 2 blocks out from the saved point; saved 10, 64, 10 gives
            // 8–12, 62–66, 8–12. It runs in the player's level after the teleport, which is the
            // saved dimension. Only bodies whose owner UUID equals this player's are discarded.
            player.m_284548_().m_6443_(AstralBodyEntity.class, searchBox, e -> e.getOwnerUUID() != null && e.getOwnerUUID().equals(player.m_20148_()))
                    .forEach(Entity::m_146870_);

            player.m_213846_(Component.m_237113_("§6§lGoat Talisman: Returned to physical body."));
        }
    }
}
