// Replacement for Fabric API's ClientCommands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.arguments.FloatArgumentType;

public class ClientCommands {
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<FabricClientCommandSource> argument(String name, FloatArgumentType type) { return new ArgumentBuilder<>(name, type); }
}
