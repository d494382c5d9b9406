// Stand-in of Minecraft's net.minecraft.world.entity.ai.control.LookControl: keeps what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        lookAt = entity;
    }
}
