// Stand-in for Minecraft's BrewingStandScreen: a 176 px wide background at a fixed place.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.BrewingStandMenu;

public record BrewingStandScreen(BrewingStandMenu m_6262_) {
    public int getGuiLeft() { return 60; }
    public int getGuiTop() { return 40; }
    public int getXSize() { return 176; }
}
