// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {

	public CreatureSpawnEvent(Entity spawnee) {
		super(spawnee);
	}
}
