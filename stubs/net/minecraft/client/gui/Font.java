// Stand-in for Minecraft's Font: every character 6 px wide.
package net.minecraft.client.gui;

import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class Font {
    /** Wraps at spaces; a word wider than maxWidth keeps a line of its own. */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        String wrapped = text.getString().replaceAll("(.{1," + maxWidth / 6 + "})( |$)", "$1\n");
        return Arrays.stream(wrapped.split("\n")).map(FormattedCharSequence::new).toList();
    }
}
