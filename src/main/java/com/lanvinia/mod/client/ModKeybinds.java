/*
 * Holds the two talisman key mappings. register() creates them with default keys J and K, the
 * in-game conflict context and one shared category.
 */
package com.lanvinia.mod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class ModKeybinds {

    /**
     * These strings are translation keys for the controls screen, not display text.
     */
    public static final String KEY_CATEGORY_TALISMANS = "key.categories.lanvinia";
    public static final String KEY_GOAT_ASTRAL = "key.lanvinia.goat_astral";
    public static final String KEY_PIG_LASER = "key.lanvinia.pig_laser";

    /**
     * These are null until register() runs, and ClientTickHandler checks for null before reading
     * them.
     */
    public static KeyMapping astralProjectionKey;
    public static KeyMapping pigLaserKey;

    public static void register() {
        astralProjectionKey = new KeyMapping(
                KEY_GOAT_ASTRAL,
                KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_J,
                KEY_CATEGORY_TALISMANS
        );

        pigLaserKey = new KeyMapping(
                KEY_PIG_LASER,
                KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_K,
                KEY_CATEGORY_TALISMANS
        );
    }
}
