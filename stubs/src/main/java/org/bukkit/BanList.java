// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit;

import java.util.Date;

/** The name ban list; it lives in the server's state file, so it survives a restart. */
public class BanList {

	public enum Type {
		NAME
	}

	private final Server server;

	BanList(Server server) {
		this.server = server;
	}

	public void addBan(String target, String reason, Date expires, String source) {
		server.state.set("bans." + target, reason == null ? "" : reason);
		server.saveState();
	}

	public void pardon(String target) {
		server.state.set("bans." + target, null);
		server.saveState();
	}

	public boolean isBanned(String target) {
		return server.state.contains("bans." + target);
	}

	public String getReason(String target) {
		return server.state.getString("bans." + target);
	}
}
