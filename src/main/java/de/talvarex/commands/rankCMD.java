/*
 * Manages ranks for players with knockpvp.rank. set gives an online player a rank, and setperm and
 * removeperm edit a rank's permission list. ranks lists the ranks for any player. Every change
 * goes through RankSystem, which saves ranks.yml at once and reapplies permission attachments to
 * the affected online players.
 */
package de.talvarex.commands;

import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;
import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles rank (set, setperm, removeperm) and ranks, told apart by command name.
 */
public class rankCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("rank")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.rank")) {
					if(args.length == 3 && args[0].equalsIgnoreCase("set")) {

						Player target = Bukkit.getPlayerExact(args[1]);
						// Both lookups run before either is checked, so an offline target is
						// reported first even when the rank name is also wrong.
						Ranks rank = RankSystem.getRankByName(args[2]);
						if(target == null) {
							p.sendMessage(Data.prefix + "§c" + args[1] + "§7 ist nicht online oder existiert nicht.");
						} else if(rank == null) {
							p.sendMessage(Data.prefix + "§7Den Rang §c" + args[2] + "§7 gibt es nicht.");
						} else {
							RankSystem.setRank(target, rank);
							// The rank prints as its enum name, because Ranks does not override
							// toString.
							p.sendMessage(Data.prefix + "§7Du hast §a" + target.getName() + "§7 den Rang §e" + rank + "§7 gegeben.");
							target.sendMessage(Data.prefix + "§7Dein Rang wurde auf §e" + rank + "§7 gesetzt.");
						}

					} else if(args.length == 3 && (args[0].equalsIgnoreCase("setperm") || args[0].equalsIgnoreCase("removeperm"))) {

						// Here args[1] is the rank and args[2] the permission node; in set,
						// args[1] is the player.
						Ranks rank = RankSystem.getRankByName(args[1]);
						if(rank == null) {
							p.sendMessage(Data.prefix + "§7Den Rang §c" + args[1] + "§7 gibt es nicht.");
						} else if(args[0].equalsIgnoreCase("setperm")) {
							// setPermission removes the node before adding it, so setting it twice
							// leaves one entry. Removing an absent node saves the list unchanged.
							RankSystem.setPermission(rank, args[2], true);
							p.sendMessage(Data.prefix + "§7Der Rang §e" + rank + "§7 hat jetzt die Permission §a" + args[2] + "§7.");
						} else {
							RankSystem.setPermission(rank, args[2], false);
							p.sendMessage(Data.prefix + "§7Dem Rang §e" + rank + "§7 wurde die Permission §c" + args[2] + "§7 entfernt.");
						}

					} else {
						// Any other argument count or action word shows the rank help.
						Data.sendRankHelp(p);
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		} else if(cmd.getName().equalsIgnoreCase("ranks")) {

			if(sender instanceof Player) {
				Data.rankList(p);
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		}

		return true;
	}

}
