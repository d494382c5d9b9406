/*
 * Registers twelve talisman items under the lanvinia mod id in a deferred item register that
 * becomes live when register is given the mod event bus. Four talismans (rat, dragon, horse, pig)
 * use their own item subclasses. The other eight share TalismanItem, built from an id followed by
 * two description strings.
 */
package com.lanvinia.mod.registry;

import com.lanvinia.mod.item.TalismanItem;
import com.lanvinia.mod.item.custom.DragonTalismanItem;
import com.lanvinia.mod.item.custom.HorseTalismanItem;
import com.lanvinia.mod.item.custom.PigTalismanItem;
import com.lanvinia.mod.item.custom.RatTalismanItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lanvinia");

    /**
     * Each supplier runs only when the registry fires, so the item objects are created at
     * registration rather than when this class loads.
     */
    public static final RegistryObject<Item> RAT_TALISMAN = ITEMS.register("rat_talisman", () -> new RatTalismanItem());
    public static final RegistryObject<Item> OX_TALISMAN = ITEMS.register("ox_talisman", () -> new TalismanItem("ox", "Strength V and Knockback Resistance", "Strength X boost"));
    public static final RegistryObject<Item> TIGER_TALISMAN = ITEMS.register("tiger_talisman", () -> new TalismanItem("tiger", "Strength II, Speed II, and Night Vision", "Yin/Yang dynamic balance cycle"));
    public static final RegistryObject<Item> RABBIT_TALISMAN = ITEMS.register("rabbit_talisman", () -> new TalismanItem("rabbit", "Speed V, Jump Boost V, and Fall Damage Immunity", "Ultra Speed X and Jump VIII"));
    public static final RegistryObject<Item> DRAGON_TALISMAN = ITEMS.register("dragon_talisman", () -> new DragonTalismanItem());
    public static final RegistryObject<Item> SNAKE_TALISMAN = ITEMS.register("snake_talisman", () -> new TalismanItem("snake", "Invisibility and reduced mob aggro", "Absolute undetected stealth"));
    public static final RegistryObject<Item> HORSE_TALISMAN = ITEMS.register("horse_talisman", () -> new HorseTalismanItem());
    /**
     * The goat and pig registry names matter outside this class: the key-input packet handler
     * recognises these talismans by whether a held item's string form contains goat_talisman or
     * pig_talisman.
     */
    public static final RegistryObject<Item> GOAT_TALISMAN = ITEMS.register("goat_talisman", () -> new TalismanItem("goat", "Astral Projection keybind ('J')", "5-minute Astral Projection flight"));
    public static final RegistryObject<Item> MONKEY_TALISMAN = ITEMS.register("monkey_talisman", () -> new TalismanItem("monkey", "Right-click mobs to transform them", "Cycle shape-shift animal spirits"));
    public static final RegistryObject<Item> ROOSTER_TALISMAN = ITEMS.register("rooster_talisman", () -> new TalismanItem("rooster", "Levitation control (Space/Shift) and Telekinesis", "Creative flight mode"));
    public static final RegistryObject<Item> DOG_TALISMAN = ITEMS.register("dog_talisman", () -> new TalismanItem("dog", "Death prevention, Regen I, Drowning/Suffocation/Hunger immunity", "Complete Damage Invulnerability"));
    /**
     * Holding this item, or having a positive pig_boost, is what lets the key-input handler toggle
     * heat vision.
     */
    public static final RegistryObject<Item> PIG_TALISMAN = ITEMS.register("pig_talisman", () -> new PigTalismanItem());

    /**
     * Without this call on the mod event bus none of these items exist, and the creative tab's get
     * calls would have nothing to resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
