// Replacement for Fabric API's ClientCommands: builders of client command nodes.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.arguments.ArgumentType;

public class ClientCommands {
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<FabricClientCommandSource> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }
}
