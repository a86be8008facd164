// Stand-in for the Bukkit API's JavaPlugin: a plugin as the server enables it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    PluginDescriptionFile description;

    public void enable(PluginDescriptionFile description) {
        this.description = description;
        onEnable();
    }

    public void onEnable() {}

    public PluginDescriptionFile getDescription() { return description; }

    public File getDataFolder() { return new File("plugins", description.getName()); }

    public abstract YamlConfiguration getConfig();

    public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

    /**
     * Ignores replace: an existing file makes the copy throw and print a trace, where Bukkit only
     * logs a warning.
     */
    public void saveResource(String path, boolean replace) {
        File file = new File(getDataFolder(), path);
        file.getParentFile().mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/" + path), file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
