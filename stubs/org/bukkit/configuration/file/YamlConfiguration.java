// Stand-in for the Bukkit API: dotted paths over nested maps, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root) {

		this.root = root;

	}

	// A missing or empty file loads as an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {

		Map<String, Object> root = null;

		if (file.exists()) {

			try (Reader reader = Files.newBufferedReader(file.toPath())) {

				root = new Yaml().load(reader);

			} catch (IOException exception) {

				exception.printStackTrace();

			}

		}

		return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);

	}

	public void save(File file) throws IOException {

		DumperOptions options = new DumperOptions();

		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);

		try (Writer writer = Files.newBufferedWriter(file.toPath())) {

			new Yaml(options).dump(root, writer);

		}

	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {

		Map<String, Object> section = root;

		String[] keys = path.split("\\.");

		for (int i = 0; i < keys.length - 1; i++) {

			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());

		}

		// A null value stays stored under its key, while Bukkit's set removes the entry.
		section.put(keys[keys.length - 1], value);

	}

	private Object get(String path) {

		Object value = root;

		for (String key : path.split("\\.")) {

			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;

		}

		return value;

	}

	public boolean contains(String path) {

		return get(path) != null;

	}

	public String getString(String path) {

		Object value = get(path);

		return value == null ? null : value.toString();

	}

	public int getInt(String path) {

		Object value = get(path);

		return value instanceof Number ? ((Number) value).intValue() : 0;

	}

	public double getDouble(String path) {

		Object value = get(path);

		return value instanceof Number ? ((Number) value).doubleValue() : 0;

	}

	@SuppressWarnings("unchecked")
	public YamlConfiguration getConfigurationSection(String path) {

		Object value = get(path);

		return value instanceof Map ? new YamlConfiguration((Map<String, Object>) value) : null;

	}

	public Set<String> getKeys(boolean deep) {

		// deep is ignored and only top-level keys come back, while Bukkit also lists nested paths
		// when deep is true.
		return new LinkedHashSet<>(root.keySet());

	}

}
