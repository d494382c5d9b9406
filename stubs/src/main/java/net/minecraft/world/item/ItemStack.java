// Stand-in of Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Item.AIR);
    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item.m_5456_();
    }

    public Item m_41720_() { return item; }
    public ItemStack m_41777_() { return this == EMPTY ? EMPTY : new ItemStack(item); }
    /**
     * No count here; Minecraft also treats zero-count stacks as empty.
     */
    public boolean m_41619_() { return item == Item.AIR; }
    public Component m_41786_() { return Component.m_237115_(item.getDescriptionId()); }

    @Override
    public String toString() {
        return item.toString();
    }
}
