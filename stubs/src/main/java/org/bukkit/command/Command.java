// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
