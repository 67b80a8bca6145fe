// Stand-in for Minecraft.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
/**
 * Wraps a ByteBuf; Minecraft's class extends ByteBuf.
 */
public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
}
