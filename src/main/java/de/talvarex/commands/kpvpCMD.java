/*
 * Dispatches three commands by name. knockpvp, admin only, stores the caller's current location as
 * the spawn, kill zone or protected zone. money shows the caller's own coins. kit opens the shop
 * or lists kits. money and kit need no permission, only a player sender.
 */
package de.talvarex.commands;

import de.talvarex.manager.CoinManager;
import de.talvarex.manager.DeathManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.manager.ShopManager;
import de.talvarex.utils.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles knockpvp, money and kit, told apart by command name.
 */
public class kpvpCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("knockpvp")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.admin")) {
					// No arguments and any unknown combination both show the help; "set" alone
					// shows the page of zones that can be set.
					if(args.length == 0) {
						Data.sendHelp(p);
					} else if(args.length == 1 && args[0].equalsIgnoreCase("set")) {
						Data.zonePage(p);
					} else if(args.length == 2 && args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("spawn")) {
						// The whole location is stored, with world, yaw and pitch, in
						// locations.yml under Spawn.
						LocationManager.setSpawn(p.getLocation());
						p.sendMessage(Data.prefix + "§7Du hast den §eSpawn §aerfolgreich §7gesetzt.");
					} else if(args.length == 2 && args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("killzone")) {
						// The caller's own position becomes the zone, so they must stand where the
						// zone should be when typing the command.
						DeathManager.setKillZone(p.getLocation());
						p.sendMessage(Data.prefix + "§7Du hast die §eKillzone §aerfolgreich §7gesetzt.");
					} else if(args.length == 2 && args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("protectedzone")) {
						DeathManager.setProtectedZone(p.getLocation());
						p.sendMessage(Data.prefix + "§7Du hast die §eSicherheitszone §aerfolgreich §7gesetzt.");
					} else {
						Data.sendHelp(p);
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		} else if(cmd.getName().equalsIgnoreCase("money")) {

			if(sender instanceof Player) {
				CoinManager cm = new CoinManager();
				// Reads coins.yml directly; without an account entry the balance shows 0.
				p.sendMessage(Data.prefix + "§7Du hast §e" + cm.getCoins(p.getUniqueId().toString()) + " §7Coins.");
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		} else if(cmd.getName().equalsIgnoreCase("kit")) {

			if(sender instanceof Player) {
				if(args.length == 0) {
					ShopManager.openInventoryShop(p);
				} else if(args[0].equalsIgnoreCase("list")) {
					Data.kitList(p);
				} else {
					p.sendMessage(Data.prefix + "§cSyntax §7/kit [list]");
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		}

		return true;
	}

}
