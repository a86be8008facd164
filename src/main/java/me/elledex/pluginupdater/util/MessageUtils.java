/*
 * Converts &-prefixed colour codes into Minecraft chat formatting codes.
 */
package me.elledex.pluginupdater.util;

import org.bukkit.ChatColor;

public class MessageUtils {

    public static String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
