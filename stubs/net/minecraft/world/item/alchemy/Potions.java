// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraftforge.registries.ForgeRegistries;

public final class Potions {
    /**
     * Only these potions exist, none with effects; the game's Potions also has invisibility,
     * harming and others.
     */
    public static final Potion f_43598_ = register("empty"), f_43599_ = register("water"), f_43600_ = register("mundane"),
            f_43601_ = register("thick"), f_43602_ = register("awkward"), f_43603_ = register("night_vision"),
            f_43607_ = register("leaping"), f_43610_ = register("fire_resistance"), f_43612_ = register("swiftness"),
            f_43613_ = register("long_swiftness"), f_43614_ = register("strong_swiftness"), f_43615_ = register("slowness"),
            f_43618_ = register("turtle_master"), f_43621_ = register("water_breathing"), f_43623_ = register("healing"),
            f_43584_ = register("poison"), f_43587_ = register("regeneration"), f_43590_ = register("strength"),
            f_43593_ = register("weakness"), f_43596_ = register("slow_falling");

    private Potions() {}

    private static Potion register(String path) {
        return ForgeRegistries.POTIONS.register(path, new Potion());
    }
}
