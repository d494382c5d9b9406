// Stand-in of Minecraft's net.minecraft.resources.ResourceKey: a registry name and an entry name.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
