// Stand-in for Minecraft.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    public ServerPlayer getPlayer(UUID uuid) { return players.values().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
}
