/*
 * Registers one server-to-client payload during NeoForge's payload registration event. It also
 * offers a helper that wraps two XP counts into that payload and sends it to a single player.
 */
package norlaren.balancedxp.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber
public class NetworkHandler {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event){
        final PayloadRegistrar reg = event.registrar("balancedxp-v1");

        // Declared as play-to-client, so only the server sends it, and the client runs Handler on
        // receipt.
        reg.playToClient(XPAmountPacket.TYPE, XPAmountPacket.STREAM_CODEC, new XPAmountPacket.Handler());
    }

    public static void sendToPlayer(ServerPlayer player, int amount, int mendingAmount){
        PacketDistributor.sendToPlayer(player, new XPAmountPacket(amount, mendingAmount));
    }
}
