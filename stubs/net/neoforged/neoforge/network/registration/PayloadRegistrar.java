// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
public record PayloadRegistrar(String version) {
    public record ToClient<T>(String version, StreamCodec<FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
    public static final Map<CustomPacketPayload.Type<?>, ToClient<?>> TO_CLIENT = new LinkedHashMap<>();
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Stores the entry in a static map, where a later entry for the same type replaces the
        // earlier one.
        TO_CLIENT.put(type, new ToClient<>(version, codec, handler));
        return this;
    }
}
