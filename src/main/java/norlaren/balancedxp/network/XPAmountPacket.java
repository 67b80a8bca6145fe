/*
 * Carries two integers, an XP amount and a mending amount, from the server to the client. The
 * stream codec writes and reads them as two four-byte ints in a fixed order. The handler defers
 * its work to the main thread and passes both values to the client's XP text display.
 */
package norlaren.balancedxp.network;

import norlaren.balancedxp.events.ClientEventHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public record XPAmountPacket(int xpAmount, int mendingAmount) implements CustomPacketPayload {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("balancedxp", "xp_amount");
    public static final Type<XPAmountPacket> TYPE = new Type<>(ID);

    public static final StreamCodec<FriendlyByteBuf, XPAmountPacket> STREAM_CODEC = StreamCodec.of(
            XPAmountPacket::encode,
            XPAmountPacket::decode
    );

    /**
     * The write order must match decode's read order: xpAmount first, then mendingAmount.
     */
    private static void encode(FriendlyByteBuf buf, XPAmountPacket packet){
        buf.writeInt(packet.xpAmount);
        buf.writeInt(packet.mendingAmount);
    }

    private static XPAmountPacket decode(FriendlyByteBuf buf){
        // Java evaluates constructor arguments left to right, so the first readInt fills xpAmount,
        // matching encode.
        return new XPAmountPacket(buf.readInt(), buf.readInt());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static class Handler implements IPayloadHandler<XPAmountPacket> {

        @Override
        public void handle(XPAmountPacket data, IPayloadContext context) {
            // enqueueWork moves the call off the network thread onto the main game thread before
            // it touches client state.
            context.enqueueWork(() -> {
                if(context.player().level().isClientSide()){
                    ClientEventHandler.addXPText(data.xpAmount(), data.mendingAmount());
                }
            });
        }
    }

}
