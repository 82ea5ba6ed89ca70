// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

	private final String name;
	private final Location spawn;
	final List<Entity> entities = new ArrayList<Entity>();
	private long time = 6000;
	private boolean storm = true;
	private boolean thundering = true;
	/**
	 * Null until set, unlike Bukkit, where a world always reports a difficulty.
	 */
	private Difficulty difficulty;

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0.5, 100, 0.5);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public void addEntity(Entity e) {
		if (!entities.contains(e)) {
			entities.add(e);
		}
	}

	public void removeEntity(Entity e) {
		entities.remove(e);
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}
}
