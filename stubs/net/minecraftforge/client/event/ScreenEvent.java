// Stand-in for Forge's ScreenEvent and the three kinds of it that the mod listens to.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Object screen;
    final GuiGraphics guiGraphics;
    final double mouseX, mouseY;
    final int button;

    ScreenEvent(Object screen, GuiGraphics guiGraphics, double mouseX, double mouseY, int button) {
        this.screen = screen;
        this.guiGraphics = guiGraphics;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.button = button;
    }

    /**
     * Returns an Object, whereas Forge returns the Screen.
     */
    public Object getScreen() { return screen; }

    public static final class Closing extends ScreenEvent {
        public Closing(Object screen) { super(screen, null, 0, 0, 0); }
    }

    public static final class Render {
        public static final class Post extends ScreenEvent {
            /**
             * Forge's constructor also takes the partial tick, which this stub lacks.
             */
            public Post(Object screen, GuiGraphics graphics, int mouseX, int mouseY) { super(screen, graphics, mouseX, mouseY, 0); }
            public GuiGraphics getGuiGraphics() { return guiGraphics; }
            public int getMouseX() { return (int) mouseX; }
            public int getMouseY() { return (int) mouseY; }
        }
    }

    public static final class MouseButtonPressed {
        public static final class Pre extends ScreenEvent {
            public Pre(Object screen, double mouseX, double mouseY, int button) { super(screen, null, mouseX, mouseY, button); }
            public double getMouseX() { return mouseX; }
            public double getMouseY() { return mouseY; }
            public int getButton() { return button; }
        }
    }
}
