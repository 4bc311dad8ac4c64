/*
 * Drives the overlay only through the event bus: each test fills its own stand menu, then posts a
 * render into a fresh recording GuiGraphics and matches the recorded lines, or posts a mouse press
 * and checks whether a listener cancelled it. JUnit builds a new instance, and so a new menu and
 * screen, for every test. The bus, the dist and the language table are static and shared by all
 * tests. Expected lines carry exact coordinates and colours.
 */
package ru.symetia.brewinglabui.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BrewingStandScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;
import ru.symetia.brewinglabui.BrewingLabUiMod;

/** The stand's screen is at 60,40: the panel is at 242,40, the suggestions at y 180 from x 250, 20 px apart. */
class BrewingLabOverlayTest {
    private final BrewingStandMenu menu = new BrewingStandMenu();
    private final BrewingStandScreen screen = new BrewingStandScreen(menu);

    @BeforeAll
    static void loadOnTheClient() throws Exception {
        Component.loadLanguage(BrewingLabUiMod.MOD_ID);
        Minecraft.m_91087_().f_91074_ = "player";
        // Must come before the constructor, because drawsThePanelOnlyOnTheClient shows that a mod
        // built under DEDICATED_SERVER registers nothing that draws.
        FMLEnvironment.dist = Dist.CLIENT;
        // Constructing the mod is what registers the overlay's listeners. Repeating it adds no
        // duplicates, because the stub bus keeps listener methods in a set.
        new BrewingLabUiMod();
    }

    @AfterEach
    void close() throws Exception {
        // Closing drops a pick, as closingTheScreenDropsThePick shows, so no pick made in one test
        // is still there when the next test renders.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
    }

    private void put(int slot, Item item, Potion potion) {
        menu.m_38853_(slot).set(PotionUtils.setPotion(new ItemStack(item), potion));
    }

    private String render(int mouseX, int mouseY) throws Exception {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY));
        return String.join("\n", graphics.lines);
    }

    private boolean click(double x, int button) throws Exception {
        // y is fixed at 181, one pixel into the suggestion row drawn at y 180. The result is true
        // only if a listener cancelled the press.
        return MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, 181, button));
    }

    @Test
    void drawsThePanelOnlyOnTheClient() throws Exception {
        // The title sits 8 px right of and 6 px below the panel's corner at 242,40.
        assertTrue(render(0, 0).contains("text 250 46 #FFE8D9FF Brewing Lab"));
        try {
            MinecraftForge.EVENT_BUS.unregister(BrewingLabOverlay.class);
            FMLEnvironment.dist = Dist.DEDICATED_SERVER;
            new BrewingLabUiMod();
            assertEquals("", render(0, 0));
        } finally {
            // Restores the client listeners and the dist even when an assertion fails, since later
            // tests share the static bus.
            loadOnTheClient();
        }
    }

    @Test
    void showsFuelPowderBrewsAndBrewingTime() throws Exception {
        menu.fuel = 17;
        menu.brewingTicks = 400;
        // Three blaze powder should read as 60 brews, 20 each, and 400 ticks as 20.0 s at 20 ticks
        // a second.
        menu.m_38853_(4).set(new ItemStack(Items.f_42593_, 3));
        assertTrue(render(0, 0).matches("(?s).*Fuel: 17.*Powder: 60 brews.*Brew 20.0s.*"));
        menu.brewingTicks = 0;
        menu.m_38853_(4).set(new ItemStack(Items.f_42451_, 3));
        assertTrue(render(0, 0).matches("(?s)(?!.*Brew ).*Powder: 0 brews.*"));
    }

    @Test
    void previewsWhatTheFirstBottleBecomes() throws Exception {
        // An empty stand asks for bottles. Water in slot 1 then lacks an ingredient, and
        // pufferfish has no mix with water in the stub table.
        assertTrue(render(0, 0).contains("Put bottles in"));
        put(1, Items.f_42589_, Potions.f_43599_);
        assertTrue(render(0, 0).contains("Need ingredient"));
        put(3, Items.f_42529_, null);
        assertTrue(render(0, 0).contains("No mix"));
        put(3, Items.f_42588_, null);
        assertTrue(render(0, 0).contains("item 286 96 1 potion of awkward"));

        // A bottle in slot 0 now takes over the preview: its splash water keeps its bottle kind
        // while the potion turns awkward.
        put(0, Items.f_42736_, Potions.f_43599_);
        put(2, Items.f_42589_, Potions.f_43612_);
        assertTrue(render(300, 94).contains("""
                item 286 96 1 splash_potion of awkward
                text 306 94 #FF7DDB9A splash_potion
                text 306 104 #FF7DDB9A of awkward
                tooltip 300 94 splash_potion of awkward
                item 250 132 1 potion of water
                item 268 132 1 potion of awkward
                item 290 132 1 potion of swiftness
                fill"""));
    }

    @Test
    void suggestsReagentsThatMakeSomethingUseful() throws Exception {
        assertTrue(render(0, 0).contains("No suggestions"));
        put(0, Items.f_42589_, Potions.f_43602_);
        // The seven expected reagents follow the stub table's order of awkward rows up to
        // ghast_tear. Its turtle_helmet, phantom_membrane, blaze_powder and spider_eye mixes are
        // not expected.
        assertEquals("250 golden_carrot\n270 glistering_melon_slice\n290 rabbit_foot\n310 magma_cream\n330 sugar\n"
                + "350 pufferfish\n370 ghast_tear", suggestions());
        put(0, Items.f_42589_, Potions.f_43612_);
        assertEquals("250 fermented_spider_eye\n270 redstone\n290 glowstone_dust\n310 gunpowder", suggestions());
        put(0, Items.f_42589_, Potions.f_43599_);
        assertEquals("250 nether_wart\n270 fermented_spider_eye", suggestions());
        assertTrue(render(271, 195).contains("tooltip 271 195 fermented_spider_eye | Makes potion of weakness | Click to preview"));
    }

    private String suggestions() throws Exception {
        // Cuts everything up to the last "Click one to preview" heading, then shortens each icon
        // line at y 180 to its x and name. This relies on the suggestions being the last lines
        // drawn.
        return render(0, 0).replaceAll("(?s).*Click one to preview\n", "").replaceAll("item (\\d+) 180 1 ", "$1 ");
    }

    @Test
    void aLeftClickOnASuggestionPicksItAndASecondDropsIt() throws Exception {
        put(0, Items.f_42589_, Potions.f_43602_);
        render(0, 0);
        // The highlight checked below spans 289 to 307 around the icon at 290, so icons are 16 px
        // wide. That puts 266 in the gap after the first icon, which ends at 265.
        assertFalse(click(266, 0), "between two icons");
        assertFalse(click(291, 1), "right click");
        assertTrue(click(291, 0));
        String drawn = render(0, 0);
        assertTrue(drawn.contains("item 378 80 1 rabbit_foot") && drawn.contains("item 286 96 1 potion of leaping")
                && drawn.contains("fill 289 179 307 197 #FFB49CFF"));
        // 305 is the picked icon's last column, so this second left click hits the same suggestion
        // and drops the pick.
        assertTrue(click(305, 0));
        assertTrue(render(0, 0).contains("Need ingredient"));
    }

    @Test
    void closingTheScreenDropsThePick() throws Exception {
        put(0, Items.f_42589_, Potions.f_43602_);
        render(0, 0);
        click(250, 0);
        close();
        assertFalse(click(250, 0), "nothing is clickable until the next render");
        assertTrue(render(0, 0).contains("Need ingredient"));
    }
}
