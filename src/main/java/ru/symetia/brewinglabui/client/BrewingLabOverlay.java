/*
 * Draws a side panel beside the brewing stand screen that previews what the current bottles would
 * turn into and offers a row of clickable reagent suggestions. Three Forge screen events share
 * static state: the render handler reads the menu slots every frame, draws the panel and rebuilds
 * CLICKABLES from the icons it actually drew. The click handler hit-tests against those recorded
 * boxes to toggle selectedReagent, and the closing handler clears both. A click can only land
 * after at least one render pass has filled CLICKABLES. A selected reagent replaces the stand's
 * own ingredient slot in the preview, and both the preview and the suggestions come from
 * PotionBrewing calls on a bottle and ingredient pair.
 */
package ru.symetia.brewinglabui.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BrewingStandScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All state is static, so every brewing stand screen shares one selection and one set of hit
 * boxes.
 */
public final class BrewingLabOverlay {
    private static final int PANEL_W = 160;
    private static final int PANEL_H = 166;
    private static final int PANEL = 0xE01A1520;
    private static final int BORDER = 0xFF6E5A9A;
    private static final int TITLE = 0xFFE8D9FF;
    private static final int TEXT = 0xFFD7CDE8;
    private static final int MUTED = 0xFF9B8FB3;
    private static final int OK = 0xFF7DDB9A;
    private static final int WARN = 0xFFE6B35A;
    private static final int ACCENT = 0xFFB49CFF;

    /**
     * Reagent picked from the suggestion row; it holds the m_41777_ result of the clicked entry's
     * stack and goes back to f_41583_ on deselect or close.
     */
    private static ItemStack selectedReagent = ItemStack.f_41583_;
    /**
     * Screen-space boxes of the suggestion icons from the latest frame, read by onMouseClick and
     * rebuilt from scratch on each render so no box from an older layout survives.
     */
    private static final List<ClickableReagent> CLICKABLES = new ArrayList<>();

    private BrewingLabOverlay() {}

