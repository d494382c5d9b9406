/*
 * Polls the two mod key mappings at the end of each client tick and sends the server one
 * ServerboundKeyInputPacket when a key goes from released to pressed: id 0 for the astral key, 1
 * for the laser key. The two static flags hold each key's state from the previous tick.
 */
package com.lanvinia.mod.client;

import com.lanvinia.mod.network.ModPackets;
import com.lanvinia.mod.network.ServerboundKeyInputPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanvinia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTickHandler {

    private static boolean astralWasPressed = false;
    private static boolean laserWasPressed = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both phases, and handling only END reads each key once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no player there is nothing to act for, so no packets are sent.
        if (mc.f_91074_ == null) return;

        // The fields stay null until ModKeybinds.register() has run, so this check stops the poll
        // from reading a missing mapping.
        if (ModKeybinds.astralProjectionKey != null) {
            boolean isPressed = ModKeybinds.astralProjectionKey.m_90857_();
            // Only a fresh press sends a packet, so holding the key sends one packet in total, and
            // releasing and pressing again sends another.
            if (isPressed && !astralWasPressed) {
                ModPackets.sendToServer(new ServerboundKeyInputPacket(0));
            }
            astralWasPressed = isPressed;
        }

        if (ModKeybinds.pigLaserKey != null) {
            boolean isPressed = ModKeybinds.pigLaserKey.m_90857_();
            if (isPressed && !laserWasPressed) {
                ModPackets.sendToServer(new ServerboundKeyInputPacket(1));
            }
            laserWasPressed = isPressed;
        }
    }
}
