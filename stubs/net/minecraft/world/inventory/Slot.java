// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public final class Slot {
    private ItemStack item = ItemStack.f_41583_;

    public ItemStack m_7993_() { return item; }
    /**
     * Keeps the stack here, whereas the game's Slot writes it into its container and marks that
     * container changed.
     */
    public void set(ItemStack stack) { item = stack; }
}
