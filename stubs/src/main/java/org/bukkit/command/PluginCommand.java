// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command that a plugin.yml declares. */
public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
