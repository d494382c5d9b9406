// Stand-in of Minecraft's net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    UNDERLINE
}
