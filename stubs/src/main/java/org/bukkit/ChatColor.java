// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'),
	DARK_BLUE('1'),
	DARK_GREEN('2'),
	GOLD('6'),
	DARK_GRAY('8'),
	BLUE('9'),
	RED('c'),
	LIGHT_PURPLE('d'),
	YELLOW('e'),
	WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
