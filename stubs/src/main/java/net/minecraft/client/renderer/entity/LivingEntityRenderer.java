// Stand-in of Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer: its render call scales the pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        m_7546_(entity, poseStack, partialTick);
    }

    // Takes a LivingEntity, as the mod's renderer overrides it in that shape.
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
    }
}
