/*
 * Plugin entry point: on enable it loads the config YAML, registers the pluginupdater command
 * executor and prints a banner to the console.
 */
package me.elledex.pluginupdater;

import me.elledex.pluginupdater.command.UpdatesCommand;
import me.elledex.pluginupdater.file.YamlFile;
import me.elledex.pluginupdater.util.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginUpdater extends JavaPlugin {

    private YamlFile config;

    @Override
    public void onEnable() {

        // Must run before the executor is built, because UpdatesCommand reads getConfig() once in
        // its constructor; swapping these steps would leave it holding null.
        config = new YamlFile(this, "config");
        getCommand("pluginupdater").setExecutor(new UpdatesCommand(this));

        Bukkit.getConsoleSender().sendMessage(MessageUtils.colorize("&9| &9|"));
        Bukkit.getConsoleSender().sendMessage(MessageUtils.colorize("&9| &b| &bPluginUpdater &f" + getDescription().getVersion() + " by Zorvandel"));
        Bukkit.getConsoleSender().sendMessage(MessageUtils.colorize("&9| &9|"));
    }

    /**
     * Returns the plugin's own YamlFile instead of JavaPlugin's default config; it is null until
     * onEnable has run.
     */
    @Override
    public YamlFile getConfig() {
        return config;
    }
}
