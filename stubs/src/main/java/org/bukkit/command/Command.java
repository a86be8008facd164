// Stand-in for the Bukkit API's Command: a plugin.yml command and its executor.
package org.bukkit.command;

public class Command {
    CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        executor.onCommand(sender, this, label, args);
    }
}
