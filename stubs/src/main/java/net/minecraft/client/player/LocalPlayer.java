// Stand-in of Minecraft's net.minecraft.client.player.LocalPlayer: the client's player, whose packets reach the server's.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(Level level, ServerPlayer server) {
        super(level, server.m_7755_().getString());
        this.server = server;
    }

    /**
     * Both overrides forward to a server player; Minecraft's LocalPlayer holds none.
     */
    @Override
    public boolean m_7500_() {
        return server.m_7500_();
    }

    @Override
    public boolean m_5833_() {
        return server.m_5833_();
    }
}
