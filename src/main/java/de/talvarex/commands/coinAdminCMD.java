/*
 * Lets a player with knockpvp.coins change or read the coin balance of an online player through
 * CoinManager, keyed by the target's UUID string. add, set and remove take exactly three arguments
 * and see takes two. Any other shape shows Data.adminPage.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;
import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the coins command: add, set, remove and see for players who are online.
 */
public class coinAdminCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("coins")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.coins")) {
					// CoinManager rereads coins.yml on every call, so a fresh instance per command
					// holds no stale balance.
					CoinManager cm = new CoinManager();

					// The action word is checked before the target lookup, so a wrong action with
					// three arguments shows the admin page rather than a not-online message.
					if(args.length == 3 && (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("remove"))) {

						Player target = Bukkit.getPlayerExact(args[1]);
						if(target != null) {
							int amount;
							try {
								// Any int parses and CoinManager applies it as given: remove 25
								// from a balance of 10 stores -15.
								amount = Integer.parseInt(args[2]);
							} catch(NumberFormatException e) {
								p.sendMessage(Data.prefix + "§c" + args[2] + "§7 ist keine gültige Zahl.");
								return true;
							}
							String uuid = target.getUniqueId().toString();

							if(args[0].equalsIgnoreCase("add")) {
								cm.addCoins(uuid, amount);
								p.sendMessage(Data.prefix + "§7Du hast §a" + target.getName() + " §e" + amount + " Coins §7hinzugefügt.");
							} else if(args[0].equalsIgnoreCase("set")) {
								cm.setCoins(uuid, amount);
								p.sendMessage(Data.prefix + "§7Der Kontostand von §a" + target.getName() + "§7 wurde auf §e" + amount + " Coins §7gesetzt.");
							} else {
								cm.removeCoins(uuid, amount);
								p.sendMessage(Data.prefix + "§7Du hast §a" + target.getName() + " §e" + amount + " Coins §7entfernt.");
							}
						} else {
							p.sendMessage(Data.prefix + "§c" + args[1] + "§7 ist nicht online oder existiert nicht.");
						}

					} else if(args.length == 2 && args[0].equalsIgnoreCase("see")) {

						Player target = Bukkit.getPlayerExact(args[1]);
						if(target != null) {
							// Read straight from coins.yml; a player without an account shows 0,
							// since getInt defaults to 0.
							p.sendMessage(Data.prefix + "§a" + target.getName() + "§7 hat §e" + cm.getCoins(target.getUniqueId().toString()) + " §7Coins.");
						} else {
							p.sendMessage(Data.prefix + "§c" + args[1] + "§7 ist nicht online oder existiert nicht.");
						}

					} else {
						Data.adminPage(p);
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		}

		return true;
	}

}
