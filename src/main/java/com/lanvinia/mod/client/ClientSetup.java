/*
 * Registers client-only renderers for the two custom entity types and the mod's two key mappings
 * on the mod event bus.
 */
package com.lanvinia.mod.client;

import com.lanvinia.mod.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lanvinia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.HELPER_GOLEM.get(), HelperGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.ASTRAL_BODY.get(), AstralBodyRenderer::new);
    }

    @SubscribeEvent
    public static void registerKeybinds(RegisterKeyMappingsEvent event) {
        // register() has to run first because it creates the KeyMapping objects; until then both
        // fields are null and nothing could be registered.
        ModKeybinds.register();
        event.register(ModKeybinds.astralProjectionKey);
        event.register(ModKeybinds.pigLaserKey);
    }
}
