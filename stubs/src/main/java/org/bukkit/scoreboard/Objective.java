// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard board;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		if (displayName == null) {
			throw new IllegalArgumentException("Display name cannot be null");
		}
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	/** A slot shows one objective: another objective in the same slot loses it. */
	public void setDisplaySlot(DisplaySlot slot) {
		if (slot != null) {
			for (Objective o : board.objectives.values()) {
				if (o != this && o.slot == slot) {
					o.slot = null;
				}
			}
		}
		this.slot = slot;
	}

	/** The same Score object for the same entry. */
	public Score getScore(String entry) {
		if (entry == null) {
			throw new IllegalArgumentException("Entry cannot be null");
		}
		Score s = scores.get(entry);
		if (s == null) {
			s = new Score(entry);
			scores.put(entry, s);
		}
		return s;
	}
}