    public static void init() {
        MinecraftForge.EVENT_BUS.register(BrewingLabOverlay.class);
    }

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof BrewingStandScreen)) return;
        // Only button 0 toggles a reagent; other buttons reach the screen untouched.
        if (event.getButton() != 0) return;
        double mx = event.getMouseX();
        double my = event.getMouseY();
        for (ClickableReagent reagent : CLICKABLES) {
            // Each box spans 16 pixels from its recorded corner, inclusive at the top left and
            // exclusive at the bottom right, matching the hover test in the render handler; an
            // icon at x 300 takes clicks from 300 up to but not including 316.
            if (mx >= reagent.x && mx < reagent.x + 16 && my >= reagent.y && my < reagent.y + 16) {
                // clicking the already selected reagent deselects it
                if (ItemStack.m_150942_(selectedReagent, reagent.stack)) {
                    selectedReagent = ItemStack.f_41583_;
                } else {
                    selectedReagent = reagent.stack.m_41777_();
                }
                // Cancelling keeps the brewing stand screen from also receiving this press, and
                // returning means only the first matching box is acted on.
                event.setCanceled(true);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        // Dropping the selection and boxes here keeps a reagent chosen at one stand from carrying
        // over to the next one opened.
        if (event.getScreen() instanceof BrewingStandScreen) {
            selectedReagent = ItemStack.f_41583_;
            CLICKABLES.clear();
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof BrewingStandScreen screen)) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        BrewingStandMenu menu = screen.m_6262_();
        // Slot indices as this code reads them: 0 to 2 are bottles, 3 is the ingredient and 4 is
        // the fuel.
        ItemStack standIngredient = menu.m_38853_(3).m_7993_();
        ItemStack[] bottles = new ItemStack[] {
                menu.m_38853_(0).m_7993_(),
                menu.m_38853_(1).m_7993_(),
                menu.m_38853_(2).m_7993_()
        };
        ItemStack fuelStack = menu.m_38853_(4).m_7993_();
        // A picked reagent wins over the ingredient slot, so the player can preview a mix without
        // placing the item.
        ItemStack previewIngredient = !selectedReagent.m_41619_() ? selectedReagent : standIngredient;
        // Only the first occupied bottle slot drives the main preview and the suggestions; with a
        // bottle only in slot 2, slot 2 is used.
        ItemStack baseBottle = firstNonEmpty(bottles);
        int fuel = menu.m_39102_();
        int brewTime = menu.m_39103_();

        GuiGraphics g = event.getGuiGraphics();
        // The panel starts 6 pixels right of the container and aligns with its top; with
        // getGuiLeft 100 and getXSize 176 it spans x 282 to 442.
        int left = screen.getGuiLeft() + screen.getXSize() + 6;
        int top = screen.getGuiTop();
        g.m_280509_(left, top, left + PANEL_W, top + PANEL_H, PANEL);
        drawBorder(g, left, top, PANEL_W, PANEL_H, BORDER);

        g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.title"), left + 8, top + 6, TITLE, false);
        g.m_280614_(mc.f_91062_, Component.m_237110_("screen.brewinglabui.fuel", fuel), left + 8, top + 18, TEXT, false);
        // each blaze powder in the fuel slot gives 20 brews
        int batchesFromPowder = fuelStack.m_150930_(Items.f_42593_) ? fuelStack.m_41613_() * 20 : 0;
        String powder = Component.m_237110_("screen.brewinglabui.powder_batches", batchesFromPowder).getString();
        // trim caps this line at 22 characters so it stays within the panel.
        g.m_280056_(mc.f_91062_, trim(powder, 22), left + 8, top + 28, MUTED, false);

        // Time appears only while brewTime is positive; it is divided by 20 and printed with one
        // decimal under Locale.ROOT, so the separator does not follow the user's locale, turning
        // 250 into 12.5.
        if (brewTime > 0) {
            String brewing = Component.m_237110_("screen.brewinglabui.brewing", String.format(Locale.ROOT, "%.1f", brewTime / 20.0F)).getString();
            g.m_280056_(mc.f_91062_, brewing, left + 90, top + 18, OK, false);
        }

        g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.preview"), left + 8, top + 42, TITLE, false);
        // The selected reagent is drawn at the top right so the player can see what is overriding
        // the ingredient slot.
        if (!selectedReagent.m_41619_()) {
            g.m_280480_(selectedReagent, left + PANEL_W - 24, top + 40);
        }
        // With no bottle at all, a prompt replaces the preview and the extra bottle row below is
        // skipped.
        if (baseBottle.m_41619_()) {
            g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.put_bottles"), left + 8, top + 58, MUTED, false);
        } else {
            ItemStack preview = predict(baseBottle, previewIngredient);
            g.m_280480_(baseBottle, left + 8, top + 56);
            g.m_280056_(mc.f_91062_, "->", left + 28, top + 60, MUTED, false);

            if (!preview.m_41619_()) {
                g.m_280480_(preview, left + 44, top + 56);
                g.m_280370_(mc.f_91062_, preview, left + 44, top + 56);
                // The name is wrapped to 88 pixels and at most three lines are drawn 10 pixels
                // apart, so the text ends well above the bottle row at top + 92.
                List<FormattedCharSequence> lines = mc.f_91062_.m_92923_(preview.m_41786_(), 88);
                for (int i = 0; i < Math.min(3, lines.size()); i++) {
                    g.m_280649_(mc.f_91062_, lines.get(i), left + 64, top + 54 + i * 10, OK, false);
                }
                // The hover box covers the result icon and its name, from left + 44 to 4 pixels
                // short of the panel's right edge and from top + 54 to top + 90.
                if (event.getMouseX() >= left + 44 && event.getMouseX() < left + PANEL_W - 4
                        && event.getMouseY() >= top + 54 && event.getMouseY() < top + 90) {
                    g.m_280153_(mc.f_91062_, preview, event.getMouseX(), event.getMouseY());
                }
            } else if (previewIngredient.m_41619_()) {
                g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.need_ingredient"), left + 44, top + 60, WARN, false);
            } else {
                g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.no_mix"), left + 44, top + 60, WARN, false);
            }

            // remaining bottles (besides the one previewed above) in a row
            int slotX = left + 8;
            int shown = 0;
            for (int i = 0; i < bottles.length && shown < 3; i++) {
                ItemStack bottle = bottles[i];
                // The first occupied slot was already previewed above, so it is counted in shown
                // but not redrawn; == compares references, and firstNonEmpty returned that very
                // element. With bottles in slots 0 and 2, slot 0 is skipped with shown at 1 and
                // slot 2 is drawn at left + 8.
                if (bottle.m_41619_() || bottle == baseBottle && shown == 0) {
                    if (!bottle.m_41619_()) shown++;
                    continue;
                }
                ItemStack extraPreview = predict(bottle, previewIngredient);
                g.m_280480_(bottle, slotX, top + 92);
                if (!extraPreview.m_41619_()) {
                    g.m_280480_(extraPreview, slotX + 18, top + 92);
                }
                // Each bottle and result pair takes 40 pixels, so a second pair would start at
                // left + 48.
                slotX += 40;
                shown++;
            }
        }

        int reagentsTop = top + 118;
        g.m_280509_(left + 1, reagentsTop - 2, left + PANEL_W - 1, reagentsTop - 1, 0x55FFFFFF);
        g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.next"), left + 8, reagentsTop, TITLE, false);
        g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.click_hint"), left + 8, reagentsTop + 10, MUTED, false);

        // Clearing before the early return below means that, with no suggestions, clicks find no
        // stale boxes.
        CLICKABLES.clear();
        List<ItemStack> suggestions = suggestUsefulReagents(baseBottle);
        int sx = left + 8;
        int sy = reagentsTop + 22;
        if (suggestions.isEmpty()) {
            g.m_280614_(mc.f_91062_, Component.m_237115_("screen.brewinglabui.no_suggestions"), left + 8, sy + 2, MUTED, false);
            return;
        }
        for (ItemStack suggestion : suggestions) {
            // Icons step 20 pixels from left + 8 and stop once one would pass 6 pixels short of
            // the right edge; with PANEL_W 160 this allows seven, the last at left + 128, because
            // left + 148 + 16 exceeds left + 154.
            if (sx + 16 > left + PANEL_W - 6) break;
            boolean selected = ItemStack.m_150942_(suggestion, selectedReagent);
            if (selected) {
                g.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, ACCENT);
            }
            g.m_280480_(suggestion, sx, sy);
            g.m_280370_(mc.f_91062_, suggestion, sx, sy);
            // Only icons actually drawn get a box, so entries cut off by the width check are never
            // clickable.
            CLICKABLES.add(new ClickableReagent(sx, sy, suggestion.m_41777_()));
            if (event.getMouseX() >= sx && event.getMouseX() < sx + 16 && event.getMouseY() >= sy && event.getMouseY() < sy + 16) {
                // The tooltip result is predicted against baseBottle with this suggestion, not
                // with the current selection.
                ItemStack result = predict(baseBottle, suggestion);
                List<Component> tip = new ArrayList<>();
                tip.add(suggestion.m_41786_());
                if (!result.m_41619_()) {
                    tip.add(Component.m_237110_("screen.brewinglabui.makes", result.m_41786_()));
                }
                tip.add(Component.m_237115_("screen.brewinglabui.click_to_preview"));
                g.m_280666_(mc.f_91062_, tip, event.getMouseX(), event.getMouseY());
            }
            sx += 20;
        }
    }

    /**
     * Four 1-pixel fills along the edges, all inside the given rectangle, so the border covers the
     * panel's outer pixels rather than enlarging it.
     */
    private static void drawBorder(GuiGraphics g, int left, int top, int width, int height, int color) {
        g.m_280509_(left, top, left + width, top + 1, color);
        g.m_280509_(left, top + height - 1, left + width, top + height, color);
        g.m_280509_(left, top, left + 1, top + height, color);
        g.m_280509_(left + width - 1, top, left + width, top + height, color);
    }

    /**
     * Returns the array element itself, which the reference comparison in the extra bottle row
     * relies on; f_41583_ comes back only when every slot passes m_41619_.
     */
    private static ItemStack firstNonEmpty(ItemStack[] bottles) {
        for (ItemStack bottle : bottles) {
            if (!bottle.m_41619_()) return bottle;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Every no-result case comes back as f_41583_, so callers only need to check the returned
     * stack; m_43529_ runs only after m_43508_ accepts the pair and takes the ingredient first.
     */
    private static ItemStack predict(ItemStack bottle, ItemStack ingredient) {
        if (bottle.m_41619_() || ingredient.m_41619_()) return ItemStack.f_41583_;
        if (!PotionBrewing.m_43508_(bottle, ingredient)) return ItemStack.f_41583_;
        return PotionBrewing.m_43529_(ingredient, bottle);
    }

    /**
     * Builds at most seven suggestions in two passes: the fixed common list first, then every
     * registered item if that gave fewer than five. An empty bottle yields an empty list.
     */
    private static List<ItemStack> suggestUsefulReagents(ItemStack bottle) {
        List<ItemStack> result = new ArrayList<>();
        if (bottle.m_41619_()) return result;

        Item[] commons = new Item[] {
                Items.f_42588_, Items.f_42677_, Items.f_42546_, Items.f_42648_, Items.f_42542_,
                Items.f_42501_, Items.f_42529_, Items.f_42586_, Items.f_42354_, Items.f_42714_,
                Items.f_42593_, Items.f_42591_, Items.f_42592_, Items.f_42451_,
                Items.f_42525_, Items.f_42403_, Items.f_42735_
        };

        for (Item item : commons) {
            ItemStack ingredient = new ItemStack(item);
            if (PotionBrewing.m_43508_(bottle, ingredient)) {
                ItemStack mixed = PotionBrewing.m_43529_(ingredient, bottle);
                if (isUsefulPotionResult(bottle, mixed)) {
                    result.add(ingredient);
                }
                // The cap is checked only for pairs m_43508_ accepted, and reaching seven returns
                // before the registry pass.
                if (result.size() >= 7) return result;
            }
        }

        // too few common reagents found: scan every registered item
        if (result.size() < 5) {
            // This pass also requires m_43506_ and skips items already collected, so an item found
            // in the first pass is not added twice; with three found earlier, up to four more can
            // join.
            for (Item item : ForgeRegistries.ITEMS) {
                if (item == Items.f_41852_) continue;
                ItemStack ingredient = new ItemStack(item);
                if (!PotionBrewing.m_43506_(ingredient)) continue;
                if (!PotionBrewing.m_43508_(bottle, ingredient)) continue;
                ItemStack mixed = PotionBrewing.m_43529_(ingredient, bottle);
                if (!isUsefulPotionResult(bottle, mixed)) continue;
                boolean exists = result.stream().anyMatch(s -> ItemStack.m_150942_(s, ingredient));
                if (!exists) result.add(ingredient);
                if (result.size() >= 7) break;
            }
        }
        return result;
    }

    /**
     * Checks run in order and the first return decides: an empty output is rejected, then the
     * bottle kind rule applies, f_43602_ is always accepted, and any other potion is accepted when
     * it differs from the input's. An unchanged potion passes only if its registry path is neither
     * "empty" nor "water", and the three listed potions fall through to false.
     */
    private static boolean isUsefulPotionResult(ItemStack input, ItemStack output) {
        if (output.m_41619_()) return false;
        Potion out = PotionUtils.m_43579_(output);
        Potion in = PotionUtils.m_43579_(input);
        // a change of the bottle kind counts as useful unless the result is a base potion
        if (output.m_150930_(Items.f_42736_) || output.m_150930_(Items.f_42739_)
                || output.m_150930_(Items.f_42589_) && (input.m_150930_(Items.f_42736_) || input.m_150930_(Items.f_42739_))) {
            if (out != Potions.f_43600_ && out != Potions.f_43601_ && out != Potions.f_43599_) return true;
        }
        if (out == Potions.f_43602_) return true;
        if (out != Potions.f_43600_ && out != Potions.f_43601_ && out != Potions.f_43599_) {
            if (out != in) return true;
            // When the potion is unchanged the registry key decides, and a null key rejects it.
            ResourceLocation id = ForgeRegistries.POTIONS.getKey(out);
            return id != null && !id.m_135815_().equals("empty") && !id.m_135815_().equals("water");
        }
        return false;
    }

    /**
     * Keeps max - 1 characters and appends three dots, so a trimmed result is max + 2 long; with
     * max 22, a 30-character string becomes 21 characters plus the dots.
     */
    private static String trim(String value, int max) {
        return value.length() <= max ? value : value.substring(0, max - 1) + "...";
    }

    /**
     * Top-left corner of a drawn suggestion icon together with the m_41777_ result of its stack,
     * recorded during rendering and read on click.
     */
    private record ClickableReagent(int x, int y, ItemStack stack) {}
}
