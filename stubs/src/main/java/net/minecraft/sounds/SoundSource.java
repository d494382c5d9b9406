// Stand-in of Minecraft's net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, NEUTRAL
}
