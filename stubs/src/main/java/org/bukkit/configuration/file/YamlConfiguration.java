// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file as nested LinkedHashMaps, addressed by dotted paths ("Stats.<uuid>.Kills"). */
public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/** A missing, unreadable or malformed file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (!file.isFile()) {
			return cfg;
		}
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object data = yaml().load(in);
			if (data instanceof Map) {
				cfg.root = section((Map<?, ?>) data);
			} else if (data != null) {
				System.err.println("Cannot load " + file + ": top level is not a map");
			}
		} catch (Exception e) {
			System.err.println("Cannot load " + file + ": " + String.valueOf(e.getMessage()).split("\n")[0]);
		}
		return cfg;
	}

	private static Yaml yaml() {
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dump.setAllowUnicode(true);
		dump.setIndent(2);
		return new Yaml(new LoaderOptions(), dump);
	}

	/** Copies a loaded map into LinkedHashMaps with string keys, all the way down. */
	private static Map<String, Object> section(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(String.valueOf(e.getKey()), v instanceof Map ? section((Map<?, ?>) v) : v);
		}
		return out;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public Object get(String path) {
		Object cur = root;
		for (String key : path.split("\\.", -1)) {
			if (!(cur instanceof Map)) {
				return null;
			}
			cur = ((Map<?, ?>) cur).get(key);
		}
		return cur;
	}

	/** Stores the value as is; null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> cur = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = cur.get(keys[i]);
			if (!(next instanceof LinkedHashMap)) {
				if (value == null) {
					return;
				}
				next = next instanceof Map ? section((Map<?, ?>) next) : new LinkedHashMap<String, Object>();
				cur.put(keys[i], next);
			}
			cur = (Map<String, Object>) next;
		}
		String last = keys[keys.length - 1];
		if (value == null) {
			cur.remove(last);
		} else {
			cur.put(last, value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object v = get(path);
		return v instanceof Boolean ? (Boolean) v : false;
	}

	public String getString(String path) {
		Object v = get(path);
		return v != null ? v.toString() : null;
	}

	public List<String> getStringList(String path) {
		Object v = get(path);
		List<String> out = new ArrayList<String>();
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				// Turns every element into text with String.valueOf, so maps, lists and nulls are
				// kept as strings, unlike Bukkit, which keeps only strings and primitive wrappers.
				out.add(String.valueOf(o));
			}
		}
		return out;
	}

	/** The file's text: block style, unicode as is; empty when there are no keys. */
	public String saveToString() {
		return root.isEmpty() ? "" : yaml().dump(root);
	}

	/** Writes UTF-8, creating missing parent folders. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("Cannot create folder " + parent);
		}
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write(saveToString());
		}
	}
}
