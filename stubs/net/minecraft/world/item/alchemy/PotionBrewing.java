// Stand-in for Minecraft's PotionBrewing: one table of the game's mixes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PotionBrewing {
    /** From bottle kind to bottle kind, the potion staying, or from potion to potion in any bottle kind. */
    private record Mix(Object from, Item ingredient, Object to) {}

    /**
     * Holds only some of the game's mixes, so results such as invisibility never come out here. It
     * also keeps both kinds of mix in one list, where the game keeps two.
     */
    private static final List<Mix> MIXES = new ArrayList<>();

    static {
        // a row: what it mixes from, what it becomes, the ingredients that do it
        for (String row : """
                potion splash_potion gunpowder, splash_potion lingering_potion dragon_breath, water awkward nether_wart,
                water thick glowstone_dust, water weakness fermented_spider_eye, water mundane redstone sugar blaze_powder
                spider_eye ghast_tear rabbit_foot magma_cream glistering_melon_slice, awkward night_vision golden_carrot,
                awkward healing glistering_melon_slice, awkward leaping rabbit_foot, awkward fire_resistance magma_cream,
                awkward swiftness sugar, awkward water_breathing pufferfish, awkward regeneration ghast_tear,
                awkward turtle_master turtle_helmet, awkward slow_falling phantom_membrane, awkward strength blaze_powder,
                awkward poison spider_eye, swiftness long_swiftness redstone, swiftness strong_swiftness glowstone_dust,
                swiftness slowness fermented_spider_eye""".split(",\\s*")) {
            String[] ids = row.split("\\s+");
            for (int i = 2; i < ids.length; i++) {
                MIXES.add(new Mix(find(ids[0]), (Item) find(ids[i]), find(ids[1])));
            }
        }
    }

    private PotionBrewing() {}

    private static Object find(String path) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(path));
        return item != null ? item : ForgeRegistries.POTIONS.getValue(new ResourceLocation(path));
    }

    public static boolean m_43506_(ItemStack stack) {
        return MIXES.stream().anyMatch(mix -> stack.m_150930_(mix.ingredient()));
    }

    public static boolean m_43508_(ItemStack bottle, ItemStack ingredient) {
        return m_43529_(ingredient, bottle) != bottle;
    }

    /** The bottle itself when nothing mixes. */
    public static ItemStack m_43529_(ItemStack ingredient, ItemStack bottle) {
        Potion potion = PotionUtils.m_43579_(bottle);
        for (Mix mix : MIXES) {
            if (!ingredient.m_150930_(mix.ingredient())) continue;
            // Copies the bottle, count and all, whereas the game's mix makes a fresh one-item
            // stack of the same kind.
            if (mix.from() == potion) return PotionUtils.setPotion(bottle.m_41777_(), (Potion) mix.to());
            if (mix.from() instanceof Item kind && bottle.m_150930_(kind)) return PotionUtils.setPotion(new ItemStack((Item) mix.to()), potion);
        }
        return bottle;
    }
}
