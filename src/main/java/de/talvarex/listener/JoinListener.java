/*
 * Sets up each joining player and records data when they leave. Three handlers react to the same
 * join event. One teleports the player to spawn, resets the inventory, hands out the kit and makes
 * every item unbreakable. One counts first-time players and saves their kit and stats entries, and
 * one sets the tab-list name by rank. The login handler only rewrites the kick text for banned
 * players, and the quit handler clears the player from the build, item and armor sets and writes
 * the play time to config.yml. Each handler reloads its YAML file from disk, changes it and saves
 * it back.
 */
package de.talvarex.listener;

import de.talvarex.commands.miniCMDs;
import de.talvarex.main.Main;
import de.talvarex.manager.CoinManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;
import de.talvarex.time.TimeFormat;
import de.talvarex.utils.Data;
import de.talvarex.utils.ScoreboardManager;
import de.talvarex.utils.newPlayerKit;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {

		Player p = e.getPlayer();

		// Runs first, ahead of the knockpvp.admin check in the spawn fallback below.
		RankSystem.applyPermissions(p);

		try {
			// Any exception from the spawn lookup or the teleport lands in the catch. Admins also
			// get a hint to set the spawn, and every player, admin or not, gets the syntax line.
			Location loc = LocationManager.getSpawn(p);

			p.teleport(loc);
		} catch (Exception e1) {
			if (p.hasPermission("knockpvp.admin")) {
				p.sendMessage(Data.prefix + "§7Du musst zuerst den §eSpawn §7setzen.");
			}
			p.sendMessage("§cSyntax §7/knockpvp set <spawn>");

		}

		// The inventory is emptied before the kit is given, so the kit is not added on top of
		// leftover items.
		p.getInventory().clear();
		p.sendTitle("§aWillkommen §7auf dem Server,", "§7§l> §e§l" + p.getName() + "§7§l <");

		newPlayerKit.giveNewKit(p);

		// Null suppresses the default join line; newPlayer broadcasts its own message instead.
		e.setJoinMessage(null);

		ScoreboardManager.sendScoreboard(p);

		File file = new File("plugins//KnockPVP", "warnings.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The Gebannt flag for this UUID is reset to false on every join, overwriting any earlier
		// value in warnings.yml.
		cfg.set("Verwarnungen." + p.getUniqueId() + ".Gebannt", false);
		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Runs after the kit is given, so the kit's items are included. Empty slots are null and
		// skipped, and any exception ends both loops silently, leaving the remaining items
		// unchanged.
		try {
			for (ItemStack is : p.getInventory().getContents()) {
				if (is != null) {
					ItemMeta meta = is.getItemMeta();
					meta.spigot().setUnbreakable(true);
					is.setItemMeta(meta);
				}
			}

			for (ItemStack ar : p.getInventory().getArmorContents()) {
				if (ar != null) {
					ItemMeta meta = ar.getItemMeta();
					meta.spigot().setUnbreakable(true);
					ar.setItemMeta(meta);
				}
			}
		} catch (Exception e1) {

		}

	}

	@EventHandler
	public void onBanJoin(final PlayerLoginEvent e) {
		Player p = e.getPlayer();
		// Only the kick message text is replaced; this handler does not change the login result
		// itself.
		if (p.isBanned()) {
			e.setKickMessage("§e§l> - - - - - - - - - - - - - - - - - <\n" + "§7     Du wurdest vom Server §cgebannt§7.\n"
					+ "§cGrund: §7Regelmissachtung\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//KnockPVP", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		e.setQuitMessage("§7[§c-§7] " + p.getName());
		// Main.activ is set to false whenever any player quits.
		Main.activ = false;
		// Build mode and the saved kit end with the session; the next join gives the kit again.
		miniCMDs.build.remove(p);
		miniCMDs.items.remove(p);
		miniCMDs.armor.remove(p);
		// The statistic counts ticks at 20 per second, so the division yields seconds: 72000 ticks
		// becomes 3600 before TimeFormat.getTime formats it.
		cfg.set("Spieler." + p.getUniqueId().toString() + ".Spielzeit",
				TimeFormat.getTime(p.getStatistic(Statistic.PLAY_ONE_TICK) / 20));
		try {
			cfg.save(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Shares the join event with onJoin and onTablistName, so a first-time player receives the
	 * welcome title twice.
	 */
	@EventHandler
	public void newPlayer(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//KnockPVP", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		File kitsFile = new File("plugins//KnockPVP", "kits.yml");
		YamlConfiguration kitsCfg = YamlConfiguration.loadConfiguration(kitsFile);
		File statsFile = new File("plugins//KnockPVP", "stats.yml");
		YamlConfiguration statsCfg = YamlConfiguration.loadConfiguration(statsFile);
		// Kills and deaths are zeroed in memory on every join, but statsCfg is saved only in the
		// first-join branch, so only new players' stats reach the file.
		statsCfg.set("Stats." + p.getUniqueId() + ".Kills", 0);
		statsCfg.set("Stats." + p.getUniqueId() + ".Tode", 0);
		int i = 0;

		// The counter is read and incremented on every join but saved only for first-time players.
		// With 41 stored, a new player is announced as #42 and 42 is written back, while a
		// returning player leaves it at 41.
		i = cfg.getInt("Registierte Spieler");

		i++;

		if (p.hasPlayedBefore() == false) {
			p.sendTitle("§aWillkommen §7auf dem Server,", "§7§l> §e§l" + p.getName() + "§7§l <");
			CoinManager cm = new CoinManager();
			cm.createAccount(p.getUniqueId().toString());
			Bukkit.broadcastMessage(Data.prefix + "§6" + p.getName() + "§7 ist neu auf dem §eServer§7. §c[§7#" + i
					+ "§c]");
			p.sendMessage(Data.prefix + "§aHallo " + p.getName()
					+ "§a! §7Du befindest dich zum §e1ten §7mal auf dem Server.");
			cfg.set("Registierte Spieler", i);
			// The play statistic starts from zero for a new player, so the time written on quit
			// counts from this first join.
			p.setStatistic(Statistic.PLAY_ONE_TICK, 0);
			// Every kit entry starts as false except Neuling, which is set to true.
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Wizard", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Rabbit", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Moon", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Fanta", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Hacker", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Bogenschütze", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Ritter", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Angler", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Enderman", false);
			kitsCfg.set("Kits." + p.getUniqueId().toString() + ".Neuling", true);
			// The three saves share one try, so if config.yml fails to save, kits.yml and
			// stats.yml are not written either.
			try {
				cfg.save(file);
				kitsCfg.save(kitsFile);
				statsCfg.save(statsFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} else {
			Bukkit.broadcastMessage("§7[§a+§7] " + p.getName());
		}
	}

	@EventHandler
	public void onTablistName(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The rank is looked up again for each comparison. A rank not in this chain leaves the
		// default tab-list name.
		if (RankSystem.getRank(p) == Ranks.Spieler) {
			p.setPlayerListName("§7Spieler | " + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.Admin) {
			p.setPlayerListName("§cAdmin§7 | §c" + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.Builder) {
			p.setPlayerListName("§aBuilder§7 | §a" + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.Moderator) {
			p.setPlayerListName("§bModerator§7 | §b" + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.Owner) {
			p.setPlayerListName("§4Owner§7 | §4" + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.Supporter) {
			p.setPlayerListName("§eSupporter§7 | §e" + p.getName());
		} else if (RankSystem.getRank(p) == Ranks.YouTuber) {
			p.setPlayerListName("§5YouTuber§7 | §5" + p.getName());
		}
	}
}
