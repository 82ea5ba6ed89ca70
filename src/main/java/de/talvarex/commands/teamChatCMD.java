/*
 * Sends a team-chat line from a player with knockpvp.teamchat to every online holder of that
 * permission.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Team chat: the message goes to every online player with knockpvp.teamchat.
 */
public class teamChatCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("tc")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.teamchat")) {
					if(args.length == 0) {
						p.sendMessage(Data.prefix + "§cSyntax §7/tc <Nachricht>");
					} else {
						String msg = "";
						// The loop starts at 0 because every argument is message text; there is no
						// target name.
						for(int i = 0; i < args.length; i++) {
							msg = msg + args[i] + " ";
						}
						msg = msg.trim();
						for(Player all : Bukkit.getOnlinePlayers()) {
							// The sender passed the same check, so he always sees his own line and
							// needs no separate echo.
							if(all.hasPermission("knockpvp.teamchat")) {
								all.sendMessage(Data.prefix + "§cTeamChat §7| §a" + p.getName() + "§7: §f" + msg);
							}
						}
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
