// Stand-in for the Bukkit API's CommandSender, the console when not a Player: messages are printed.
package org.bukkit.command;

public class CommandSender {
    protected String prefix = "";
    protected boolean operator = true;

    public void sendMessage(String message) { System.out.println(prefix + message); }

    public boolean hasPermission(String permission) { return operator; }
}
