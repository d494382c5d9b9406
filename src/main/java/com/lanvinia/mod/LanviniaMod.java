/*
 * Mod entry point: the constructor ties item, entity and creative-tab registration to the mod
 * event bus, then subscribes this object so its handlers receive mod-bus events. Attribute
 * creation gives both custom entities their attributes, and common setup queues packet
 * registration.
 */
package com.lanvinia.mod;

import com.lanvinia.mod.entity.AstralBodyEntity;
import com.lanvinia.mod.network.ModPackets;
import com.lanvinia.mod.registry.ModCreativeTab;
import com.lanvinia.mod.registry.ModEntities;
import com.lanvinia.mod.registry.ModItems;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lanvinia")
public class LanviniaMod {

    public LanviniaMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Items first: the creative tab's icon looks them up.
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeTab.register(modEventBus);
        // Without this, neither handler below runs, so entities get no attributes and the channel
        // gets no messages.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // Neither entity can be created without its attributes.
        event.put(ModEntities.HELPER_GOLEM.get(), IronGolem.m_28883_().m_22265_());
        event.put(ModEntities.ASTRAL_BODY.get(), AstralBodyEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup pass.
        event.enqueueWork(ModPackets::register);
    }
}
