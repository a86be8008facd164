// Stand-in for a Bukkit server: console lines are commands, "Name: command" from player Name
// (an operator if an argument names it).
package org.bukkit;

import java.net.URL;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    static Bukkit server;
    final Map<String, JavaPlugin> plugins = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    final List<String> operators;
    public static Thread task = new Thread();

    public Bukkit(String... operators) throws Exception {
        this.operators = List.of(operators);
        server = this;
        for (URL url : Collections.list(ClassLoader.getSystemResources("plugin.yml"))) {
            PluginDescriptionFile description = new PluginDescriptionFile(url.openStream());
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
            plugins.put(description.getName(), plugin);
            for (String name : description.getCommands()) commands.put(name, new Command());
            plugin.enable(description);
        }
    }

    public static void main(String... operators) throws Exception {
        Bukkit server = new Bukkit(operators);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.dispatch(in.nextLine());
    }

    public void dispatch(String line) {
        String[] from = line.split(": ", 2);
        CommandSender sender = from.length == 2 ? new Player(from[0], operators.contains(from[0])) : getConsoleSender();
        String[] words = from[from.length - 1].split(" ");
        if (commands.containsKey(words[0])) commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static Bukkit getServer() { return server; }

    public static CommandSender getConsoleSender() { return new CommandSender(); }

    /**
     * Returns the server itself, where Bukkit returns a BukkitScheduler.
     */
    public static Bukkit getScheduler() { return server; }

    /**
     * Returns nothing and starts a plain thread kept in task, where Bukkit returns a BukkitTask
     * run on its scheduler's pool.
     */
    public void runTaskAsynchronously(Plugin plugin, Runnable run) { (task = new Thread(run)).start(); }

    public Bukkit getPluginManager() { return this; }

    public Plugin getPlugin(String name) { return plugins.get(name); }
}
