// Stand-in of Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the attributes of each type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        Map.of(EntityType.f_20452_, 10, EntityType.f_20499_, 8, EntityType.f_20501_, 20, EntityType.f_20505_, 10,
                EntityType.f_20510_, 10, EntityType.f_20517_, 3, EntityType.f_20520_, 8, EntityType.f_20524_, 20,
                EntityType.f_20555_, 4, EntityType.f_20557_, 10).forEach((type, health) ->
                put(type, Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22281_, 2.0).m_22268_(Attributes.f_22279_, 0.25).m_22265_()));
        put(EntityType.f_20558_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        put(EntityType.IRON_GOLEM, IronGolem.m_28883_().m_22265_());
        put(EntityType.PLAYER, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1.0).m_22265_());
    }

    /**
     * Public registration exists only in this stub; in Forge, mods give attributes to their entity
     * types through EntityAttributeCreationEvent.
     */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        return supplier;
    }
}
