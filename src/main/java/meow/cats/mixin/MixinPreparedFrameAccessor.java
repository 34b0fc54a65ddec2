/*
 * Mixin accessor that exposes a prepared render frame's submitNodeStorage field, so code can cast
 * a frame to this interface and read it, as SmoothCameraController.begin does.
 */
package meow.cats.mixin;

import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FeatureRenderDispatcher.PreparedFrame.class)
public interface MixinPreparedFrameAccessor {

    @Accessor("submitNodeStorage")
    SubmitNodeStorage getSubmitNodeStorage();
}
