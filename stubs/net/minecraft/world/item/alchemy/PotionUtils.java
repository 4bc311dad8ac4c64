// Stand-in for Minecraft's PotionUtils.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    private PotionUtils() {}

    public static Potion m_43579_(ItemStack stack) {
        return stack.potion == null ? Potions.f_43598_ : stack.potion;
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        // Keeps even the empty potion, whereas the game drops the tag for it.
        stack.potion = potion;
        return stack;
    }
}
