// Stand-in for Minecraft's BrewingStandMenu: slots 0-2 bottles, 3 ingredient, 4 fuel.
package net.minecraft.world.inventory;

import java.util.List;

public final class BrewingStandMenu {
    /**
     * Holds only the stand's five slots; the game's menu also holds the player's inventory slots.
     */
    private final List<Slot> slots = List.of(new Slot(), new Slot(), new Slot(), new Slot(), new Slot());
    public int fuel;
    public int brewingTicks;

    public Slot m_38853_(int index) { return slots.get(index); }
    public int m_39102_() { return fuel; }
    public int m_39103_() { return brewingTicks; }
}
