// Stand-in for Minecraft.
package net.minecraft.world.entity;
import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
public class Entity {
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    private final EntityType type;
    private final Level level;
    private final UUID uuid;
    public final double x;
    public boolean alive = true;
    public Entity(EntityType type, Level level, UUID uuid, double x) { this.type = type; this.level = level; this.uuid = uuid; this.x = x; }
    public UUID getUUID() { return uuid; }
    public EntityType getType() { return type; }
    public Level level() { return level; }
    public boolean isAlive() { return alive; }
    /**
     * Every entity is a one-block cube centred at x on the z axis, whatever its type's size.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.5, 0, -0.5, x + 0.5, 1, 0.5); }
    public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get()); }
    public <T> void setData(Supplier<AttachmentType<T>> type, T data) { attachments.put(type.get(), data); }
    public Map<String, Object> saveAttachments() {
        Map<String, Object> saved = new LinkedHashMap<>();
        // Fields of all serialized attachments share one flat map keyed by field name, not by
        // attachment id as in NeoForge.
        attachments.forEach((type, value) -> { if (type.codec() != null) ((MapCodec<Object>) type.codec()).encode(value, saved); });
        return saved;
    }
    public void loadAttachments(Map<String, Object> saved) {
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES.values()) {
            Object value = type.codec() == null ? null : type.codec().decode(saved);
            if (value != null) attachments.put(type, value);
        }
    }
}
