// Stand-in for Minecraft's SubmitNodeStorage.
package net.minecraft.client.renderer;

public class SubmitNodeStorage {
}
