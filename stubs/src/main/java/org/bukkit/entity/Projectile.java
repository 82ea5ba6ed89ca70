// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/** An arrow in flight. */
public class Projectile extends Entity {

	private final ProjectileSource shooter;

	public Projectile(ProjectileSource shooter, Location location) {
		super(EntityType.ARROW, location);
		this.shooter = shooter;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}
}
