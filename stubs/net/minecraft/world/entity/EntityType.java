// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
public class EntityType {
    private static final Map<String, EntityType> TYPES = new HashMap<>();
    public static EntityType of(String name) { return TYPES.computeIfAbsent(name, n -> new EntityType()); }
}
