/*
 * Holds the mod settings as one shared instance and stores them as pretty-printed JSON in the
 * loader's config folder. load replaces INSTANCE from disk, and both load and save clamp values
 * through validate, so neither memory nor the file keeps out-of-range settings.
 */
package meow.cats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SmoothCameraConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve(SmoothCameraClient.MOD_ID + ".json");

    public boolean enabled = true;

    public float smoothness = 0.5f;

    public float smoothnessf5 = 0.015f;

    public static SmoothCameraConfig INSTANCE = new SmoothCameraConfig();

    public static void load() {
        try {
            File file = PATH.toFile();

            // On a first run the defaults are written so the file exists for editing.
            if (!file.exists()) {
                INSTANCE = new SmoothCameraConfig();
                save();
                return;
            }

            try (FileReader reader = new FileReader(file)) {
                INSTANCE = GSON.fromJson(reader, SmoothCameraConfig.class);
            }

            // Gson returns null for an empty file, so fall back to defaults.
            if (INSTANCE == null) {
                INSTANCE = new SmoothCameraConfig();
            }

            INSTANCE.validate();
            // Rewrites the file so clamped values, e.g. a smoothness of 0.9 stored back as 0.5,
            // and fields missing from the JSON reach disk.
            save();

        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure leaves default settings in memory and does not touch the
            // file.
            INSTANCE = new SmoothCameraConfig();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(PATH.toFile())) {
            INSTANCE.validate();
            GSON.toJson(INSTANCE, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validate() {
        smoothness = clamp(smoothness, 0.001f, 0.5f);
        smoothnessf5 = clamp(smoothnessf5, 0.001f, 0.1f);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
