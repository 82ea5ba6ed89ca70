package de.talvarex.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Coin accounts in coins.yml under "Coins.<uuid>". Every call reads the file again, and every
 * change is saved at once.
 */
public class CoinManager {

	File file = new File("plugins//KnockPVP", "coins.yml");

	public void createAccount(String uuid) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// An existing balance is kept; only a missing account starts at 0.
		if(!cfg.contains("Coins." + uuid)) {
			cfg.set("Coins." + uuid, 0);
			try {
				cfg.save(file);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	public int getCoins(String uuid) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt("Coins." + uuid);
	}

	public void addCoins(String uuid, int amount) {
		setCoins(uuid, getCoins(uuid) + amount);
	}

	public void removeCoins(String uuid, int amount) {
		setCoins(uuid, getCoins(uuid) - amount);
	}

	public void setCoins(String uuid, int amount) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Coins." + uuid, amount);
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
