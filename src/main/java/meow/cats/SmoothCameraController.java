/*
 * Tracks how far the rendered camera should trail the player. tick, run once per client tick,
 * turns a sudden jump into an offset; getOffset, called on each camera update, returns that offset
 * and shrinks it toward zero; getSmoothF5Dist eases a third-person distance between 0 and 4
 * blocks.
 */
package meow.cats;

import meow.cats.mixin.MixinPreparedFrameAccessor;

import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.feature.FeatureRenderDispatcher;
import net.minecraft.world.phys.Vec3;

public class SmoothCameraController {

    /**
     * World-space vector added to the camera position; zero means no trailing.
     */
    private Vec3 offset = Vec3.ZERO;
    private Vec3 lastPlayerPos = null;

    private float currentF5Dist = 0f;

    public static SmoothCameraController INSTANCE;

    private static SubmitNodeStorage storage;

    public SmoothCameraController() {
        INSTANCE = this;
    }

    public void tick(Vec3 currentPos) {
        if (lastPlayerPos != null) {
            double dist = currentPos.distanceTo(lastPlayerPos);

            // A large jump keeps the camera at the old spot and lets it glide over
            if (dist > 4.0) {
                // Teleporting from (0,64,0) to (10,64,0) adds (-10,0,0), so the camera first
                // renders at the old spot.
                offset = offset.add(lastPlayerPos.subtract(currentPos));
            }
        }

        lastPlayerPos = currentPos;
    }

    public Vec3 getOffset(float tickDelta) {
        if (!SmoothCameraConfig.INSTANCE.enabled || offset.equals(Vec3.ZERO)) {
            return Vec3.ZERO;
        }

        // The caller gets the offset as it was before this call's decay.
        Vec3 currentOffset = offset;

        // With smoothness 0.5 and tickDelta 1 the factor is 0.5, halving the offset each tick.
        double factor = Math.pow(1.0 - SmoothCameraConfig.INSTANCE.smoothness, tickDelta);
        offset = offset.scale(factor);

        // Once the offset is shorter than 0.01 blocks it snaps to zero, so the decay ends and the
        // early return takes over.
        if (offset.lengthSqr() < 0.0001) {
            offset = Vec3.ZERO;
        }

        return currentOffset;
    }

    public float getSmoothF5Dist(float tickDelta, boolean isFirstPerson) {
        float target = isFirstPerson ? 0f : 4f;

        // With smoothnessf5 0.015 and tickDelta 1, each tick covers 15% of the remaining gap.
        currentF5Dist += (target - currentF5Dist) * (float) (1.0 - Math.pow(1.0 - SmoothCameraConfig.INSTANCE.smoothnessf5 * 10f, tickDelta));

        if (Math.abs(currentF5Dist - target) < 0.001f) {
            currentF5Dist = target;
        }

        return currentF5Dist;
    }

    public static void begin(FeatureRenderDispatcher.PreparedFrame frame) {
        storage = ((MixinPreparedFrameAccessor) frame).getSubmitNodeStorage();
    }

    public static void end() {
        storage = null;
    }
}
