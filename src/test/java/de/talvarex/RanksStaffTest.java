/*
 * Tests ranks and rank permissions, rank-based chat, the word filter, nicknames, bans, private and
 * team messages, reports and clearing dropped items. Every test runs console lines through
 * ServerTest and asserts on the messages each player received, player fields, or the YAML files.
 * The staff helper makes Admin an online op before any other line runs, so later lines can use
 * staff commands.
 */
package de.talvarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import de.talvarex.utils.Data;

class RanksStaffTest extends ServerTest {

	static final String P = Data.prefix;

	/**
	 * Searches every message received so far, not only the last one.
	 */
	boolean got(String name, String msg) {
		return messages(name).contains(msg);
	}

	/**
	 * Admin joins before being opped. Calling this again after restart() puts Admin back on the
	 * new server.
	 */
	void staff(String... more) {
		run("join Admin", "op Admin");
		run(more);
	}

	@Test
	void rankSetShowsInTabSidebarAndStats() {
		// The rank must still show in the tab name, sidebar and /stats after Bob quits and
		// rejoins.
		staff("join Bob", "Admin /rank set Bob youtuber", "quit Bob", "join Bob", "Bob /stats");
		assertEquals("§5YouTuber§7 | §5Bob", player("Bob").getPlayerListName());
		assertTrue(player("Bob").getScoreboard().sidebarLines().contains("§7✘ §f§eYouTuber"));
		assertTrue(got("Bob", "§aRank: §7YouTuber"));
	}

	@Test
	void rankErrorsHelpAndList() {
		staff("join Bob", "Admin /rank set Bob Gott", "Admin /rank setperm Gott x.y", "Admin /rank set Nobody Admin");
		// The unknown rank Gott is reported twice, once by set and once by setperm.
		assertEquals(2, java.util.Collections.frequency(messages("Admin"), P + "§7Den Rang §cGott§7 gibt es nicht."));
		assertEquals(P + "§cNobody§7 ist nicht online oder existiert nicht.", last("Admin"));
		// A set without a rank ends with the help header. Bob lacks rights, so he gets noPerms,
		// and /ranks ends with its list header.
		run("Admin /rank set Bob", "Bob /rank set Bob Admin", "Bob /ranks");
		assertEquals("§e§l>------------ §a§lRank§e§lHelp §e§l------------<", last("Admin"));
		assertTrue(got("Bob", Data.noPerms) && got("Bob", "§7✘ §5YouTuber"));
		assertEquals("§e§l>------------ §a§lRank§e§lListe §e§l------------<", last("Bob"));
	}

	@Test
	void rankPermissionGrantedRevokedAndKeptOverRestart() throws Exception {
		staff("join Bob", "Bob /feed");
		assertEquals(Data.noPerms, last("Bob"));
		String fed = P + "§7Du hast erfolgreich deinen Hunger §eaufgefüllt§7.";
		// Rank names are matched ignoring case ("spieler" here, "Spieler" later). The granted
		// permission must survive restart(), so it has to be stored on disk.
		run("Admin /rank setperm spieler knockpvp.feed", "Bob /feed");
		assertEquals(fed, last("Bob"));
		restart();
		run("join Bob", "Bob /feed");
		assertEquals(fed, last("Bob"));
		staff("Admin /rank removeperm Spieler knockpvp.feed", "Bob /feed");
		assertEquals(Data.noPerms, last("Bob"));
	}

	@Test
	void chatByRank() {
		staff("join Bob", "Bob chat hallo");
		assertEquals("§7Spieler | Bob§7: §fhallo", last("Admin"));
		// The text "100% %s" must come out unchanged, so the chat text is not treated as a format
		// pattern.
		run("Admin /rank set Admin admin", "Admin chat 100% %s sicher");
		assertEquals("§cAdmin§7 | §cAdmin§7: §f100% %s sicher", last("Bob"));
	}

	@Test
	void blockedWordCancelled() {
		// Mixed case "SpAsT" is still caught. The sender is warned and the other player never sees
		// the word.
		run("join Cem", "join Dan", "Dan chat du SpAsT");
		assertEquals(P + "§cBitte achte auf deine Wortwahl§7.", last("Dan"));
		assertFalse(messages("Cem").toString().contains("SpAsT"));
	}

	@Test
	void nickAndUnnick() {
		staff("join Bob", "Admin /nick", "Bob /nick", "Admin chat hi");
		String nick = player("Admin").getDisplayName();
		// The nickname comes from the nicknames.yml list and replaces the name in the tab list and
		// in chat; /unnick restores the real name.
		assertTrue(yml("nicknames.yml").getStringList("Nicknames").contains(nick));
		assertEquals(nick, player("Admin").getPlayerListName());
		assertEquals("§7Spieler | " + nick + "§7: §fhi", last("Bob"));
		assertTrue(got("Bob", Data.noPerms));
		run("Admin /unnick");
		assertEquals("Admin", player("Admin").getDisplayName());
	}

