/*
 * Builds the common config spec with one integer, the search radius used by
 * ServerEventHandler.scaleXP, which defaults to 3 and is limited to 0 through 32.
 */
package norlaren.balancedxp;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config
{
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue XP_MULTIPLIER_RADIUS = BUILDER
            .comment("The range for which to check ")
            .defineInRange("xpMultiplierRadius", 3, 0, 32);
    static final ModConfigSpec SPEC = BUILDER.build();
}
