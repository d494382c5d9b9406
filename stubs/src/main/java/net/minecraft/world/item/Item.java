// Stand-in of Minecraft's net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    public static final Item AIR = new Item(new Properties());

    /**
     * Ignores the properties in this stub, so no stack size is kept, unlike Minecraft.
     */
    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /**
     * Always false here, unlike Minecraft, where an enchanted stack glints.
     */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "block.minecraft.air" : "item." + id.namespace() + "." + id.path();
    }

    // The registry path, as in Minecraft.
    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "air" : id.path();
    }

    public static class Properties {
        /**
         * Ignores the size, unlike Minecraft, which stores it as the item's stack limit.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
