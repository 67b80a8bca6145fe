/*
 * Checks the mod end to end by running host.Host in a separate JVM for each test, feeding it a
 * script of commands and asserting that given texts appear in its combined output. Commands in a
 * script are separated by "; " and each becomes one input line, so a test reads as a run of joins,
 * spawns, hits, waits and kills whose printed results are matched. Only the codec test calls mod
 * code directly, with no child process.
 */
package norlaren.balancedxp;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.*;
import net.minecraft.network.FriendlyByteBuf;
import norlaren.balancedxp.network.XPAmountPacket;
import org.junit.jupiter.api.Test;

class BalancedxpTest {
    /** Runs the host in a JVM of its own with the commands, and checks that it printed each text. */
    static void host(String commands, String... expected) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "host.Host")
                .redirectErrorStream(true).start();
        // The host runs one line per command, so each "; " must become a line break.
        process.getOutputStream().write(commands.replace("; ", "\n").getBytes());
        // Closing the input ends the host's read loop, so the process exits and readAllBytes below
        // can return.
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes());
        for (String text : expected) assertTrue(out.contains(text), "no '" + text + "' in:\n" + out);
    }

    @Test
    void modLoads() throws Exception {
        host("", "attachments [neoforge:first_hit, neoforge:xp_target]", "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Dev");
    }

    @Test
    void configScreenShowsRadius() throws Exception {
        host("config", "COMMON=[xpMultiplierRadius = 3 (0 to 32, default 3) # The range for which to check ]");
    }

    @Test
    void firstPlayerHitClaimsMob() throws Exception {
        // A mob's hit leaves mob 1 unclaimed; A's hit at game time 7 claims it, and B's later hit
        // leaves A's claim in place.
        host("join A; join B; spawn z 0; spawn z 9; hit 2 1; wait 7; hit A 1; hit B 1", "2 hit mob 1; unclaimed", "A hit mob 1; claimed by A at tick 7", "B hit mob 1; claimed by A at tick 7");
    }

    @Test
    void crowdWithinRadiusScalesXp() throws Exception {
        host("spawn z 0; spawn z 1; spawn z 3; spawn cow 2; spawn z 4; kill 1 10; radius 1; kill 2 10", "1 died; orbs worth 10 XP", "2 died; orbs worth 20 XP");
    }

    @Test
    void multiplierStepsAndFloor() throws Exception {
        // Each kill leaves one fewer zombie alive at x 0, so 8 XP is expected to give 4, then 8,
        // then 16, and a 0 XP kill still gives 1.
        host("spawn z 0; spawn z 0; spawn z 0; spawn z 0; spawn z 0; kill 1 1; kill 2 8; kill 3 8; kill 4 8; kill 5 0",
                "1 died; orbs worth 1 XP", "2 died; orbs worth 4 XP", "3 died; orbs worth 8 XP", "4 died; orbs worth 16 XP", "5 died; orbs worth 1 XP");
    }

    @Test
    void claimedKillGivesXpToClaimerMendingFirst() throws Exception {
        host("join A; join B; mend A 5; spawn z 0; hit A 1; kill 1 5", "no orbs fell\n  A: 8 XP, mending item damage 0\n  B: 0 XP");
    }

    @Test
    void orbsFallAfterTimeoutForOfflineClaimerOrWithoutClaim() throws Exception {
        // All three claims start at game time 0: at 1200 A's claim still takes the XP, at 1201 mob
        // 2's orbs fall, then B has quit, and mob 4 was never hit.
        host("join A; join B; spawn a 0; spawn b 0; spawn c 0; spawn d 0; hit A 1; hit A 2; hit B 3; wait 1200; kill 1 5; wait 1; kill 2 5; quit B; kill 3 5; kill 4 5",
                "1 died; no orbs fell\n  A: 10 XP", "2 died; orbs worth 10 XP", "3 died; orbs worth 10 XP", "4 died; orbs worth 10 XP");
    }

    @Test
    void claimSurvivesReload() throws Exception {
        host("join A; spawn z 0; wait 3; hit A 1; reload 1; kill 1 5",
                "saved {first_hit={attacker=", ", game_time=3}}", "no orbs fell\n  A: 10");
    }

    @Test
    void payloadReachesOnlyThisClientsPlayer() throws Exception {
        // A joined first, so only A is this client's player; B's kill draws nothing before the
        // next echoed command.
        host("join A; join B; spawn a 0; spawn b 0; hit B 2; kill 2 5; hud 0; hit A 1; kill 1 5; hud 0",
                "payload balancedxp:xp_amount to client on balancedxp-v1", "hud after 0 ms:\n> hit A", "0 ms:\ndrew \" +10 XP");
    }

    @Test
    void hudLineAddsUpFadesAndRestartsFromZero() throws Exception {
        host("join A; mend A 5; spawn a 0; spawn b 0; spawn c 0; hit A 1; hit A 2; hit A 3; kill 1 5; kill 2 5; hud 700; hud 1900; kill 3 5; hud 0",
                "700 ms:\ndrew \" +20 XP (2 -> Mending)\" at x=160 y=178 colour FFFFD700", "1900 ms:\n> kill 3", "0 ms:\ndrew \" +10 XP (0 -> Mending)\"");
    }

    @Test
    void packetCodecWritesXpThenMendingAsFourByteInts() {
        ByteBuf bytes = Unpooled.buffer();
        XPAmountPacket.STREAM_CODEC.encode(new FriendlyByteBuf(bytes), new XPAmountPacket(10, 2));
        assertArrayEquals(new byte[] {0, 0, 0, 10, 0, 0, 0, 2}, ByteBufUtil.getBytes(bytes));
        assertEquals(new XPAmountPacket(10, 2), XPAmountPacket.STREAM_CODEC.decode(new FriendlyByteBuf(bytes)));
    }
}
