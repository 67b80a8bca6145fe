// Stand-in for Minecraft.
package net.minecraft.server.level;
import net.minecraft.world.entity.player.Player;
public class ServerPlayer extends Player {
    public int experience;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    /**
     * Only adds to a counter; levels and progress are not updated as they are in Minecraft.
     */
    public void giveExperiencePoints(int points) { experience += points; }
}
