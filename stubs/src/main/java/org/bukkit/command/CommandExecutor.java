// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
