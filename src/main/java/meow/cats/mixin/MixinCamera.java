/*
 * Hooks the end of the vanilla camera update to move the final camera position. One handler adds
 * the controller's trailing offset; the other eases between first and third person by shifting the
 * camera along its view axis by the controller's smoothed distance.
 */
package meow.cats.mixin;

import meow.cats.SmoothCameraClient;
import meow.cats.SmoothCameraConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class MixinCamera {

    @Shadow
    private Vec3 position;

    @Shadow
    protected abstract void setPosition(Vec3 pos);

    @Shadow
    protected abstract void move(float forward, float up, float left);

    @Inject(method = "update", at = @At("RETURN"))
    private void smoothcamera$applyOffset(DeltaTracker deltaTracker, CallbackInfo ci) {
        if (SmoothCameraClient.camera == null) return;
        if (!SmoothCameraConfig.INSTANCE.enabled) return;

        float tickDelta = deltaTracker.getGameTimeDeltaTicks();

        // getOffset also decays the stored offset, so this once-per-update call is what drives the
        // glide.
        Vec3 offset = SmoothCameraClient.camera.getOffset(tickDelta);

        if (!offset.equals(Vec3.ZERO)) {
            setPosition(position.add(offset));
        }
    }

    @Inject(method = "update", at = @At("RETURN"))
    private void smoothcamera$applyF5Distance(DeltaTracker deltaTracker, CallbackInfo ci) {
        if (!SmoothCameraConfig.INSTANCE.enabled) return;

        float tickDelta = deltaTracker.getGameTimeDeltaTicks();

        boolean thirdPerson =
                !Minecraft.getInstance().options.getCameraType().isFirstPerson();

        // The controller takes a first-person flag, hence the negation.
        float smoothDist = SmoothCameraClient.camera.getSmoothF5Dist(tickDelta, !thirdPerson);

        // Pull the camera out while switching back to first person
        if (!thirdPerson && smoothDist > 0.01f) {
            // A negative forward distance moves the camera backwards, e.g. 2.5 blocks behind the
            // eyes while the distance shrinks toward 0.
            move(-smoothDist, 0f, 0f);
        }

        // Pull the camera in from the vanilla distance while it eases out
        else if (thirdPerson) {
            // Vanilla has already placed the camera behind the player; a smoothed distance of 1
            // moves it 3 blocks forward.
            move(4f - smoothDist, 0f, 0f);
        }
    }
}
