/*
 * Registers under MOD_ID with Forge and, only on a physical client, hooks the brewing stand
 * overlay into the event bus before logging that loading finished.
 */
package ru.symetia.brewinglabui;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import ru.symetia.brewinglabui.client.BrewingLabOverlay;

@Mod(BrewingLabUiMod.MOD_ID)
public class BrewingLabUiMod {
    public static final String MOD_ID = "brewinglabui";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BrewingLabUiMod() {
        FMLJavaModLoadingContext.get().getModEventBus();
        // Checking the distribution keeps the client-only screen classes used by the overlay from
        // being loaded on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            BrewingLabOverlay.init();
        }
        LOGGER.info("Brewing Lab UI loaded");
    }
}
