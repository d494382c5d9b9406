// Stand-in of Minecraft's net.minecraft.client.model.geom.ModelPart (no geometry here).
package net.minecraft.client.model.geom;

public class ModelPart {
    public final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }
}
