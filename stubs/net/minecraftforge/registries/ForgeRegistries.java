// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;

public final class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<>();
    /** Registers all items and potions, whichever class is looked at first. */
    private static final Object[] BOOTSTRAP = {Items.f_41852_, Potions.f_43598_};

    private ForgeRegistries() {}
}
