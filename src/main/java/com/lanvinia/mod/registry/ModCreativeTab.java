/*
 * Registers one creative-mode tab under the lanvinia mod id that lists all twelve talisman items.
 * It uses a deferred register, which only takes effect once register is called with the mod event
 * bus.
 */
package com.lanvinia.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    /**
     * Tab registry under the mod id "lanvinia", matching the item and entity registries.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lanvinia");

    /**
     * The tab is built when the registry fires. Its title comes from the itemGroup.lanvinia
     * translation key, and its icon is a tiger talisman stack made on demand. Its contents are
     * filled by the callback below.
     */
    public static final RegistryObject<CreativeModeTab> TALISMANS_TAB = CREATIVE_MODE_TABS.register("lanvinia_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.lanvinia"))
                    .m_257737_(() -> new ItemStack(ModItems.TIGER_TALISMAN.get()))
                    .m_257501_((parameters, output) -> {
                        // Items appear in the tab in the order they are added here. Each ModItems
                        // entry is resolved with get while the tab is being filled.
                        output.m_246326_(ModItems.RAT_TALISMAN.get());
                        output.m_246326_(ModItems.OX_TALISMAN.get());
                        output.m_246326_(ModItems.TIGER_TALISMAN.get());
                        output.m_246326_(ModItems.RABBIT_TALISMAN.get());
                        output.m_246326_(ModItems.DRAGON_TALISMAN.get());
                        output.m_246326_(ModItems.SNAKE_TALISMAN.get());
                        output.m_246326_(ModItems.HORSE_TALISMAN.get());
                        output.m_246326_(ModItems.GOAT_TALISMAN.get());
                        output.m_246326_(ModItems.MONKEY_TALISMAN.get());
                        output.m_246326_(ModItems.ROOSTER_TALISMAN.get());
                        output.m_246326_(ModItems.DOG_TALISMAN.get());
                        output.m_246326_(ModItems.PIG_TALISMAN.get());
                    }).m_257652_());

    /**
     * This must be called on the mod event bus during setup; without it the tab is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
