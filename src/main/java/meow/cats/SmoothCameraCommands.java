/*
 * Registers the client-side /smoothcamera command with toggle, smoothness and f5 subcommands. Each
 * branch changes a field of the shared SmoothCameraConfig.INSTANCE, saves it to disk at once and
 * reports the new value to the player as an overlay message.
 */
package meow.cats;

import com.mojang.brigadier.arguments.FloatArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class SmoothCameraCommands {
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommands.literal("smoothcamera")
                                .then(ClientCommands.literal("toggle")
                                        .executes(ctx -> {
                                            // Flips the flag in memory before saving so save
                                            // writes the new value; the camera mixins read it on
                                            // their next update.
                                            SmoothCameraConfig.INSTANCE.enabled =
                                                    !SmoothCameraConfig.INSTANCE.enabled;
                                            SmoothCameraConfig.save();
                                            send("Enabled: " + SmoothCameraConfig.INSTANCE.enabled);
                                            // Brigadier takes the returned int as the command's
                                            // result; 1 marks success.
                                            return 1;
                                        })
                                )
                                .then(ClientCommands.literal("smoothness")
                                        .then(ClientCommands.argument("value", FloatArgumentType.floatArg(0.001f, 0.5f))
                                                .executes(ctx -> {
                                                    // Brigadier rejects values outside 0.001 to 0.5
                                                    // before this runs, the same range validate clamps
                                                    // to, so saving leaves the value unchanged.
                                                    float value = FloatArgumentType.getFloat(ctx, "value");
                                                    SmoothCameraConfig.INSTANCE.smoothness = value;
                                                    SmoothCameraConfig.save();
                                                    send("Smoothness: " + value);
                                                    return 1;
                                                })
                                        )
                                )
                                .then(ClientCommands.literal("f5")
                                        .then(ClientCommands.argument("value", FloatArgumentType.floatArg(0.001f, 0.1f))
                                                .executes(ctx -> {
                                                    // These bounds of 0.001 to 0.1 match the clamp in
                                                    // validate; the controller multiplies the value by
                                                    // 10, so the per-tick easing step stays between 1%
                                                    // and 100% of the gap.
                                                    float value = FloatArgumentType.getFloat(ctx, "value");
                                                    SmoothCameraConfig.INSTANCE.smoothnessf5 = value;
                                                    SmoothCameraConfig.save();
                                                    send("F5 Smoothness: " + value);
                                                    return 1;
                                                })
                                        )
                                )
                )
        );
    }

    /**
     * Prefixes every message with the mod tag and shows it to the local player as an overlay
     * message rather than in chat.
     */
    private static void send(String text) {
        Minecraft.getInstance().player.sendOverlayMessage(
                Component.literal("[SmoothCamera] " + text)
        );
    }
}
