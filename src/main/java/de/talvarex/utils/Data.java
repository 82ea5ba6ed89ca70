/*
 * Holds the shared chat prefix and a few message strings, and sends fixed help and list screens to
 * a player as a series of chat lines. Each send method writes a framed block: a header line, the
 * body lines (most led by prefix), and the same header repeated as a footer. Nothing is stored or
 * read back, since the methods only call sendMessage on the given player.
 */
package de.talvarex.utils;

import org.bukkit.entity.Player;

public class Data {


	/**
	 * Colour-coded tag that leads most lines sent here. noPerms is built from it once, when the
	 * class loads, so assigning a new prefix later does not change noPerms.
	 */
	public static String prefix = "§7[§aKnock§ePvP§7] ";
	public static String noPerms = prefix+"§7Du hast hierfür keine §cRechte§7.";
	/**
	 * Unlike noPerms, this message carries neither the prefix nor a colour code.
	 */
	public static String noPlayer = "Du musst hierfür ein Spieler sein.";
	
	/**
	 * General command overview. The argument hints in angle brackets are only text, and nothing is
	 * parsed here.
	 */
	public static void sendHelp(Player p) {
		p.sendMessage("§e§l>--------------- §a§lKnock§e§lPvP §e§l---------------<");
		p.sendMessage(prefix+"§7/knockpvp set");
		p.sendMessage(prefix+"§7/ban");
		p.sendMessage(prefix+"§7/unban");
		p.sendMessage(prefix+"§7/ranks");
		p.sendMessage(prefix+"§7/rank");
		p.sendMessage(prefix+"§7/coins");
		p.sendMessage(prefix+"§7/heal <Spieler>");
		p.sendMessage(prefix+"§7/feed");
		p.sendMessage(prefix+"§7/gm <0|1|2|3> <Spieler>");
		p.sendMessage(prefix+"§7/nick");
		p.sendMessage(prefix+"§7/unnick");
		p.sendMessage(prefix+"§7/tc <Nachricht>");
		p.sendMessage(prefix+"§7/clearlag");
		p.sendMessage("§e§l>--------------- §a§lKnock§e§lPvP §e§l---------------<");
	}
	
	/**
	 * Usage text for the rank subcommands. The rank names listed are plain text and are not
	 * checked against any rank data in this method.
	 */
	public static void sendRankHelp(Player p) {
		p.sendMessage("§e§l>------------ §a§lRank§e§lHelp §e§l------------<");
		p.sendMessage(prefix+"§7/rank set <Spieler> <Admin|Owner|Supporter|Spieler|Moderator|Builder|Youtuber>");
		p.sendMessage(prefix+"§7/rank setperm <Admin|Owner|Supporter|Spieler|Moderator|Builder|Youtuber> <Permission>");
		p.sendMessage(prefix+"§7/rank removeperm <Admin|Owner|Supporter|Spieler|Moderator|Builder|Youtuber> <Permission>");
		// Sends a spacer line between the subcommand usage and the /ranks hint.
		p.sendMessage(" ");
		p.sendMessage(prefix+"§7/ranks - Ränge anzeigen");
		p.sendMessage("§e§l>------------ §a§lRank§e§lHelp §e§l------------<");
	}
	
	public static void rankList(Player p) {
		p.sendMessage("§e§l>------------ §a§lRank§e§lListe §e§l------------<");
		p.sendMessage("§7✘ Spieler");
		p.sendMessage("§7✘ §eSupporter");
		p.sendMessage("§7✘ §cAdmin");
		p.sendMessage("§7✘ §4Owner");
		p.sendMessage("§7✘ §bModerator");
		p.sendMessage("§7✘ §5YouTuber");
		p.sendMessage("§7✘ §aBuilder");
		p.sendMessage("§e§l>------------ §a§lRank§e§lListe §e§l------------<");
	}
	
