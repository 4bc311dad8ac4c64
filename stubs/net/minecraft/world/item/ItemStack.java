// Stand-in for Minecraft's ItemStack: an item, a count and the potion that a bottle holds.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private final int count;
    /** Kept by PotionUtils; null when the stack holds none. */
    public Potion potion;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && a.potion == b.potion;
    }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    public boolean m_150930_(Item other) { return item == other; }
    public int m_41613_() { return count; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.potion = potion;
        return copy;
    }

    /** The registry paths, such as "splash_potion of swiftness". */
    public Component m_41786_() {
        String name = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        return Component.m_237115_(potion == null ? name : name + " of " + ForgeRegistries.POTIONS.getKey(potion).m_135815_());
    }
}
