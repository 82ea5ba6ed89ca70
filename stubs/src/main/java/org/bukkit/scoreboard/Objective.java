// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final String name;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(String name) {
		this.name = name;
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/** The same Score object for the same entry. */
	public Score getScore(String entry) {
		Score s = scores.get(entry);
		if (s == null) {
			s = new Score(entry);
			scores.put(entry, s);
		}
		return s;
	}
}
