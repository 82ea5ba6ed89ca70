/*
 * Builds a per-player sidebar scoreboard showing K/D, rank and coins, and keeps it current with a
 * repeating task. sendScoreboard creates the board, reads kills and deaths from stats.yml, and
 * registers the board with its player in the static boards map. updateBoard starts a task that
 * rewrites three team suffixes on every registered board each tick. The two methods share the team
 * names kd, ranks and level2, so the task relies on boards built by sendScoreboard. Each call to
 * updateBoard schedules one more repeating task.
 */
package de.talvarex.utils;

import de.talvarex.main.Main;
import de.talvarex.manager.CoinManager;
import de.talvarex.ranks.RankSystem;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {
	
	/**
	 * Keyed by board, with the player as value. sendScoreboard leaves at most one board per
	 * player, and the update task removes entries whose player is offline.
	 */
	private static HashMap<Scoreboard, Player> boards = new HashMap<Scoreboard, Player>();

	
	/**
	 * Always returns null; its effect is the board set on p.
	 */
	public static ScoreboardManager sendScoreboard(Player p) {
		
		@SuppressWarnings("deprecation")
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		
		Objective ob = board.registerNewObjective("short", "dummy");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("§7§l» §a§lKnock§e§lPvP §7§l«");
		
		// Sidebar lines are ordered by score, highest on top, from 12 down to 0. Colour-code
		// strings act as distinct invisible entries, giving blank lines and carrier lines for the
		// team text.
		ob.getScore(ChatColor.BLUE.toString()).setScore(12);
		ob.getScore("§7» §aK/D §7«").setScore(11);
		ob.getScore(ChatColor.GOLD.toString()).setScore(10);
		double finalKD = 0;
		
		File file = new File("plugins//KnockPVP", "stats.yml");
	    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    
	    int kills = cfg.getInt("Stats." + p.getUniqueId() + ".Kills");
		int deaths = cfg.getInt("Stats." + p.getUniqueId() + ".Tode");
		// When deaths is 0, this yields Infinity or NaN instead of throwing. The check below maps
		// that case to 0 before BigDecimal, whose double constructor rejects such values. Example:
		// 7 kills and 3 deaths give 2.333…, rounded half-up to 2.33, while 5 kills and 0 deaths
		// show 0.0.
		double KD = (double) kills / deaths;
		
	    try {
	    		if(kills == 0 || deaths == 0) {
	    			finalKD = 0;
	    		} else {
	    			finalKD = new BigDecimal(KD).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	    		}
	    } catch(Exception e) {
	    	
	    }
	    // The K/D text lives in the suffix of a team holding an invisible entry, so updateBoard
	    // can change it by team name without touching the score lines.
	    Team kd = board.registerNewTeam("kd");
	    kd.setPrefix("§7✘ ");
	    kd.setSuffix("§e" + finalKD);
	    kd.addEntry(ChatColor.DARK_BLUE.toString());
	    ob.getScore(ChatColor.DARK_BLUE.toString()).setScore(9);
		
		ob.getScore(ChatColor.DARK_GREEN.toString()).setScore(8);
		ob.getScore("§7» §aRank §7«").setScore(7);
		ob.getScore(ChatColor.YELLOW.toString()).setScore(6);
		
		Team rank = board.registerNewTeam("ranks");
		rank.setPrefix("§7✘ ");
		
		rank.setSuffix("§e" + RankSystem.getRank(p));
		
			
		rank.addEntry(ChatColor.WHITE.toString());
		ob.getScore(ChatColor.WHITE.toString()).setScore(5);
		ob.getScore(ChatColor.RED.toString()).setScore(4);
		ob.getScore("§7» §aCoins §7«").setScore(3);
		ob.getScore(ChatColor.BLACK.toString()).setScore(2);
		
		CoinManager cm = new CoinManager();
		
		// The name level2 holds the coin line and must match the lookup in updateBoard.
		Team coins = board.registerNewTeam("level2");
		coins.setPrefix("§7✘ ");

		coins.setSuffix("§e" + cm.getCoins(p.getUniqueId().toString()));
		
		coins.addEntry(ChatColor.LIGHT_PURPLE.toString());
		ob.getScore(ChatColor.LIGHT_PURPLE.toString()).setScore(1);
		ob.getScore(ChatColor.DARK_GRAY.toString()).setScore(0);
		
		// Registering the board here is what makes updateBoard refresh it. A board sent earlier to
		// this player is dropped, and updateBoard drops the boards of players who left.
		boards.values().remove(p);
		boards.put(board, p);
		p.setScoreboard(board);
		
		return null;
	}
	
	// Refreshes K/D, coins and rank on every registered board each tick
	public static void updateBoard() {
		
		// With a delay of 0 and a period of 1, run fires every server tick on the main thread,
		// starting at once.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				// Offline players are dropped before the loop, so it never touches a board whose
				// player left. Removing through the values view also removes that board's key.
				boards.values().removeIf(all -> !all.isOnline());
				for(Scoreboard board : boards.keySet()) {
					Player p = boards.get(board);
					
					double finalKD = 0;
					
					// stats.yml is reloaded from disk for each registered player on every tick, so
					// changes to the file appear within a tick.
					File file = new File("plugins//KnockPVP", "stats.yml");
				    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				    
				    int kills = cfg.getInt("Stats." + p.getUniqueId() + ".Kills");
				    int deaths = cfg.getInt("Stats." + p.getUniqueId() + ".Tode");
					// Same zero rule as in sendScoreboard: if either count is 0, the shown value
					// is 0.0.
					double KD = (double) kills / deaths;
					
				    try {
				    	   
				    		if(kills == 0 || deaths == 0) {
				    			finalKD = 0;
				    		} else {
				    			finalKD = new BigDecimal(KD).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				    		}
				    } catch(Exception e) {
				    	
				    }
				    // Relies on the team created in sendScoreboard. A board without that team
				    // would make getTeam return null here.
				    board.getTeam("kd").setSuffix("§e" + finalKD);
					
					
					CoinManager cm = new CoinManager();
					board.getTeam("level2").setSuffix("§e" + cm.getCoins(p.getUniqueId().toString()));
					
					board.getTeam("ranks").setSuffix("§e" + RankSystem.getRank(p));
					
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 1);
		
	}

}
