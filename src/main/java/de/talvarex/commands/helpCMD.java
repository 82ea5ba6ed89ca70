/*
 * Handles two player-only commands: help prints a fixed list of commands between two banner lines,
 * and stats reads the sender's kill and death counts from the plugin's stats.yml and shows them
 * with ping, coins, play time and rank. Any other sender gets Data.noPlayer. The stats file is
 * reloaded from disk on every call, so it shows whatever CoinListener last saved to the same path.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;
import de.talvarex.ranks.RankSystem;
import de.talvarex.time.TimeFormat;
import de.talvarex.utils.Data;

import java.io.File;
import java.math.BigDecimal;

import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class helpCMD implements CommandExecutor {

	/**
	 * Returns true in every case, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(cmd.getName().equalsIgnoreCase("help")) {
			if(sender instanceof Player) {
				p.sendMessage("§e§l>--------------- §a§lHilfe§e§lseite §e§l---------------<");
				p.sendMessage(Data.prefix + "§7/ping");
				p.sendMessage(Data.prefix + "§7/kit list");
				p.sendMessage(Data.prefix + "§7/money");
				p.sendMessage(Data.prefix + "§7/stats");
				p.sendMessage(Data.prefix + "§7/report <Spieler> <Grund>");
				p.sendMessage(Data.prefix + "§7/msg <Spieler> <Nachricht>");
				p.sendMessage("§e§l>--------------- §a§lHilfe§e§lseite §e§l---------------<");
			} else {
				sender.sendMessage(Data.noPlayer);
			}
		} else if(cmd.getName().equalsIgnoreCase("stats")) {
			if(sender instanceof Player) {
				
				CoinManager cm = new CoinManager();
				double finalKD = 0;
				
				File file = new File("plugins//KnockPVP", "stats.yml");
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

				// Kills / Deaths rechner
				int kills = cfg.getInt("Stats." + p.getUniqueId() + ".Kills");
				int deaths = cfg.getInt("Stats." + p.getUniqueId() + ".Tode");
				// Dividing as doubles means zero deaths gives Infinity or NaN rather than an
				// exception; the check below keeps finalKD at 0 then. Example: 7 kills and 3
				// deaths give 2.333…, rounded half-up to two places as 2.33.
				double KD = (double) kills / deaths;
				try {
					if(kills != 0 && deaths != 0) {
						finalKD = new BigDecimal(KD).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					} else {
						finalKD = 0;
					}
				} catch(Exception e) {
				
				}

				
				p.sendMessage("§e§l>------------- §a§lStats §e§l-------------<");
				p.sendMessage("§aName: §e" + p.getName());
				p.sendMessage("§aPing: §7" + ((CraftPlayer) p).getHandle().ping);
				p.sendMessage("§aK/D: §7" + finalKD);
				p.sendMessage("§aCoins: §7" + (cm.getCoins(p.getUniqueId().toString())));
				p.sendMessage("§aKills: §7" + (cfg.getInt("Stats." + p.getUniqueId() + ".Kills")));
				p.sendMessage("§aTode: §7" + (cfg.getInt("Stats." + p.getUniqueId() + ".Tode")));
				// PLAY_ONE_TICK counts game ticks; dividing by 20 gives seconds, e.g. 72000 ticks
				// become 3600 before TimeFormat formats them.
				p.sendMessage("§aSpielzeit: §7" + ((TimeFormat.getTime(p.getStatistic(Statistic.PLAY_ONE_TICK) / 20))));
				p.sendMessage("§aRank: §7" + (RankSystem.getRank(p)));
				p.sendMessage("§e§l>------------- §a§lStats §e§l-------------<");
			} else {
				sender.sendMessage(Data.noPlayer);
			}
		}
		
		return true;
	}

}
