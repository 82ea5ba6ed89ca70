// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityBreakDoorEvent extends EntityEvent {

	public EntityBreakDoorEvent(Entity breaker) {
		super(breaker);
	}
}
