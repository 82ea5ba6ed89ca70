// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {

	final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
	final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o.getDisplaySlot() == slot) {
				return o;
			}
		}
		return null;
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team t = new Team();
		teams.put(name, t);
		return t;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	Team teamOf(String entry) {
		for (Team t : teams.values()) {
			if (t.hasEntry(entry)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Host helper: what the sidebar shows. The display name first, then each set score from highest to
	 * lowest, as team prefix + entry + team suffix when the entry is in a team, else the entry.
	 */
	public List<String> sidebarLines() {
		List<String> lines = new ArrayList<String>();
		Objective o = getObjective(DisplaySlot.SIDEBAR);
		if (o == null) {
			return lines;
		}
		lines.add(o.getDisplayName());
		List<Score> scores = new ArrayList<Score>();
		for (Score s : o.scores.values()) {
			if (s.isSet()) {
				scores.add(s);
			}
		}
		Collections.sort(scores, new Comparator<Score>() {
			@Override
			public int compare(Score a, Score b) {
				return Integer.compare(b.getScore(), a.getScore());
			}
		});
		for (Score s : scores) {
			Team t = teamOf(s.getEntry());
			lines.add(t != null ? t.getPrefix() + s.getEntry() + t.getSuffix() : s.getEntry());
		}
		return lines;
	}
}
