// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER,
	WORKBENCH,
	CHEST
}
