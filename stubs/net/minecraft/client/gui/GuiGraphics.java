// Stand-in for Minecraft's GuiGraphics: writes each drawing call down as one line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence line, int x, int y, int color, boolean shadow) {
        return m_280056_(font, line.text(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text %d %d #%08X %s", x, y, color, text));
        return x + text.length() * 6;
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        // Records even an empty stack, for which the game draws nothing.
        lines.add("item " + x + " " + y + " " + stack.m_41613_() + " " + stack.m_41786_().getString());
    }

    /** Only a count other than 1 shows. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Records only the count; the game also draws the durability bar and the cooldown overlay.
        if (stack.m_41613_() != 1) lines.add("count " + x + " " + y + " " + stack.m_41613_());
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        m_280666_(font, List.of(stack.m_41786_()), x, y);
    }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        lines.add("tooltip " + x + " " + y + " " + String.join(" | ", tooltip.stream().map(Component::getString).toList()));
    }
}
