// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	protected Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return type.name();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always true here; CraftBukkit gives false for a dead entity or one carrying a passenger.
	 */
	public boolean teleport(Location loc) {
		if (loc == null) {
			throw new IllegalArgumentException("location");
		}
		location = loc.clone();
		return true;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}
}
