// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

/** Prefix and suffix are limited to 16 characters, as on a 1.8 server. */
public class Team {

	private final Scoreboard board;
	private final String name;
	private String prefix = "";
	private String suffix = "";
	private final Set<String> entries = new LinkedHashSet<String>();

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = check(prefix, "Prefix");
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = check(suffix, "Suffix");
	}

	private static String check(String s, String what) {
		if (s == null) {
			throw new IllegalArgumentException(what + " cannot be null");
		}
		if (s.length() > 16) {
			throw new IllegalArgumentException(what + " '" + s + "' is longer than the limit of 16 characters");
		}
		return s;
	}

	/** An entry belongs to one team per scoreboard: it leaves its old team. */
	public void addEntry(String entry) {
		if (entry == null) {
			throw new IllegalArgumentException("Entry cannot be null");
		}
		Team old = board.teamOf(entry);
		if (old != null && old != this) {
			old.entries.remove(entry);
		}
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