	/**
	 * Prints the coin command usage and always returns null, so a caller gets no object back.
	 */
	public static Data adminPage(Player p) {
		p.sendMessage("§e§l>⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊ §a§lCoin-§e§lHelp ⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊<");
		p.sendMessage(prefix+"§7/coins add <Spieler> <Anzahl> - Füge Coins hinzu");
		// One usage entry is split over two chat lines, and the second is indented with two spaces
		// to read as its continuation.
		p.sendMessage(prefix+"§7/coins set <Spieler> <Anzahl> - Setzt den");
		p.sendMessage(prefix+"§7  Konotostand auf eine bestimme Summe");
		p.sendMessage(prefix+"§7/coins remove <Spieler> <Anzahl> - Entferne");
		p.sendMessage(prefix+"§7  Coins von Spielern");
		p.sendMessage(prefix+"§7/coins see <Spieler> - Spielerkonto einsehen");
		p.sendMessage("§e§l>⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊ §a§lCoin-§e§lHelp ⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊<");
		return null;
	}
	
	/**
	 * Lists the three zone names that /knockpvp set takes as text. Like adminPage, it always
	 * returns null.
	 */
	public static Data zonePage(Player p) {
		p.sendMessage("§e§l>⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊ §a§lZone-§e§lHelp ⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊<");
		p.sendMessage(prefix+"§7/knockpvp set <killzone|spawn|protectedzone>");
		p.sendMessage("§e§l>⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊ §a§lZone-§e§lHelp ⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊⚊<");
		return null;
	}
	
	/**
	 * Kit names with their prices as shown to players. The prices are display text only and are
	 * not tied to any coin check here.
	 */
	public static void kitList(Player p) {
		p.sendMessage("§e§l>--------------- §a§lKit§e§lListe §e§l---------------<");
		p.sendMessage(prefix+"§7✘ Hacker §e[§72500 Coins§e]");
		p.sendMessage(prefix+"§7✘ Bogenschütze §e[§7750 Coins§e]");
		p.sendMessage(prefix+"§7✘ Enderman §e[§71250 Coins§e]");
		p.sendMessage(prefix+"§7✘ Ritter §e[§71750 Coins§e]");
		p.sendMessage(prefix+"§7✘ Angler §e[§7975 Coins§e]");
		p.sendMessage(prefix+"§7✘ Fanta §e[§7350 Coins§e]");
		p.sendMessage(prefix+"§7✘ Moon §e[§7625 Coins§e]");
		p.sendMessage(prefix+"§7✘ Rabbit §e[§7975 Coins§e]");
		p.sendMessage(prefix+"§7✘ Wizard §e[§71500 Coins§e]");
		p.sendMessage("§e§l>--------------- §a§lKit§e§lListe §e§l---------------<");
	}
	
	/**
	 * Numbered reasons, 1 to 4 for chat and 5 to 9 for cheats, with each section in its own
	 * colour. The numbers are only printed and are not mapped to any action here.
	 */
	public static void banHelp(Player p) {
		p.sendMessage("§e§l>------------- §a§lBan§e§lGründe §e§l-------------<");
		p.sendMessage("§e§l> Chat-Ban <");
		p.sendMessage(prefix+"§e1. - Beleidigung");
		p.sendMessage(prefix+"§e2. - Spam");
		p.sendMessage(prefix+"§e3. - Werbung");
		p.sendMessage(prefix+"§e4. - Provokation");
		p.sendMessage(" ");
		p.sendMessage("§a§l> Cheat-Gründe <");
		p.sendMessage(prefix+"§a5. - Fly");
		p.sendMessage(prefix+"§a6. - KillAura");
		p.sendMessage(prefix+"§a7. - WallHack");
		p.sendMessage(prefix+"§a8. - Speed");
		p.sendMessage(prefix+"§a9. - AutoClicker");
		p.sendMessage("§e§l>------------- §a§lBan§e§lGründe §e§l-------------<");
	}
	
	
}
