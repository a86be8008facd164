/*
 * Handles the pluginupdater command. Senders without the admin permission only see a version line.
 * Admins can reload the shared config, or, as players, start an asynchronous check. The check
 * reads each key under plugins and fetches that entry's id from the legacy update endpoint. It
 * then sends a hover message for every installed plugin whose version string differs. Any other
 * arguments print usage.
 */
package me.elledex.pluginupdater.command;

import com.github.kevinsawicki.http.HttpRequest;

import me.elledex.pluginupdater.PluginUpdater;
import me.elledex.pluginupdater.file.YamlFile;
import me.elledex.pluginupdater.util.MessageUtils;

import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class UpdatesCommand implements CommandExecutor {

    private final PluginUpdater plugin;
    /**
     * Same YamlFile instance the plugin owns, so a reload here changes what later checks read.
     */
    private final YamlFile config;

    public UpdatesCommand(PluginUpdater plugin) {
        this.plugin = plugin;
        this.config = plugin.getConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender.hasPermission("pluginupdater.admin")) {
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("reload")) {
                    config.reload();
                    sender.sendMessage(MessageUtils.colorize("&aConfiguration reloaded!"));
                    return true;
                } else if(args[0].equalsIgnoreCase("check")) {

                    // The check sends chat components through player.spigot(), so non-player
                    // senders are refused.
                    if(!(sender instanceof Player)) {
                        sender.sendMessage("This command only can be executed by player");
                        return true;
                    }

                    Player player = (Player) sender;

                    // The HTTP requests run on a scheduler thread so the main server thread does
                    // not wait on the network; messages to the player are sent from that thread
                    // too.
                    Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
                    // Counts outdated plugins; it stays zero when every request fails or every
                    // configured name is missing.
                    int count = 0;

                    player.sendMessage(MessageUtils.colorize("&bLoading..."));

                    // Compare each configured plugin's installed version with the latest one published on Spigot
                    for(String name : config.getConfigurationSection("plugins").getKeys(false)) {

                        // The base URL can be overridden with the spigot.api system property, and
                        // the response body is taken as the published version string.
                        HttpRequest request = HttpRequest.get(System.getProperty("spigot.api", "https://api.spigotmc.org") + "/legacy/update.php?resource=" + config.getInt("plugins." + name + ".id"));

                        if(request.ok()) {

                            String pluginSpigotVersion = request.body();
                            Plugin installedPlugin = Bukkit.getServer().getPluginManager().getPlugin(name);

                            // Configured names with no loaded plugin are skipped silently, as are
                            // requests that do not return OK.
                            if(installedPlugin == null) continue;

                            String pluginVersion = installedPlugin.getDescription().getVersion();

                            // Plain string equality, not a version ordering: installed 1.2.0
                            // against published 1.2 counts as outdated, and so would a newer
                            // installed version.
                            if(!pluginVersion.equals(pluginSpigotVersion)) {

                                TextComponent textComponent = new TextComponent(MessageUtils.colorize("&8- &c" + name + " is not updated!"));
                                textComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                        new Text(MessageUtils.colorize("&bVersion: " + pluginVersion + "\n")),
                                        new Text(MessageUtils.colorize("&bLasted version: " + pluginSpigotVersion))));
                                player.spigot().sendMessage(textComponent);
                                count++;
                            }
                        }
                    }

                    // Also printed when nothing could be checked, since count is then zero.
                    if(count == 0) player.sendMessage(MessageUtils.colorize("&bAll your plugins are updated!"));
                    });

                    return true;
                }
            }
            // Reached by admins when the arguments are not exactly one of reload or check, for
            // example with no arguments or with two.
            sender.sendMessage(MessageUtils.colorize("&b&lPlugin&9&lUpdater &f" + plugin.getDescription().getVersion() + " by Zorvandel"));
            sender.sendMessage(MessageUtils.colorize("&f- /pluginupdater reload"));
            sender.sendMessage(MessageUtils.colorize("&f- /pluginupdater check"));
            return true;
        } else {
            sender.sendMessage(MessageUtils.colorize("&b&lPlugin&9&lUpdater &f" + plugin.getDescription().getVersion() + " by Zorvandel"));
            return true;
        }
    }
}
