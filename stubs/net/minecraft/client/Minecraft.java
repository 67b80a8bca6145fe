// Stand-in for Minecraft.
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Player player;
    public User user;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Builds a new fixed 854x480 window at scale 2 on each call, not the game's live window.
     */
    public Window getWindow() { return new Window(854, 480, 2); }
    public User getUser() { return user; }
}
