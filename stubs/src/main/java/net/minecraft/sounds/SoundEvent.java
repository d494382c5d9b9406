// Stand-in of Minecraft's net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
