// Stand-in of Minecraft's net.minecraft.server.level.ServerPlayer: game mode, teleport across dimensions and chat.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    // Sets the mode and the abilities that go with it.
    public boolean m_143403_(GameType mode) {
        if (f_8941_.mode == mode) return false;
        f_8941_.mode = mode;
        Abilities abilities = m_150110_();
        // Sets only two ability flags, while Minecraft's mode change also sets the building and
        // invulnerability flags and tells the client.
        abilities.f_35936_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        abilities.f_35935_ = mode == GameType.SPECTATOR || mode == GameType.CREATIVE && abilities.f_35935_;
        m_6885_();
        return true;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public MinecraftServer m_20194_() {
        return m_284548_().server;
    }

    // Moves the player into that level too, as going through a portal does.
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != this.level) {
            this.level.removeEntity(this);
            this.level = level;
            level.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    @Override
    public void m_213846_(Component message) {
        // Writes the text to the level's log, while Minecraft sends it to the player's client.
        m_9236_().log.accept(message.getString());
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.mode == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.mode == GameType.SPECTATOR;
    }

    @Override
    protected void die(DamageSource source) {
        m_9236_().log.accept(m_7755_().getString() + " died");
    }
}