	@Test
	void banRefusesLoginOverRestartUntilUnban() throws Exception {
		// Reason 2 kicks Bob with reason Spam and marks him banned in warnings.yml. After
		// restart() his login is refused with the ban screen until /unban.
		staff("join Bob", "Admin /ban Bob 2");
		assertTrue(player("Bob").kicks.get(0).contains("§cGrund: §7Spam"));
		assertFalse(player("Bob").isOnline());
		assertTrue(yml("warnings.yml").getBoolean("Verwarnungen." + player("Bob").getUniqueId() + ".Gebannt"));
		restart();
		run("join Bob");
		assertEquals("§e§l> - - - - - - - - - - - - - - - - - <\n§7     Du wurdest vom Server §cgebannt§7.\n"
				+ "§cGrund: §7Regelmissachtung\n§e§l> - - - - - - - - - - - - - - - - - <", player("Bob").kicks.get(0));
		assertFalse(player("Bob").isOnline());
		staff("Admin /unban Bob", "join Bob");
		assertTrue(player("Bob").isOnline());
	}

	@Test
	void banBadReasonGivesHelp() {
		staff("join Bob");
		// Clearing before each run makes the size count only this command's output. Reasons 0, 10,
		// "x" and a missing reason each print the same 14-line help, with entry 9 at index 12, and
		// Bob stays online.
		for (String a : new String[] { "Bob 0", "Bob 10", "Bob x", "Bob" }) {
			messages("Admin").clear();
			run("Admin /ban " + a);
			assertEquals(14, messages("Admin").size());
			assertEquals(P + "§a9. - AutoClicker", messages("Admin").get(12));
		}
		assertTrue(player("Bob").isOnline());
	}

	@Test
	void msg() {
		// The target name is matched ignoring case ("finn"). Eva's last three lines are the echo,
		// the unknown player Gus, and the syntax for a missing message.
		run("join Eva", "join Finn", "Eva /msg finn hi du", "Eva /msg Gus hi", "Eva /msg Finn");
		assertEquals(P + "§aEva§7 » §eDir§7: §fhi du", last("Finn"));
		assertEquals(P + "§eDu§7 » §aFinn§7: §fhi du", messages("Eva").get(messages("Eva").size() - 3));
		assertEquals(P + "§cGus§7 ist nicht online oder existiert nicht.", messages("Eva").get(messages("Eva").size() - 2));
		assertEquals(P + "§cSyntax §7/msg <Spieler> <Nachricht>", last("Eva"));
	}

	@Test
	void teamChatOnlyForHolders() {
		// Admin, as op, and Bob, through the Supporter rank, hold the team chat. The line reaches
		// both, including the sender, while Cid gets noPerms.
		staff("join Bob", "join Cid", "Admin /rank set Bob supporter", "Admin /rank setperm Supporter knockpvp.teamchat",
				"Bob /tc hallo team", "Cid /tc x");
		String line = P + "§cTeamChat §7| §aBob§7: §fhallo team";
		assertEquals(line, last("Admin"));
		assertTrue(got("Bob", line));
		assertFalse(got("Cid", line));
		assertEquals(Data.noPerms, last("Cid"));
	}

	@Test
	void reportReachesSeers() {
		// The report reaches only Admin, not the reported player or the reporter; Cid gets a
		// confirmation instead.
		staff("join Bob", "join Cid", "Cid /report Bob fliegt herum");
		String line = P + "§aCid§7 hat §cBob§7 gemeldet. §eGrund: §7fliegt herum";
		assertEquals(line, last("Admin"));
		assertFalse(got("Bob", line) || got("Cid", line));
		assertEquals(P + "§7Du hast §cBob§7 erfolgreich §egemeldet§7.", last("Cid"));
	}

	@Test
	void clearLagRemovesDroppedItems() {
		// build mode clears the inventory, so it gets two stacks to drop
		staff("Admin /build");
		player("Admin").getInventory().setItem(0, new ItemStack(Material.ARROW));
		player("Admin").getInventory().setItem(1, new ItemStack(Material.BREAD));
		// The two dropped stacks become two item entities; /clearlag reports 2 and leaves no Item
		// entity in the first world.
		run("Admin drop 0", "Admin drop 1", "Admin /clearlag");
		assertEquals(P + "§7Es wurden §e2§7 Items entfernt.", last("Admin"));
		for (Entity e : server.getWorlds().get(0).getEntities()) {
			assertFalse(e instanceof Item);
		}
	}
}
