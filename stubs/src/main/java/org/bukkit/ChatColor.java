// Stand-in for the Bukkit API's ChatColor: the translation of colour codes.
package org.bukkit;

public class ChatColor {
    public static String translateAlternateColorCodes(char code, String text) {
        return text.replaceAll("(?i)" + code + "([0-9a-fk-orx])", "\u00a7$1");
    }
}
