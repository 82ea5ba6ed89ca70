// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
