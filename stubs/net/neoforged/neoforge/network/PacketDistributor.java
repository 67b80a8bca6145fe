// Stand-in for NeoForge.
package net.neoforged.neoforge.network;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class PacketDistributor {
    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        Player client = Minecraft.getInstance().player;
        // Handles the payload at once and only for this client's own player, where NeoForge sends
        // it over any player's connection.
        if (client == null || !client.getUUID().equals(player.getUUID())) return;
        PayloadRegistrar.ToClient<T> registered = (PayloadRegistrar.ToClient<T>) PayloadRegistrar.TO_CLIENT.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buf, payload);
        registered.handler().handle(registered.codec().decode(buf), new IPayloadContext(client));
    }
}
