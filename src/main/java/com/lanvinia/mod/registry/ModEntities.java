/*
 * Declares two custom entity types, a helper golem and the astral body, in a deferred entity-type
 * register that becomes live once register is attached to the mod event bus.
 */
package com.lanvinia.mod.registry;

import com.lanvinia.mod.entity.AstralBodyEntity;
import com.lanvinia.mod.entity.HelperGolemEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Registry names here are combined with the "lanvinia" mod id.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lanvinia");

    public static final RegistryObject<EntityType<HelperGolemEntity>> HELPER_GOLEM =
            ENTITIES.register("helper_golem", () -> EntityType.Builder.m_20704_(HelperGolemEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.2F)
                    .m_20702_(10)
                    .m_20712_("helper_golem"));

    /**
     * The key-input packet handler creates this type for the body left behind during projection.
     * It uses the MISC category, unlike the golem's CREATURE, and its builder names it astral_body
     * to match its registry name.
     */
    public static final RegistryObject<EntityType<AstralBodyEntity>> ASTRAL_BODY =
            ENTITIES.register("astral_body", () -> EntityType.Builder.<AstralBodyEntity>m_20704_(AstralBodyEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(10)
                    .m_20712_("astral_body"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
