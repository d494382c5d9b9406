// Stand-in of Minecraft's net.minecraft.world.damagesource.DamageType (only a type here).
package net.minecraft.world.damagesource;

public class DamageType {
}
