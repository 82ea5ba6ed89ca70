/*
 * Handles the small player-only commands heal, feed, gm, ping, kill and build; each checks for a
 * player sender and, except ping, for its own permission before acting. build toggles a player
 * into creative with an empty inventory and back, keeping what they carried in the static maps
 * below so it can be restored on leaving. Those maps are shared state: CoinListener reads them on
 * every respawn, so whatever is stored here is what a respawning player receives.
 */
package de.talvarex.commands;

import de.talvarex.utils.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class miniCMDs implements CommandExecutor {

	/**
	 * Players currently in build mode. items and armor hold what each one carried on entry, or
	 * the kit newPlayerKit last gave, and CoinListener also reads them on respawn.
	 */
	public static List<Player> build = new ArrayList<Player>();
	public static HashMap<Player, ItemStack[]> items=new HashMap<>();
	public static HashMap<Player, ItemStack[]> armor=new HashMap<>();
	
	/**
	 * p is null for a console sender, so every branch checks sender instanceof Player before using
	 * it.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(cmd.getName().equalsIgnoreCase("heal")) {
			
			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.heal")) {
					// No argument heals the sender to 20 health, one argument heals an online
					// player matched by exact name, and two or more arguments do nothing.
					if(args.length == 0) {
						p.setHealth(20);
						p.sendMessage(Data.prefix + "§7Du hast dich erfolgreich §egeheilt§7.");
					} else if(args.length == 1) {
						
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						if(target != null) {
							target.setHealth(20);
							target.sendMessage(Data.prefix + "§7Du wurdest von §a" + p.getName() + "§e geheilt§7.");
							p.sendMessage(Data.prefix + "§7Du hast §a" + target.getName() + "§7 erfolgreich §egeheilt§7.");
						} else {
							p.sendMessage(Data.prefix + "§c" + args[0] + "§7 ist nicht online oder existiert nicht.");
						}
						
					}
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}
			
		} else if(cmd.getName().equalsIgnoreCase("feed")) {
			
			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.feed")) {
					
					p.setFoodLevel(20);
					p.sendMessage(Data.prefix + "§7Du hast erfolgreich deinen Hunger §eaufgefüllt§7.");
					
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}
			
		} else if(cmd.getName().equalsIgnoreCase("gm")) {
			
			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.gamemode.change")) {
					// Only 0 to 3 map to a mode; any other first argument falls through with no
					// change and no message.
					if(args.length == 0) {
						p.sendMessage(Data.prefix + "§cFehler. Versuche §7/gm <0|1|2|3>");
					} else if(args[0].equalsIgnoreCase("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Data.prefix + "§7Dein Spielmodus wurde auf §eÜberleben §7gesetzt.");
					} else if(args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Data.prefix + "§7Dein Spielmodus wurde auf §eKreativ §7gesetzt.");
					} else if(args[0].equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Data.prefix + "§7Dein Spielmodus wurde auf §eAbenteuer §7gesetzt.");
					} else if(args[0].equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Data.prefix + "§7Dein Spielmodus wurde auf §eZuschauer §7gesetzt.");
					}	
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}
			
		} else if(cmd.getName().equalsIgnoreCase("ping")) {
			if(sender instanceof Player) {
				
				// The ping comes from the server-side player handle, which ties this line to the
				// v1_8_R3 CraftBukkit classes.
				p.sendMessage(Data.prefix + "§aDein aktueller Ping: §7" + ((CraftPlayer) p).getHandle().ping);
				
			} else {
				sender.sendMessage(Data.noPlayer);
			}
		} else if(cmd.getName().equalsIgnoreCase("kill")) {
			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.kill.use")) {
					// Only a message is sent; the player is not killed.
					p.sendMessage(Data.prefix + "§7Das §cPlugin §7erlaubt es dir nicht, dich zu §et" + "öten" + "§7.");
				} else {
					p.sendMessage(Data.noPerms);
				}
			} else {
				sender.sendMessage(Data.noPlayer);
			}
		} else if(cmd.getName().equalsIgnoreCase("build")) {
			
			if(sender instanceof Player) {
				if(p.hasPermission("knockpvp.build.use")) {
					
					// Read before the clear below, so entering stores what the player carried;
					// when leaving, these values go unused.
					ItemStack[] content = p.getInventory().getContents();
					ItemStack[] arm = p.getInventory().getArmorContents();
					
					if(!build.contains(p)) {
						build.add(p);
						items.put(p, content);
						armor.put(p, arm);
						p.setGameMode(GameMode.CREATIVE);
						p.getInventory().clear();
						p.getInventory().setArmorContents(null);
						p.sendMessage(Data.prefix + "§7Du hast §aerfolgreich §7den §eBuild-Modus §7betreten.");
					} else {
						// Leaving removes the player from build but not from items or armor, so
						// those entries stay for the respawn listener to read.
						build.remove(p);
						p.setGameMode(GameMode.SURVIVAL);
						p.getInventory().clear();
						p.getInventory().setArmorContents(null);
						p.sendMessage(Data.prefix + "§7Du hast §aerfolgreich §7den §eBuild-Modus §7verlassen.");
						// Any exception while restoring is swallowed, which leaves the player in
						// survival with the inventory cleared above.
						try {
							p.getInventory().setContents(items.get(p));
							p.getInventory().setArmorContents(armor.get(p));
						} catch(Exception e) {
							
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
