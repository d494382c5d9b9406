// Stand-in of Minecraft's net.minecraft.client.renderer.entity.IronGolemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends LivingEntityRenderer<IronGolem, Object> {
    private static final ResourceLocation GOLEM_LOCATION = new ResourceLocation("minecraft", "textures/entity/iron_golem/iron_golem.png");

    public IronGolemRenderer(EntityRendererProvider.Context context) {
        // Passes a null model and adds no layers, unlike Minecraft, which uses a golem model with
        // crack and flower layers.
        super(context, null, 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(IronGolem entity) {
        return GOLEM_LOCATION;
    }
}
