/*
 * Bukkit plugin entry point that on enable stores itself in a static field, registers event
 * listeners and command executors, creates the nick data file and draws the scoreboard. It then
 * starts a repeating main-thread task. That task sets every loaded world to time 0, clear weather
 * and normal difficulty, and refills food and health for living players at or above the protected
 * zone's height.
 */
package de.talvarex.main;

import de.talvarex.commands.banCMD;
import de.talvarex.commands.clearLagCMD;
import de.talvarex.commands.coinAdminCMD;
import de.talvarex.commands.helpCMD;
import de.talvarex.commands.kpvpCMD;
import de.talvarex.commands.miniCMDs;
import de.talvarex.commands.msgCMD;
import de.talvarex.commands.nickCMD;
import de.talvarex.commands.rankCMD;
import de.talvarex.commands.reportCMD;
import de.talvarex.commands.teamChatCMD;
import de.talvarex.listener.ChatListener;
import de.talvarex.listener.CoinListener;
import de.talvarex.listener.JoinListener;
import de.talvarex.listener.blockListener;
import de.talvarex.listener.blockWordListener;
import de.talvarex.listener.buyKitListener;
import de.talvarex.manager.DeathManager;
import de.talvarex.utils.ScoreboardManager;
import de.talvarex.utils.nickManager;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Assigned first in onEnable so that getInstance is non-null for the setup steps that follow.
	 * It stays null until the plugin is enabled.
	 */
	public static Main instance;

	public static boolean activ;

	public void onEnable() {
		instance = this;

		// Reset to false on every enable, including a reload. Nothing in this class reads it.
		activ = false;

		register();
		nickManager.createFile();
		// Any exception from the first scoreboard update is swallowed, so a failure there does not
		// abort onEnable and the repeating task is still scheduled.
		try {
			ScoreboardManager.updateBoard();
		} catch (Exception ex) {
		}
		// Delay 0 and period 10000 ticks: the task runs at once, then every 10000 ticks, which is
		// about 500 seconds at 20 ticks per second.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

			@Override
			public void run() {
				for (World w : Bukkit.getServer().getWorlds()) {
					w.setTime(0);
					w.setThundering(false);
					w.setStorm(false);
					w.setDifficulty(Difficulty.NORMAL);
				}

				for (Player all : Bukkit.getServer().getOnlinePlayers()) {
					double y = all.getLocation().getY();

					// Only the Y coordinate is compared, so a player in any world at or above the
					// zone's height is healed. Dead players are skipped.
					if (y >= DeathManager.getProtectedZone().getY() && !all.isDead()) {
						all.setFoodLevel(20);
						all.setHealth(20.0D);
					}
				}

			}
		}, 0L, 10000L);
	}

	public void onDisable() {

	}

	public void register() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new CoinListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new buyKitListener(), this);
		pm.registerEvents(new blockListener(), this);
		pm.registerEvents(new blockWordListener(), this);

		// getCommand returns null for a name not declared in the plugin descriptor, so an
		// undeclared name here throws and stops the rest of registration. Each call creates a new
		// executor instance, even when two commands share a class.
		getCommand("knockpvp").setExecutor(new kpvpCMD());
		getCommand("money").setExecutor(new kpvpCMD());
		getCommand("rank").setExecutor(new rankCMD());
		getCommand("ranks").setExecutor(new rankCMD());
		getCommand("kit").setExecutor(new kpvpCMD());
		getCommand("coins").setExecutor(new coinAdminCMD());
		getCommand("heal").setExecutor(new miniCMDs());
		getCommand("feed").setExecutor(new miniCMDs());
		getCommand("ping").setExecutor(new miniCMDs());
		getCommand("help").setExecutor(new helpCMD());
		getCommand("stats").setExecutor(new helpCMD());
		getCommand("tc").setExecutor(new teamChatCMD());
		getCommand("msg").setExecutor(new msgCMD());
		getCommand("gm").setExecutor(new miniCMDs());
		getCommand("ban").setExecutor(new banCMD());
		getCommand("unban").setExecutor(new banCMD());
		getCommand("nick").setExecutor(new nickCMD());
		getCommand("unnick").setExecutor(new nickCMD());
		getCommand("clearlag").setExecutor(new clearLagCMD());
		getCommand("report").setExecutor(new reportCMD());
		getCommand("kill").setExecutor(new miniCMDs());
		getCommand("build").setExecutor(new miniCMDs());
	}

	public static Main getInstance() {
		return instance;
	}

}
