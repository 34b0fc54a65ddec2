// Stand-in for Minecraft's Options: the camera type.
package net.minecraft.client;

public class Options {
    CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }
}
