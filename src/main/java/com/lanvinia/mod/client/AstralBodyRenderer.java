/*
 * Pairs a wide-arm player model with one fixed texture, so every astral body looks the same
 * whoever owns it.
 */
package com.lanvinia.mod.client;

import com.lanvinia.mod.entity.AstralBodyEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the body left behind while projecting as a player with the default skin.
 */
public class AstralBodyRenderer extends LivingEntityRenderer<AstralBodyEntity, PlayerModel<AstralBodyEntity>> {
    private static final ResourceLocation PLAYER_SKIN = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    public AstralBodyRenderer(EntityRendererProvider.Context context) {
        // false picks the wide-arm model to match the wide skin path; 0.5F is the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(AstralBodyEntity entity) {
        // The entity argument is ignored.
        return PLAYER_SKIN;
    }
}
