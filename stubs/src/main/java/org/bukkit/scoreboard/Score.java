// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scoreboard;

public class Score {

	private final String entry;
	private int score;
	private boolean set;

	Score(String entry) {
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
		this.set = true;
	}

	boolean isSet() {
		return set;
	}
}
