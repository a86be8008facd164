/*
 * Loads a plugin's name.yml from its data folder, first copying the bundled resource of that name
 * there when the file is missing; reload re-reads it, and an IOException is only printed.
 */
package me.elledex.pluginupdater.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class YamlFile extends YamlConfiguration {

    private final File file;

    public YamlFile(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        if(!file.exists()) plugin.saveResource(name + ".yml", false);
        reload();
    }

    public void reload() {
        try {
            load(file);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
