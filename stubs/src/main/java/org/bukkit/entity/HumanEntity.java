// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class HumanEntity extends Entity {

	public HumanEntity(Location location) {
		super(EntityType.PLAYER, location);
	}
}
