/*
 * Client entry point: it loads the saved settings, creates the one camera controller, registers
 * the chat commands, then at the end of each client tick passes the player's position to the
 * controller so it can spot jumps.
 */
package meow.cats;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmoothCameraClient implements ClientModInitializer {

    public static final String MOD_ID = "smoothcamera";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static SmoothCameraController camera;

    @Override
    public void onInitializeClient() {
        SmoothCameraConfig.load();

        camera = new SmoothCameraController();

        SmoothCameraCommands.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skipped while no player exists, such as before a world is joined.
            if (client.player != null) camera.tick(client.player.position());
        });
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
