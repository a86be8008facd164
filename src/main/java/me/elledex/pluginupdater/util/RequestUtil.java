/*
 * Looks up a loaded plugin by name through the server's plugin manager, or returns null if there
 * is none.
 */
package me.elledex.pluginupdater.util;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class RequestUtil {

    public static Plugin getPlugin(String name) {
        return Bukkit.getServer().getPluginManager().getPlugin(name);
    }
}
