// Stand-in of Minecraft's net.minecraft.client.model.PlayerModel (no geometry here).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public final ModelPart root;
    public final boolean slim;

    /**
     * Only stores root; Minecraft's builds body parts.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        this.root = root;
        this.slim = slim;
    }
}
