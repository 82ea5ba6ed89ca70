package de.talvarex.ranks;

import de.talvarex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

/**
 * Ranks and per-rank permissions in ranks.yml: "Ranks.<uuid>" holds a player's rank name and
 * "Permissions.<Rank>" the permission list of that rank.
 */
public class RankSystem {

	/**
	 * The attachment last given to each player, removed before a new one is added so that
	 * permissions taken from a rank go away.
	 */
	private static HashMap<Player, PermissionAttachment> attachments = new HashMap<Player, PermissionAttachment>();

	public static Ranks getRank(Player p) {
		File file = new File("plugins//KnockPVP", "ranks.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String rank = cfg.getString("Ranks." + p.getUniqueId().toString());
		if(rank == null) {
			return Ranks.Spieler;
		}
		return Ranks.valueOf(rank);
	}

	public static void setRank(Player p, Ranks rank) {
		File file = new File("plugins//KnockPVP", "ranks.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Ranks." + p.getUniqueId().toString(), rank.name());
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
		applyPermissions(p);
	}

	/**
	 * Finds a rank by its typed name, ignoring case ("Youtuber" gives YouTuber). Null when no
	 * rank has that name.
	 */
	public static Ranks getRankByName(String name) {
		for(Ranks rank : Ranks.values()) {
			if(rank.name().equalsIgnoreCase(name)) {
				return rank;
			}
		}
		return null;
	}

	/**
	 * Adds the permission to the rank's list (add true) or takes it out, then applies the list to
	 * the rank's online players.
	 */
	public static void setPermission(Ranks rank, String permission, boolean add) {
		File file = new File("plugins//KnockPVP", "ranks.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> perms = cfg.getStringList("Permissions." + rank.name());
		perms.remove(permission);
		if(add) {
			perms.add(permission);
		}
		cfg.set("Permissions." + rank.name(), perms);
		try {
			cfg.save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
		applyToRank(rank);
	}

	/**
	 * Gives the player exactly the permissions of his current rank, replacing the attachment of
	 * an earlier call.
	 */
	public static void applyPermissions(Player p) {
		File file = new File("plugins//KnockPVP", "ranks.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(attachments.containsKey(p)) {
			p.removeAttachment(attachments.get(p));
		}
		PermissionAttachment attachment = p.addAttachment(Main.getInstance());
		for(String perm : cfg.getStringList("Permissions." + getRank(p).name())) {
			attachment.setPermission(perm, true);
		}
		attachments.put(p, attachment);
	}

	private static void applyToRank(Ranks rank) {
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(getRank(all) == rank) {
				applyPermissions(all);
			}
		}
	}

}
