// Stand-in of Minecraft's net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
