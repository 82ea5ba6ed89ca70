// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	private boolean copyDefaults;

	YamlConfigurationOptions() {
	}

	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
