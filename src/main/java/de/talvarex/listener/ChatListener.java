package de.talvarex.listener;

import de.talvarex.ranks.RankSystem;
import de.talvarex.ranks.Ranks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat lines by rank, in the colours of the tab-list names. %1$s is the display name, so a nick
 * shows, and %2$s the message; the message text itself never goes into the format.
 */
public class ChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		Ranks rank = RankSystem.getRank(p);
		if (rank == Ranks.Spieler) {
			e.setFormat("§7Spieler | %1$s§7: §f%2$s");
		} else if (rank == Ranks.Admin) {
			e.setFormat("§cAdmin§7 | §c%1$s§7: §f%2$s");
		} else if (rank == Ranks.Builder) {
			e.setFormat("§aBuilder§7 | §a%1$s§7: §f%2$s");
		} else if (rank == Ranks.Moderator) {
			e.setFormat("§bModerator§7 | §b%1$s§7: §f%2$s");
		} else if (rank == Ranks.Owner) {
			e.setFormat("§4Owner§7 | §4%1$s§7: §f%2$s");
		} else if (rank == Ranks.Supporter) {
			e.setFormat("§eSupporter§7 | §e%1$s§7: §f%2$s");
		} else if (rank == Ranks.YouTuber) {
			e.setFormat("§5YouTuber§7 | §5%1$s§7: §f%2$s");
		}
	}

}
