// Stand-in for Minecraft.
package net.minecraft.world.level;
import net.minecraft.server.MinecraftServer;
public class Level {
    private final boolean clientSide;
    private final MinecraftServer server;
    public long gameTime;
    public Level(boolean clientSide, MinecraftServer server) { this.clientSide = clientSide; this.server = server; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public MinecraftServer getServer() { return server; }
}
