/*
 * nick gives a player a random name from the Nicknames list as both display and tab-list name, and
 * unnick puts the account name back in both. Each needs knockpvp.nick.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles nick and unnick, told apart by command name. The nicknames come from nicknames.yml,
 * which nickManager writes.
 */
public class nickCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = sender instanceof Player ? (Player) sender : null;

		if(cmd.getName().equalsIgnoreCase("nick")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.nick")) {
					// The file is read on each use, so edits to the list apply without a restart.
					File file = new File("plugins//KnockPVP", "nicknames.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					List<String> names = cfg.getStringList("Nicknames");
					// The list must hold at least one name, because nextInt(0) throws. Duplicates
					// make a name more likely, and two players can draw the same nick.
					String nick = names.get(new Random().nextInt(names.size()));
					p.setDisplayName(nick);
					p.setPlayerListName(nick);
					p.sendMessage(Data.prefix + "§7Du heißt jetzt §e" + nick + "§7.");
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}

		} else if(cmd.getName().equalsIgnoreCase("unnick")) {

			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.nick")) {
					// Only the display and list names change, never the account name, so getName
					// always restores them.
					p.setDisplayName(p.getName());
					p.setPlayerListName(p.getName());
					p.sendMessage(Data.prefix + "§7Du heißt wieder §e" + p.getName() + "§7.");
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
