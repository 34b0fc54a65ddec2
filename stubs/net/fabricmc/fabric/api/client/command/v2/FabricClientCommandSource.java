// Replacement for Fabric API's FabricClientCommandSource, the source of client commands.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
