// Stand-in for Minecraft's Camera, looking along +z.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;

    public Vec3 position() { return position; }

    protected void setPosition(Vec3 position) { this.position = position; }

    protected void move(float forward, float up, float left) { setPosition(position.add(new Vec3(left, up, forward))); }

    public void update(DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        setPosition(minecraft.player.position().add(new Vec3(0, 1.62, 0)));
        if (!minecraft.options.getCameraType().isFirstPerson()) move(-4, 0, 0);
    }
}
