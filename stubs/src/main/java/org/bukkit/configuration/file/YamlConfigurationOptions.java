// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.configuration.file;

/** Accepted as the plugin calls it; a configuration here has no defaults to copy. */
public class YamlConfigurationOptions {

	public YamlConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
