// Stand-in for the Minecraft client: one line of standard input a tick.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;
import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player = new LocalPlayer();
    public final Options options = new Options();
    private final Camera camera = new Camera();

    public static Minecraft getInstance() { return INSTANCE; }

    public void run() {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, new CommandBuildContext() {}));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String[] words = line.split(" ");
            try {
                if (line.startsWith("/")) dispatcher.execute(line.substring(1));
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            }
            if (words[0].equals("tp")) player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            if (line.equals("f5")) options.cameraType = CameraType.values()[(options.cameraType.ordinal() + 1) % 3];
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
            camera.update(() -> 1f);
            Vec3 position = camera.position();
            System.out.printf(Locale.ROOT, "camera %.2f %.2f %.2f%n", position.x(), position.y(), position.z());
        }
    }
}
