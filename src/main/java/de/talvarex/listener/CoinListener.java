/*
 * Reacts to deaths and respawns: on death it clears drops and experience, pays the killer 25
 * coins, moves one level from victim to killer, and counts kills and deaths in stats.yml, while a
 * second death handler makes the player respawn at once. On respawn it restores the inventory kept
 * in miniCMDs' maps and teleports the player to the spawn from LocationManager.
 */
package de.talvarex.listener;

import de.talvarex.commands.miniCMDs;
import de.talvarex.manager.CoinManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.utils.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class CoinListener implements Listener {
	
	static File file = new File("plugins//KnockPVP", "stats.yml");
	/**
	 * Loaded once when the class loads and kept in memory; each save writes this copy over the
	 * whole file.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		
		Player p = e.getEntity().getPlayer();
		Player killer = p.getKiller();
		p.getInventory().clear();
		e.setDeathMessage(null);
		e.setDroppedExp(0);
		e.getDrops().clear();
		int level = 1;
		CoinManager cm = new CoinManager();
		
		if(p.getKiller() == killer) {
			if(killer != null) {
				
				// Coins geben
				cm.addCoins(killer.getUniqueId().toString(), 25);
				Bukkit.broadcastMessage(Data.prefix + "§e" + p.getName() + "§7 wurde von §a" + killer.getName() + "§7 getötet.");
				killer.sendMessage(Data.prefix + "§7Du hast §e" + p.getName() + "§7 getötet.");
				p.sendMessage(Data.prefix + "§7Du wurdest von §a" + killer.getName() + "§7 getötet.");
				
				// Levels geben und nehmen
				if(killer.getLevel() != 0 || p.getLevel() != 0) {
					killer.setLevel(killer.getLevel() + level);
					p.setLevel(p.getLevel() - level);
				}
				
				// Kills reigstrieren
				int kills = 0;
				kills = (cfg.getInt("Stats." + killer.getUniqueId() + ".Kills"));
				kills++;
				cfg.set("Stats." + killer.getUniqueId() + ".Kills", kills);

				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} else {
			p.setLevel(p.getLevel() - level);
		}

		// Tode registrieren
		int deaths = 0;
		// Counted for every death, with or without a killer; a missing entry reads as 0.
		deaths = (cfg.getInt("Stats." + p.getUniqueId() + ".Tode"));
		deaths++;
		cfg.set("Stats." + p.getUniqueId() + ".Tode", deaths);

		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		
		Player p = e.getPlayer();
		// Puts back the kit newPlayerKit last saved, or the inventory saved when entering build mode.
		p.getInventory().setContents(miniCMDs.items.get(p));
		p.getInventory().setArmorContents(miniCMDs.armor.get(p));
		try {
			
			// If getting the spawn or teleporting throws, the exception is ignored and the player
			// stays where the respawn placed them.
			Location loc = LocationManager.getSpawn(p);
			p.teleport(loc);
			
		} catch(Exception e1) {
			
		}
		
	}
	
	@EventHandler
	public void onRespawnAtOnce(PlayerDeathEvent e) {
		

		Player p = e.getEntity();
		
		p.spigot().respawn();
		
		if(p.getLevel() != 0) p.setLevel(-1);
		
	}

}
