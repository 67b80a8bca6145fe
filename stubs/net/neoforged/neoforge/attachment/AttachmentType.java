// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;
import com.mojang.serialization.MapCodec;
import java.util.function.Supplier;
public record AttachmentType<T>(Supplier<T> defaultValue, MapCodec<T> codec) {
    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue, null); }
    public AttachmentType<T> serialize(MapCodec<T> codec) { return new AttachmentType<>(defaultValue, codec); }
    public AttachmentType<T> build() { return this; }
}
