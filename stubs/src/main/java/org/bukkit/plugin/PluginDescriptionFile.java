// Stand-in for the Bukkit API's PluginDescriptionFile: what a plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    final Map<String, Object> yaml;

    /**
     * Bukkit throws InvalidDescriptionException on a missing name or main; this stub checks
     * nothing.
     */
    public PluginDescriptionFile(InputStream in) { yaml = new Yaml().load(in); }

    public String getName() { return yaml.get("name").toString(); }

    public String getMain() { return yaml.get("main").toString(); }

    public String getVersion() { return yaml.get("version").toString(); }

    public Set<String> getCommands() { return ((Map<String, ?>) yaml.get("commands")).keySet(); }
}
