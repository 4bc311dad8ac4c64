// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    /**
     * Only these items exist, with no properties, whereas the game registers every item it has.
     */
    public static final Item f_41852_ = register("air"), f_42589_ = register("potion"), f_42736_ = register("splash_potion"),
            f_42739_ = register("lingering_potion"), f_42588_ = register("nether_wart"), f_42677_ = register("golden_carrot"),
            f_42546_ = register("glistering_melon_slice"), f_42648_ = register("rabbit_foot"), f_42542_ = register("magma_cream"),
            f_42501_ = register("sugar"), f_42529_ = register("pufferfish"), f_42586_ = register("ghast_tear"),
            f_42354_ = register("turtle_helmet"), f_42714_ = register("phantom_membrane"), f_42593_ = register("blaze_powder"),
            f_42591_ = register("spider_eye"), f_42592_ = register("fermented_spider_eye"), f_42451_ = register("redstone"),
            f_42525_ = register("glowstone_dust"), f_42403_ = register("gunpowder"), f_42735_ = register("dragon_breath");

    private Items() {}

    private static Item register(String path) {
        return ForgeRegistries.ITEMS.register(path, new Item());
    }
}
