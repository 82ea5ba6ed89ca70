package de.talvarex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Named locations in locations.yml (world, x, y, z, yaw, pitch under the name). DeathManager
 * stores its zones through the same two methods.
 */
public class LocationManager {

	public static Location getSpawn(Player p) {
		return getLocation("Spawn");
	}

	public static void setSpawn(Location loc) {
		setLocation("Spawn", loc);
	}

	public static void setLocation(String name, Location loc) {
		File file = new File("plugins//KnockPVP", "locations.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null while the name is unset; the callers catch what follows from that.
	 */
	public static Location getLocation(String name) {
		File file = new File("plugins//KnockPVP", "locations.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cfg.getString(name + ".world") == null) {
			return null;
		}
		World world = Bukkit.getWorld(cfg.getString(name + ".world"));
		double x = cfg.getDouble(name + ".x");
		double y = cfg.getDouble(name + ".y");
		double z = cfg.getDouble(name + ".z");
		float yaw = (float) cfg.getDouble(name + ".yaw");
		float pitch = (float) cfg.getDouble(name + ".pitch");
		return new Location(world, x, y, z, yaw, pitch);
	}

}
