/*
 * Bans a named online player for one of nine numbered reasons and lifts name bans. Both commands
 * need knockpvp.ban and a player sender. A ban runs three steps in order: the entry on the name
 * ban list, a Gebannt flag in warnings.yml under the target's UUID, then the kick that shows the
 * reason.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles ban and unban, told apart by command name. A ban goes on the server's name ban list.
 */
public class banCMD implements CommandExecutor {

	/**
	 * The reasons in the order Data.banHelp numbers them: number n is reasons[n - 1].
	 */
	private static String[] reasons = { "Beleidigung", "Spam", "Werbung", "Provokation", "Fly", "KillAura", "WallHack", "Speed", "AutoClicker" };

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Null for the console; every use of p sits behind an instanceof Player check.
		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("ban")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.ban")) {
					if(args.length != 2) {
						Data.banHelp(p);
						return true;
					}
					int number;
					try {
						number = Integer.parseInt(args[1]);
					} catch(NumberFormatException e) {
						// A non-number becomes 0, so it fails the range check below and shows the
						// help like any other bad number.
						number = 0;
					}
					// The bounds match the nine reasons: "/ban Max 3" passes and picks reasons[2],
					// while 0 or 10 shows the help.
					if(number < 1 || number > 9) {
						Data.banHelp(p);
						return true;
					}
					String reason = reasons[number - 1];

					// Only players who are online at the time can be banned; an offline name gets
					// the not-online message and no ban.
					Player target = Bukkit.getPlayerExact(args[0]);
					if(target != null) {
						// A null expiry makes the ban permanent; the banning player's name is
						// stored as its source.
						Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), reason, null, p.getName());

						// The file is loaded fresh before the flag is set, so other keys already
						// in it are kept when it is saved. A failed save is only printed, and the
						// kick still follows.
						File file = new File("plugins//KnockPVP", "warnings.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						cfg.set("Verwarnungen." + target.getUniqueId() + ".Gebannt", true);
						try {
							cfg.save(file);
						} catch(IOException e) {
							e.printStackTrace();
						}

						target.kickPlayer("§e§l> - - - - - - - - - - - - - - - - - <\n" + "§7     Du wurdest vom Server §cgebannt§7.\n"
								+ "§cGrund: §7" + reason + "\n" + "§e§l> - - - - - - - - - - - - - - - - - <");
						p.sendMessage(Data.prefix + "§7Du hast §c" + target.getName() + "§7 wegen §e" + reason + "§7 gebannt.");
					} else {
						p.sendMessage(Data.prefix + "§c" + args[0] + "§7 ist nicht online oder existiert nicht.");
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		} else if(cmd.getName().equalsIgnoreCase("unban")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.ban")) {
					if(args.length == 1) {
						// The typed name is pardoned directly, without an online lookup, so
						// offline players can be unbanned.
						Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
						p.sendMessage(Data.prefix + "§7Du hast §a" + args[0] + "§7 entbannt.");
					} else {
						p.sendMessage(Data.prefix + "§cSyntax §7/unban <Spieler>");
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		}

		// Always true, so Bukkit never adds the usage text; each branch sends its own message.
		return true;
	}

}
