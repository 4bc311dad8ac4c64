// Stand-in for the game client: loads the mod given as Forge would and plays a brewing stand screen from stdin.
package net.minecraft.client.main;

import java.util.Objects;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BrewingStandScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private Main() {}

    /**
     * Takes a mod class name from args[0] and then actions from standard input, whereas the game's
     * entry point parses launch options and opens a window.
     */
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        // Only the [[mods]] part lists mods; the dependencies name others.
        String mods = new String(Main.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes()).split("\\[\\[dep")[0];
        if (mod == null || !mods.contains("modId=\"" + mod.value() + "\"")) {
            System.out.println(args[0] + " is no @Mod that META-INF/mods.toml lists");
            return;
        }
        Component.loadLanguage(mod.value());
        FMLEnvironment.dist = Dist.CLIENT;
        modClass.getConstructor().newInstance();

        Minecraft.m_91087_().f_91074_ = "player";
        BrewingStandMenu menu = new BrewingStandMenu();
        BrewingStandScreen screen = new BrewingStandScreen(menu);
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] w = in.nextLine().trim().split("\\s+");
            // Only a mistyped action throws here: post throws what the mod throws as a checked exception.
            try {
                GuiGraphics graphics = new GuiGraphics();
                switch (w[0]) {
                    case "slot" -> menu.m_38853_(Integer.parseInt(w[1])).set(w.length < 3 ? ItemStack.f_41583_ : stack(w));
                    case "fuel" -> menu.fuel = Integer.parseInt(w[1]);
                    case "brew" -> menu.brewingTicks = Integer.parseInt(w[1]);
                    case "render" -> MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, number(w, 1), number(w, 2)));
                    case "click" -> System.out.println(MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen,
                            Integer.parseInt(w[1]), Integer.parseInt(w[2]), number(w, 3))) ? "taken by the panel" : "left to the screen");
                    case "close" -> MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
                    default -> throw new IllegalArgumentException();
                }
                graphics.lines.forEach(System.out::println);
            } catch (RuntimeException e) {
                System.out.println("actions: slot N [ITEM [POTION] [COUNT]] | fuel N | brew TICKS | render [X Y] | click X Y [BUTTON] | close");
            }
        }
    }

    private static int number(String[] words, int index) {
        return index < words.length ? Integer.parseInt(words[index]) : 0;
    }

    /** From slot N ITEM [POTION] [COUNT], by registry paths. */
    private static ItemStack stack(String[] w) {
        boolean counted = w[w.length - 1].matches("\\d+");
        ItemStack stack = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[2]))),
                counted ? Integer.parseInt(w[w.length - 1]) : 1);
        return w.length > (counted ? 4 : 3)
                ? PotionUtils.setPotion(stack, Objects.requireNonNull(ForgeRegistries.POTIONS.getValue(new ResourceLocation(w[3]))))
                : stack;
    }
}
