// Stand-in of Minecraft's net.minecraft.client.renderer.MultiBufferSource (nothing is drawn here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
