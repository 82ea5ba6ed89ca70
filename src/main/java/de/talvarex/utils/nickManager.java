/*
 * Writes a default nickname list to plugins/KnockPVP/nicknames.yml, but only when that file does
 * not yet exist, so an existing file is never overwritten.
 */
package de.talvarex.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class nickManager {
	
	public static void createFile() {
		File file = new File("plugins//KnockPVP", "nicknames.yml");
		// Loading a missing file yields an empty configuration; it is then filled only inside the
		// existence check below.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> list = new ArrayList<>();
		
		try {
			// Because of this check, names edited in an existing file survive later calls.
			if(!file.exists()) {
				list.add("MangoHD");
				list.add("MinerTV");
				list.add("TimLP");
				list.add("HDCrafter");
				list.add("Blockminer");
				list.add("craftboy");
				list.add("tvgamer27");
				list.add("PlexyGamer");
				list.add("EinsGommse");
				list.add("XKevin");
				list.add("KekseCool");
				list.add("GommPlayer");
				list.add("CookieTV");
				list.add("IbimsABaum");
				list.add("NumGamer");
				list.add("Warksen");
				list.add("RoadRunner");
				list.add("HighPlayer");
				list.add("BVraker");
				list.add("Greeny");
				list.add("PinkyBoy");



				// The names are stored as one list under the key "Nicknames".
				cfg.set("Nicknames", list);
				cfg.options().copyDefaults(true);

				try {
					cfg.save(file);
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
