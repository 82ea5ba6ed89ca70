// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class PermissionAttachment {

	private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();

	public PermissionAttachment(Plugin plugin) {
	}

	public Map<String, Boolean> getPermissions() {
		return permissions;
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name, value);
	}
}
