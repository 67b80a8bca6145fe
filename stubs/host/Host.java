// Stand-in for NeoForge's loader and a Minecraft client with its integrated server.
package host;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.*;
import norlaren.balancedxp.*;
import norlaren.balancedxp.events.ClientEventHandler;
import norlaren.balancedxp.network.NetworkHandler;
public class Host {
    static final MinecraftServer SERVER = new MinecraftServer();
    static final ServerLevel LEVEL = new ServerLevel(SERVER);
    static final Map<String, ServerPlayer> PLAYERS = SERVER.getPlayerList().players;
    static final Map<String, LivingEntity> MOBS = new HashMap<>();
    static final ModContainer CONTAINER = new ModContainer(Balancedxp.MODID);
    static final RegisterGuiLayersEvent GUI = new RegisterGuiLayersEvent();

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        Minecraft.getInstance().user = new User(args.length > 0 ? args[0] : "Dev");
        IEventBus modBus = BusBuilder.builder().build();
        new Balancedxp(modBus, CONTAINER);
        new BalancedxpClient(CONTAINER);
        // The mod's @EventBusSubscriber classes for the client dist.
        List.of(BalancedxpClient.class, ClientEventHandler.class, NetworkHandler.class).forEach(modBus::register);
        for (Event event : List.of(new RegisterEvent(), new RegisterPayloadHandlersEvent(), GUI, new FMLCommonSetupEvent(), new FMLClientSetupEvent())) modBus.post(event);
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        System.out.println("loaded balancedxp: attachments " + NeoForgeRegistries.ATTACHMENT_TYPES.keySet());
        PayloadRegistrar.TO_CLIENT.forEach((type, payload) -> System.out.println("payload " + type.id() + " to client on " + payload.version()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+");
            System.out.println("> " + line);
            try {
                String said = run(words);
                if (!said.isEmpty()) System.out.println(said);
            } catch (ArrayIndexOutOfBoundsException e) {
                System.out.println("missing argument to " + words[0]);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    static String run(String[] words) throws Exception {
        switch (words[0]) {
            case "config": return CONTAINER.getCustomExtension(IConfigScreenFactory.class).createScreen(CONTAINER, null).toString();
            case "join":
                PLAYERS.put(words[1], new ServerPlayer(LEVEL, words[1]));
                if (Minecraft.getInstance().player != null) return words[1] + " joined";
                Minecraft.getInstance().player = new Player(new Level(true, null), words[1]);
                return words[1] + " joined, playing on this client";
            case "spawn":
                var spawned = new LivingEntity(EntityType.of(words[1]), LEVEL, UUID.randomUUID(), Double.parseDouble(words[2]));
                LEVEL.entities.add(spawned);
                MOBS.put(String.valueOf(LEVEL.entities.size()), spawned);
                return "mob " + LEVEL.entities.size() + ": " + words[1];
            case "hit":
                var attacker = PLAYERS.containsKey(words[1]) ? PLAYERS.get(words[1]) : find(MOBS, words[1], "player or mob");
                var target = find(MOBS, words[2], "mob");
                // Only the damage event is posted; the target loses no health, unlike an attack in
                // Minecraft.
                NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(target, new DamageSource(attacker)));
                var claim = target.getData(Balancedxp.FIRST_HIT);
                return words[1] + " hit mob " + words[2] + "; " + (claim.attacker().isEmpty() ? "unclaimed"
                        : "claimed by " + Optional.ofNullable(SERVER.getPlayerList().getPlayer(UUID.fromString(claim.attacker()))).map(p -> p.name).orElse(claim.attacker()) + " at tick " + claim.gameTime());
            // Game time moves only through this command; nothing ticks by itself as it does in
            // Minecraft.
            case "wait": return "game time " + (LEVEL.gameTime += Long.parseLong(words[1]));
            case "mend":
                find(PLAYERS, words[1], "player").items.add(new ItemStack(Integer.parseInt(words[2]), EnchantmentEffectComponents.REPAIR_WITH_XP));
                return words[1] + " carries a mending item with " + words[2] + " damage";
            case "kill":
                var drop = new LivingExperienceDropEvent(find(MOBS, words[1], "mob"), Integer.parseInt(words[2]));
                MOBS.remove(words[1]).alive = false;
                NeoForge.EVENT_BUS.post(drop);
                String died = "mob " + words[1] + " died; " + (drop.isCanceled() ? "no orbs fell" : "orbs worth " + drop.getDroppedExperience() + " XP fell");
                for (ServerPlayer player : PLAYERS.values()) {
                    died += "\n  " + player.name + ": " + player.experience + " XP";
                    for (ItemStack item : player.items) died += ", mending item damage " + item.getDamageValue();
                }
                return died;
            case "quit":
                PLAYERS.remove(find(PLAYERS, words[1], "player").name);
                return words[1] + " left";
            case "radius":
                Config.XP_MULTIPLIER_RADIUS.set(Integer.parseInt(words[1]));
                return "xpMultiplierRadius = " + words[1];
            case "reload":
                LivingEntity mob = find(MOBS, words[1], "mob"), loaded = new LivingEntity(mob.getType(), LEVEL, mob.getUUID(), mob.x);
                var saved = mob.saveAttachments();
                // Attachments go through an in-memory map, not through NBT written to disk.
                loaded.loadAttachments(saved);
                LEVEL.entities.set(LEVEL.entities.indexOf(mob), loaded);
                MOBS.put(words[1], loaded);
                return "mob " + words[1] + " saved " + saved + " and loaded";
            case "hud":
                // Waits in real time while game time stands still, and nothing is drawn meanwhile,
                // where Minecraft redraws the HUD every frame.
                Thread.sleep(Long.parseLong(words[1]));
                System.out.println("hud after " + words[1] + " ms:");
                // Each layer renders once with a null DeltaTracker, where Minecraft passes a live
                // one.
                GUI.layers.values().forEach(layer -> layer.accept(new GuiGraphics(), null));
                return "";
            default: return "unknown command " + words[0];
        }
    }

    static <T> T find(Map<String, T> known, String key, String what) {
        if (!known.containsKey(key)) throw new IllegalArgumentException("unknown " + what + " " + key);
        return known.get(key);
    }
}
