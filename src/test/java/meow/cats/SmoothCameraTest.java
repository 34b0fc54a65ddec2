package meow.cats;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmoothCameraTest {
    @TempDir
    Path dir;
    ClassLoader game;

    List<String> run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
        System.setOut(new PrintStream(printed));
        try {
            game = FabricLoader.launch("--gameDir", dir.toString());
        } finally {
            System.setOut(out);
        }
        // Leaves out the camera at rest on the eye.
        return printed.toString().lines().filter(line -> !line.equals("camera 0.00 65.62 0.00")).toList();
    }

    String config(String text) throws Exception {
        Path file = Files.createDirectories(dir.resolve("config")).resolve("smoothcamera.json");
        if (text != null) Files.writeString(file, text);
        return Files.readString(file).replaceAll("\\s", "");
    }

    @Test
    void toggleIsSavedAndReadBackWithClampedValues() throws Exception {
        assertEquals(List.of("overlay: [SmoothCamera] Enabled: false", "camera 10.00 65.62 0.00"), run("/smoothcamera toggle", "tp 10 64 0"));
        config(config(null).replace("0.5", "9").replace("0.015", "0"));
        run();
        assertEquals("{\"enabled\":false,\"smoothness\":0.5,\"smoothnessf5\":0.001}", config(null));
    }

    @Test
    void missingEmptyOrMalformedConfigGivesDefaults() throws Exception {
        run();
        String defaults = config(null);
        assertEquals("{\"enabled\":true,\"smoothness\":0.5,\"smoothnessf5\":0.015}", defaults);
        config("");
        run();
        assertEquals(defaults, config(null));
        config("{\"enabled\":false,");
        assertEquals(List.of("overlay: [SmoothCamera] Enabled: false"), run("/smoothcamera toggle"));
    }

    @Test
    void settingsAreSavedOrRefused() throws Exception {
        assertEquals(List.of("overlay: [SmoothCamera] Smoothness: 0.25", "error: Float must be between 0.001 and 0.5, found: 0.9",
                "overlay: [SmoothCamera] F5 Smoothness: 0.05", "error: Float must be between 0.001 and 0.1, found: 0"),
                run("/smoothcamera smoothness 0.25", "/smoothcamera smoothness 0.9", "/smoothcamera f5 0.05", "/smoothcamera f5 0"));
        assertEquals("{\"enabled\":true,\"smoothness\":0.25,\"smoothnessf5\":0.05}", config(null));
    }

    @Test
    void cameraGlidesOnlyAfterAJumpOfOverFourBlocks() throws Exception {
        assertEquals(List.of("camera 4.00 65.62 0.00", "camera 4.00 65.62 0.00", "camera 9.00 65.62 0.00"), run("", "tp 4 64 0", "tp 14 64 0", ""));
    }

    @Test
    void f5DistanceEasesOutAndBackIn() throws Exception {
        assertEquals(List.of("camera 0.00 65.62 -0.60", "camera 0.00 65.62 -1.11", "camera 0.00 65.62 -1.54", "camera 0.00 65.62 -1.31"),
                run("f5", "", "f5", "f5"));
    }

    @Test
    void beginKeepsTheFrameStorageUntilEnd() throws Exception {
        run();
        Class<?> storageType = game.loadClass("net.minecraft.client.renderer.SubmitNodeStorage"), controller = game.loadClass("meow.cats.SmoothCameraController"),
                frameType = game.loadClass("net.minecraft.client.renderer.feature.FeatureRenderDispatcher$PreparedFrame");
        Field kept = controller.getDeclaredField("storage");
        kept.setAccessible(true);
        Object storage = storageType.getConstructor().newInstance();
        controller.getMethod("begin", frameType).invoke(null, frameType.getConstructor(storageType).newInstance(storage));
        assertSame(storage, kept.get(null));
        controller.getMethod("end").invoke(null);
        assertNull(kept.get(null));
    }

    @Test
    void offsetSnapsToZeroAndF5DistanceSettles() {
        SmoothCameraController camera = new SmoothCameraController();
        camera.tick(Vec3.ZERO);
        camera.tick(new Vec3(5, 0, 0));
        camera.getOffset(10);
        assertEquals(Vec3.ZERO, camera.getOffset(1));
        camera.getSmoothF5Dist(0.5f, false);
        assertEquals(0.6f, camera.getSmoothF5Dist(0.5f, false), 1e-5f);
        for (int i = 0; i < 100; i++) camera.getSmoothF5Dist(1, false);
        assertEquals(4f, camera.getSmoothF5Dist(1, false));
        assertEquals("smoothcamera:x", SmoothCameraClient.id("x").toString());
    }
}
