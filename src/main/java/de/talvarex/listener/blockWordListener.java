package de.talvarex.listener;

import de.talvarex.utils.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Cancels chat messages that contain a blocked word, ignoring case, also inside longer words.
 */
public class blockWordListener implements Listener {

	private static String[] blocked = { "hurensohn", "wichser", "spast", "missgeburt", "arschloch" };

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		String msg = e.getMessage().toLowerCase();
		for (String word : blocked) {
			if (msg.contains(word)) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Data.prefix + "§cBitte achte auf deine Wortwahl§7.");
				return;
			}
		}
	}

}
