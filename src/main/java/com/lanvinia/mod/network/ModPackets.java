/*
 * Holds the mod's single network channel and registers the key-input packet on it; sendToServer
 * forwards any message object to that channel.
 */
package com.lanvinia.mod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPackets {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server each accept only the identical version string, so changing it makes
     * mismatched installs refuse to connect.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lanvinia", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Must run in common setup, before a key packet is sent.
     */
    public static void register() {
        INSTANCE.registerMessage(0, ServerboundKeyInputPacket.class,
                ServerboundKeyInputPacket::encode,
                ServerboundKeyInputPacket::decode,
                ServerboundKeyInputPacket::handle);
    }

    public static void sendToServer(Object message) {
        INSTANCE.sendToServer(message);
    }
}
