// Stand-in for Minecraft's FeatureRenderDispatcher.
package net.minecraft.client.renderer.feature;

import net.minecraft.client.renderer.SubmitNodeStorage;

public class FeatureRenderDispatcher {
    public static class PreparedFrame {
        private final SubmitNodeStorage submitNodeStorage;

        public PreparedFrame(SubmitNodeStorage submitNodeStorage) { this.submitNodeStorage = submitNodeStorage; }
    }
}
