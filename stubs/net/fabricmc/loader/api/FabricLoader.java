// Stand-in for Fabric Loader: the game directory, and the entrypoints that fabric.mod.json lists.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader instance = new FabricLoader();
    // The --gameDir argument, else the working directory.
    public static Path gameDir = Path.of("");

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))) {
            List<T> entrypoints = new ArrayList<>();
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance()));
            }
            return entrypoints;
        } catch (Exception e) {
            throw new RuntimeException("Could not create the " + key + " entrypoints", e);
        }
    }
}
