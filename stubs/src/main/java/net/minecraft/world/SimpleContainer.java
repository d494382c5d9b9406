// Stand-in of Minecraft's net.minecraft.world.SimpleContainer: item slots (none are used here).
package net.minecraft.world;

public class SimpleContainer {
    public SimpleContainer(int size) {
    }
}
