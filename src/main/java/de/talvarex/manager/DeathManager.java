package de.talvarex.manager;

import org.bukkit.Location;

/**
 * The kill zone and the protected zone. Only their Y values are used by the listeners; both are
 * kept in locations.yml through LocationManager.
 */
public class DeathManager {

	public static Location getKillZone() {
		return LocationManager.getLocation("KillZone");
	}

	public static Location getProtectedZone() {
		return LocationManager.getLocation("ProtectedZone");
	}

	public static void setKillZone(Location loc) {
		LocationManager.setLocation("KillZone", loc);
	}

	public static void setProtectedZone(Location loc) {
		LocationManager.setLocation("ProtectedZone", loc);
	}

}
