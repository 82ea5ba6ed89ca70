// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	private final Server server;
	public final List<String> messages = new ArrayList<String>();

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		messages.add(message);
		server.print("[console] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}
}
