/*
 * Removes every dropped item entity from every loaded world for a player with knockpvp.clearlag,
 * then reports the total.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

/**
 * Removes every dropped item in every world.
 */
public class clearLagCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("clearlag")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.clearlag")) {
					int count = 0;
					for(World world : Bukkit.getWorlds()) {
						for(Entity entity : world.getEntities()) {
							// Only Item entities, which are dropped stacks, go; mobs, players and
							// other entities stay. count sums removals across all worlds.
							if(entity instanceof Item) {
								entity.remove();
								count++;
							}
						}
					}
					p.sendMessage(Data.prefix + "§7Es wurden §e" + count + "§7 Items entfernt.");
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
