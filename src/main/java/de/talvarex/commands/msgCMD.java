/*
 * Sends a private message from one player to another online player and echoes it back to the
 * sender in a second format.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Private message to a player who is online; the sender gets a copy.
 */
public class msgCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("msg")) {

			if(sender instanceof Player) {
				// Needs a target name and at least one word of text.
				if(args.length < 2) {
					p.sendMessage(Data.prefix + "§cSyntax §7/msg <Spieler> <Nachricht>");
				} else {
					Player target = Bukkit.getPlayerExact(args[0]);
					if(target != null) {
						String msg = "";
						// Words after the name are joined with single spaces.
						for(int i = 1; i < args.length; i++) {
							msg = msg + args[i] + " ";
						}
						// trim drops the trailing space the loop adds after the last word.
						msg = msg.trim();
						// The sender's account name is shown, not a nickname set through nick.
						target.sendMessage(Data.prefix + "§a" + p.getName() + "§7 » §eDir§7: §f" + msg);
						p.sendMessage(Data.prefix + "§eDu§7 » §a" + target.getName() + "§7: §f" + msg);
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
