/*
 * Client-only entry point. Its constructor registers the built-in configuration screen as this
 * mod's config screen factory, so the config can be edited in game. Its setup listener logs a
 * greeting and the current user's name once client setup runs.
 */
package norlaren.balancedxp;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Balancedxp.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = Balancedxp.MODID, value = Dist.CLIENT)
public class BalancedxpClient {
    public BalancedxpClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        Balancedxp.LOGGER.info("HELLO FROM CLIENT SETUP");
        Balancedxp.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
