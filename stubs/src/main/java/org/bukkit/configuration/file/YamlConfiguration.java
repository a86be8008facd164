// Stand-in for the Bukkit API's YamlConfiguration, on snakeyaml: values by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    Object map;

    public void load(File file) throws IOException {
        try (Reader in = new FileReader(file)) { map = new Yaml().load(in); }
    }

    Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
        return value;
    }

    /**
     * Never null here, unlike Bukkit, which returns null for a missing or non-section path.
     */
    public YamlConfiguration getConfigurationSection(String path) {
        YamlConfiguration section = new YamlConfiguration();
        section.map = get(path);
        return section;
    }

    public Set<String> getKeys(boolean deep) { return ((Map<String, Object>) map).keySet(); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
}
