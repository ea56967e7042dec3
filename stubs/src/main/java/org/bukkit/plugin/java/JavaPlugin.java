// Stand-in for the server API. load() reads plugin.yml from the class path, creates its main
// class and gives it the data folder <pluginsFolder>/<name>; getConfig() reads that folder's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        loaded = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        loaded.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
            .forEach((name, command) -> loaded.commands.put(name.toLowerCase(), new PluginCommand(command.get("usage"))));
        return loaded;
    }

    /**
     * Gives the instance from load, or null before it; Bukkit throws when the class has no loaded
     * plugin.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(loaded);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Commands are found whatever the case of the name, as the server's command map does. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Copies the jar's config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = configFile();
        if (file.exists())
            return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileConfiguration getConfig() {
        // Bukkit also takes defaults from the jar's config.yml and logs a failed read; this stub
        // uses the file alone and throws.
        if (config == null) {
            config = new FileConfiguration();
            File file = configFile();
            try {
                if (file.exists())
                    config.load(file);
            }
            catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        // Bukkit logs a failed save; this stub throws.
        try {
            getConfig().save(configFile());
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
