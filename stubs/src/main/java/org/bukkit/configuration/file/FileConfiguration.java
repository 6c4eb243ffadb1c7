/*
 * Unlike the server API, where FileConfiguration is abstract and YamlConfiguration does the
 * parsing, this stub takes the file and the bundled defaults in its constructor and reads both
 * with SnakeYAML at once.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationOptions;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API's YAML configuration file, read and written with SnakeYAML. */
public class FileConfiguration implements Configuration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final ConfigurationOptions options = new ConfigurationOptions();

	/** Loads the file where it exists, with the bundled file (or none) as its defaults. */
	public FileConfiguration(File file, URL bundled) throws IOException {
		values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<>();
		defaults = bundled == null ? new LinkedHashMap<>() : load(bundled.openStream());
	}

	private static Map<String, Object> load(InputStream in) throws IOException {
		try (in) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	@Override
	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	@Override
	public void addDefault(String path, Object value) {
		Map<String, Object> section = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	@Override
	public ConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			copy(defaults, values);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(style).dump(values, out);
		}
	}

	private static Object get(Map<String, Object> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	/** Puts each default that the values lack into them, section by section. */
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			if (entry.getValue() instanceof Map && to.get(entry.getKey()) instanceof Map) {
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) to.get(entry.getKey()));
			} else {
				to.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
	}
}
