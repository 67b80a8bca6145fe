/*
 * Mod entry point that registers two per-entity data attachments, hooks itself and
 * ServerEventHandler onto the game event bus, and registers the common config. FIRST_HIT records
 * which player struck an entity first and at which game tick, and FirstHitData's codec saves it
 * with the entity. XP_TARGET holds a string that defaults to empty. The attachment suppliers
 * resolve only after the deferred register is attached to the mod bus in the constructor.
 */
package norlaren.balancedxp;

import norlaren.balancedxp.events.ServerEventHandler;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

@Mod(Balancedxp.MODID)
public class Balancedxp
{
    public static final String MODID = "balancedxp";
    public static final Logger LOGGER = LogUtils.getLogger();
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "neoforge");
    /**
     * The default is an empty attacker at tick 0, which ServerEventHandler reads as "no player has
     * hit this entity yet".
     */
    public static final Supplier<AttachmentType<FirstHitData>> FIRST_HIT = Balancedxp.ATTACHMENT_TYPES.register("first_hit",() -> AttachmentType.builder(() -> new FirstHitData("", 0L)).serialize(FirstHitData.CODEC.fieldOf("first_hit")).build());
    public static final Supplier<AttachmentType<String>> XP_TARGET = Balancedxp.ATTACHMENT_TYPES.register("xp_target",() -> AttachmentType.builder(() -> "").serialize(Codec.STRING.fieldOf("xp_target")).build());

    public Balancedxp(IEventBus modEventBus, ModContainer modContainer)
    {
        modEventBus.addListener(this::commonSetup);
        // Attaching the register to the mod bus is what creates the attachment types, so this must
        // happen before any entity data is read or written.
        Balancedxp.ATTACHMENT_TYPES.register(modEventBus);

        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(ServerEventHandler.class);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }


    /**
     * The attacker is stored as a player UUID string and gameTime as a level tick, under the keys
     * attacker and game_time.
     */
    public record FirstHitData(String attacker, long gameTime) {
        public static final Codec<FirstHitData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.STRING.fieldOf("attacker").forGetter(FirstHitData::attacker),
                Codec.LONG.fieldOf("game_time").forGetter(FirstHitData::gameTime)
        ).apply(inst, FirstHitData::new));
    }
}
