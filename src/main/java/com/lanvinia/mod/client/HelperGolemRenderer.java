/*
 * Draws helper golems with the iron golem model, scaled to 0.8 when strong and to 0.4 otherwise,
 * including for any other iron golem.
 */
package com.lanvinia.mod.client;

import com.lanvinia.mod.entity.HelperGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;

public class HelperGolemRenderer extends IronGolemRenderer {

    public HelperGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected void scale(IronGolem entity, PoseStack poseStack, float partialTickTime) {
        if (entity instanceof HelperGolemEntity helperGolem) {
            float sizeScale = helperGolem.isStrong() ? 0.8f : 0.4f;
            poseStack.m_85841_(sizeScale, sizeScale, sizeScale);
        } else {
            poseStack.m_85841_(0.4f, 0.4f, 0.4f);
        }
        // The parent's scaling runs after this size is applied to the pose stack, so the two
        // combine.
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    /**
     * Routes the inherited scaling hook into scale. The cast assumes this renderer only ever
     * receives iron golems.
     */
    @Override
    protected void m_7546_(LivingEntity entity, PoseStack stack, float f) {
        this.scale((IronGolem) entity, stack, f);
    }
}
