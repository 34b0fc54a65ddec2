// Stand-in for Minecraft's SubmitNodeStorage, a renderer's store of a frame's draw calls.
package net.minecraft.client.renderer;

public class SubmitNodeStorage {
}
