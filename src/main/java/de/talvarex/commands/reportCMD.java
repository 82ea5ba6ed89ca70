/*
 * Lets any player report an online player with a free-text reason. The report goes to every online
 * player who holds knockpvp.report.see, and the reporter gets a confirmation.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reports an online player to everyone online with knockpvp.report.see.
 */
public class reportCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("report")) {

			if(sender instanceof Player) {
				// A name and at least one word of reason are required.
				if(args.length < 2) {
					p.sendMessage(Data.prefix + "§cSyntax §7/report <Spieler> <Grund>");
				} else {
					Player target = Bukkit.getPlayerExact(args[0]);
					if(target != null) {
						String reason = "";
						// The words after the name are joined with single spaces and trimmed.
						for(int i = 1; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}
						reason = reason.trim();
						for(Player all : Bukkit.getOnlinePlayers()) {
							// The reporter and the target also get the broadcast if they hold the
							// permission.
							if(all.hasPermission("knockpvp.report.see")) {
								all.sendMessage(Data.prefix + "§a" + p.getName() + "§7 hat §c" + target.getName() + "§7 gemeldet. §eGrund: §7" + reason);
							}
						}
						p.sendMessage(Data.prefix + "§7Du hast §c" + target.getName() + "§7 erfolgreich §egemeldet§7.");
					} else {
						p.sendMessage(Data.prefix + "§c" + args[0] + "§7 ist nicht online oder existiert nicht.");
					}
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		}

		return true;
	}

}
