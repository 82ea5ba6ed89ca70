/*
 * Integration tests that drive a server set up by ServerTest through scripted lines passed to run,
 * such as "join Ann", "Ann /heal", "Ann hit Ben" or "tick 40". After each script they check chat
 * messages, inventories, game state, the YAML files read through yml and the allowed or cancelled
 * lines that events print to out. Some tests call arena() or restart() first; the helpers below
 * shorten those reads.
 */
package de.talvarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

import de.talvarex.manager.CoinManager;
import de.talvarex.utils.Data;

/** Enable, the mini commands, join and quit, kill and death, shop, arena rules, sidebar. */
class CoreTest extends ServerTest {

	private static final String P = Data.prefix;
	/** The printed "allowed"/"cancelled" lines of the events, in order. */
	private List<String> verdicts() throws Exception {
		List<String> v = new ArrayList<String>();
		// Splits the captured output on newlines and keeps only the verdict lines, so other prints
		// do not shift the order the tests assert.
		for (String l : out.toString("UTF-8").split("\n")) {
			if (l.endsWith(": allowed") || l.endsWith(": cancelled")) {
				v.add(l);
			}
		}
		return v;
	}

	private List<String> tail(String name, int n) {
		List<String> m = messages(name);
		// The last n messages, oldest first; a larger n throws, since subList then gets a negative
		// start.
		return m.subList(m.size() - n, m.size());
	}

	private String id(String name) {
		return player(name).getUniqueId().toString();
	}

	private World world() {
		return server.getWorlds().get(0);
	}

	private List<String> board(String name) {
		return player(name).getScoreboard().sidebarLines();
	}

	@Test
	void enableRegistersEverythingWritesNicknamesOnceAndFixesTheWorld() throws Exception {
		// Each command name must have an executor; the name is the failure message.
		for (String c : ("knockpvp money rank ranks kit coins heal feed ping help stats tc msg gm ban unban nick"
				+ " unnick clearlag report kill build").split(" ")) {
			assertNotNull(server.getCommand(c).getExecutor(), c);
		}
		World w = world();
		// Before anyone joins, the time and weather are unchanged. The first join sets time 0,
		// clears storm and thunder and sets normal difficulty.
		assertTrue(w.getTime() != 0 && w.hasStorm() && w.isThundering());
		run("join Eve");
		assertEquals("§7Spieler | Eve", player("Eve").getPlayerListName());
		assertTrue(w.getTime() == 0 && !w.hasStorm() && !w.isThundering());
		assertEquals(Difficulty.NORMAL, w.getDifficulty());
		List<String> nicks = yml("nicknames.yml").getStringList("Nicknames");
		// Enable writes 21 names. After the file is edited and the server restarted, the one-name
		// list must remain, so enable does not overwrite an existing file.
		assertEquals(21, nicks.size());
		assertEquals("MangoHD", nicks.get(0));
		YamlConfiguration edited = yml("nicknames.yml");
		edited.set("Nicknames", Arrays.asList("Hand"));
		edited.save(new File("plugins//KnockPVP", "nicknames.yml"));
		restart();
		assertEquals(Arrays.asList("Hand"), yml("nicknames.yml").getStringList("Nicknames"));
	}

	@Test
	void help() {
		run("join Hal", "Hal /help");
		String head = "§e§l>--------------- §a§lHilfe§e§lseite §e§l---------------<";
		// Eight lines: the header, six entries and the header again.
		assertEquals(Arrays.asList(head, P + "§7/ping", P + "§7/kit list", P + "§7/money", P + "§7/stats",
				P + "§7/report <Spieler> <Grund>", P + "§7/msg <Spieler> <Nachricht>", head), tail("Hal", 8));
	}

	@Test
	void statsShowPingKdRoundedCoinsKillsDeathsPlayTimeAndRank() {
		arena();
		// Each hit followed by the victim's "move 5" counts a kill for the hitter. Sam has two
		// kills and no deaths here.
		run("join Sam 42", "join Vic", "Vic move 60", "Sam hit Vic", "Vic move 5", "Vic move 60", "Sam hit Vic",
				"Vic move 5", "Sam /stats");
		// With zero deaths K/D reads 0.0 rather than the kill count.
		assertTrue(messages("Sam").contains("§aK/D: §70.0"));
		// Three own falls give Sam 3 deaths: 2/3 shows rounded as 0.67, coins are 2 × 25 = 50, and
		// 100 ticks read as 00:00:05.
		run("Sam move 5", "Sam move 5", "Sam move 5", "tick 100", "Sam /stats");
		// Of the last nine messages the final one is dropped, leaving the eight stat lines.
		assertEquals(Arrays.asList("§aName: §eSam", "§aPing: §742", "§aK/D: §70.67", "§aCoins: §750", "§aKills: §72",
				"§aTode: §73", "§aSpielzeit: §700:00:05", "§aRank: §7Spieler"), tail("Sam", 9).subList(0, 8));
	}

	@Test
	void ping() {
		run("join Pia 42", "Pia /ping");
		assertEquals(P + "§aDein aktueller Ping: §742", last("Pia"));
	}

	@Test
	void healSelfOtherAndOfflineName() {
		run("join Ann", "op Ann", "join Ben", "Ann hit Ben", "Ben hit Ann");
		// The two hits take 2 health in total from 40; both heals bring the sum back to 40.
		assertEquals(38, player("Ann").getHealth() + player("Ben").getHealth());
		// Ann is op, which heal needs. The offline name only sends the not-online message.
		run("Ann /heal", "Ann /heal Ben", "Ann /heal Nobody");
		assertEquals(40, player("Ann").getHealth() + player("Ben").getHealth());
		assertEquals(Arrays.asList(P + "§7Du hast dich erfolgreich §egeheilt§7.",
				P + "§7Du hast §aBen§7 erfolgreich §egeheilt§7.",
				P + "§cNobody§7 ist nicht online oder existiert nicht."), tail("Ann", 3));
		assertEquals(P + "§7Du wurdest von §aAnn§e geheilt§7.", last("Ben"));
	}

	@Test
	void feed() {
		run("join Fay", "op Fay");
		player("Fay").setFoodLevel(3);
		run("Fay /feed");
		assertEquals(20, player("Fay").getFoodLevel());
		assertEquals(P + "§7Du hast erfolgreich deinen Hunger §eaufgefüllt§7.", last("Fay"));
	}

	@Test
	void gameModes0To3AndNoArgument() {
		run("join Gus", "op Gus");
		GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
		String[] names = { "Überleben", "Kreativ", "Abenteuer", "Zuschauer" };
		// Counting down from 3 changes the mode on every step, so no assertion can pass on the
		// starting survival mode.
		for (int i = 3; i >= 0; i--) {
			run("Gus /gm " + i);
			assertEquals(modes[i], player("Gus").getGameMode());
			assertEquals(P + "§7Dein Spielmodus wurde auf §e" + names[i] + " §7gesetzt.", last("Gus"));
		}
		// /gm without an argument leaves creative in place and sends the error.
		run("Gus /gm 1", "Gus /gm");
		assertEquals(GameMode.CREATIVE, player("Gus").getGameMode());
		assertEquals(P + "§cFehler. Versuche §7/gm <0|1|2|3>", last("Gus"));
	}

	@Test
	void killIsRefusedByDesign() {
		// Even an op is refused: health stays 20 and the player is not dead.
		run("join Kat", "op Kat", "Kat /kill");
		assertEquals(P + "§7Das §cPlugin §7erlaubt es dir nicht, dich zu §etöten§7.", last("Kat"));
		assertFalse(player("Kat").isDead());
		assertEquals(20, player("Kat").getHealth());
	}

	@Test
	void buildModeEmptiesAndGivesBackTheInventoryAndAloneAllowsBuilding() throws Exception {
		restart();
		// The place before /build is cancelled. In build mode placing and breaking are allowed,
		// and breaking is cancelled again after leaving it. verdicts() checks that order.
		run("join Bea", "op Bea", "Bea place", "Bea /build");
		Player bea = player("Bea");
		assertEquals(GameMode.CREATIVE, bea.getGameMode());
		// Entering build mode empties the inventory, armour included; leaving gives back the sword
		// and the chainmail helmet.
		assertNull(bea.getInventory().getItem(0));
		assertNull(bea.getInventory().getHelmet());
		assertEquals(P + "§7Du hast §aerfolgreich §7den §eBuild-Modus §7betreten.", last("Bea"));
		run("Bea place", "Bea break", "Bea /build", "Bea break");
		assertEquals(GameMode.SURVIVAL, bea.getGameMode());
		assertEquals("§eSchwert I", bea.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(Material.CHAINMAIL_HELMET, bea.getInventory().getHelmet().getType());
		assertEquals(P + "§7Du hast §aerfolgreich §7den §eBuild-Modus §7verlassen.", last("Bea"));
		assertEquals(Arrays.asList("[Bea] place: cancelled", "[Bea] place: allowed", "[Bea] break: allowed",
				"[Bea] break: cancelled"), verdicts());
	}

	@Test
	void commandsRefuseWithoutPermissionAndFromTheConsole() {
		// Nia is not op, so each of the five commands answers noPerms. The six console commands
		// each answer noPlayer.
		run("join Nia", "Nia /heal", "Nia /feed", "Nia /gm 1", "Nia /kill", "Nia /build");
		assertEquals(Collections.nCopies(5, Data.noPerms), tail("Nia", 5));
		assertEquals(GameMode.SURVIVAL, player("Nia").getGameMode());
		run("/heal", "/feed", "/ping", "/help", "/stats", "/build");
		assertEquals(Collections.nCopies(6, Data.noPlayer), server.getConsoleSender().messages);
	}

	@Test
	void joinFirstJoinQuitAndLaterJoin() {
		arena();
		run("join Jo");
		Player jo = player("Jo");
		// Jo lands at the spawn height 120 set up by arena().
		assertEquals(120, jo.getLocation().getY());
		assertEquals("§eSchwert I", jo.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertTrue(jo.titles.contains("§aWillkommen §7auf dem Server, | §7§l> §e§lJo§7§l <"));
		assertEquals("§7§l» §a§lKnock§e§lPvP §7§l«", board("Jo").get(0));
		assertEquals("§7Spieler | Jo", jo.getPlayerListName());
		assertEquals(0, yml("coins.yml").get("Coins." + id("Jo")));
		for (String kit : "Wizard Rabbit Moon Fanta Hacker Bogenschütze Ritter Angler Enderman Neuling".split(" ")) {
			assertEquals(kit.equals("Neuling"), yml("kits.yml").getBoolean("Kits." + id("Jo") + "." + kit), kit);
		}
		// A count of 2 with Jo means one player was registered before, and the announcement shows
		// the same number.
		assertEquals(2, yml("config.yml").getInt("Registierte Spieler"));
		assertEquals(P + "§6Jo§7 ist neu auf dem §eServer§7. §c[§7#2§c]", last("Admin"));
		// 40 ticks online give 00:00:02 of play time. The second join is announced with the plain
		// join line, not as a new player.
		run("tick 40", "quit Jo", "join Jo");
		assertEquals("00:00:02", yml("config.yml").getString("Spieler." + id("Jo") + ".Spielzeit"));
		assertEquals(Arrays.asList("§7[§c-§7] Jo", "§7[§a+§7] Jo"), tail("Admin", 2));
	}

	@Test
	void killPaysCountsBroadcastsAndRespawnsAtOnceWithTheKit() {
		arena();
		// Bob falls to 5 after Alice's hit. The kill pays Alice 25, counts one kill and one death,
		// and Bob respawns at 120 with full health and the starter kit, with no dropped items
		// left.
		run("join Alice", "join Bob", "Alice move 60", "Bob move 60", "Alice hit Bob", "Bob move 5");
		assertTrue(messages("Admin").contains(P + "§eBob§7 wurde von §aAlice§7 getötet."));
		assertEquals(25, yml("coins.yml").getInt("Coins." + id("Alice")));
		YamlConfiguration stats = yml("stats.yml");
		assertEquals(1, stats.getInt("Stats." + id("Alice") + ".Kills"));
		assertEquals(1, stats.getInt("Stats." + id("Bob") + ".Tode"));
		Player bob = player("Bob");
		assertEquals("0 0", player("Alice").getLevel() + " " + bob.getLevel());
		assertEquals(120, bob.getLocation().getY());
		assertEquals(20, bob.getHealth());
		assertEquals(Material.STONE_SWORD, bob.getInventory().getItem(0).getType());
		assertNotNull(bob.getInventory().getHelmet());
		for (Entity e : world().getEntities()) {
			assertFalse(e instanceof Item);
		}
	}

	@Test
	void shopBuysAKitThenEquipsTheOwnedOne() {
		// Kai gets 1000 coins and buys Bogenschütze from slot 0, leaving 250, so the kit costs
		// 750.
		run("join Adm", "op Adm", "join Kai", "Adm /coins set Kai 1000", "Kai /kit", "Kai click 0");
		Player kai = player("Kai");
		assertEquals(250, yml("coins.yml").getInt("Coins." + id("Kai")));
		assertEquals(P + "§7Du hast das Kit §aBogenschütze §7gekauft.", last("Kai"));
		assertEquals(Arrays.asList("§cGekauft"), kai.getOpenTopInventory().getItem(0).getItemMeta().getLore());
		assertTrue(yml("kits.yml").getBoolean("Kits." + id("Kai") + ".Bogenschütze"));
		// A second click on the owned kit closes the shop and equips it, and the balance stays
		// 250.
		run("Kai click 0");
		assertNull(kai.getOpenTopInventory());
		assertEquals("§eBogenschützenschwert", kai.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(250, yml("coins.yml").getInt("Coins." + id("Kai")));
	}

	@Test
	void arenaRulesFallMobsBedsDoorsAndItemsOnlyInBuildMode() throws Exception {
		restart();
		// Ned, outside build mode, has his fall, bed, drop, click and pickup events cancelled, and
		// the mob and door events are cancelled too. Ari in build mode may drop, pick up and
		// click.
		run("join Ari", "op Ari", "join Ned", "Ned fall", "mob", "Ned bed", "door", "Ned drop 0", "Ned click 3",
				"Ari /build");
		assertEquals(20, player("Ned").getHealth());
		player("Ari").getInventory().setItem(0, new ItemStack(Material.ARROW));
		run("Ari drop 0", "Ned pickup", "Ari pickup", "Ari click 3");
		assertEquals(Material.ARROW, player("Ari").getInventory().getItem(0).getType());
		assertEquals(Material.STONE_SWORD, player("Ned").getInventory().getItem(0).getType());
		assertEquals(Arrays.asList("[Ned] fall: cancelled", "mob: cancelled", "[Ned] bed: cancelled",
				"door: cancelled", "[Ned] drop: cancelled", "[Ned] click: cancelled", "[Ari] drop: allowed",
				"[Ned] pickup: cancelled", "[Ari] pickup: allowed", "[Ari] click: allowed"), verdicts());
		assertEquals(2, world().getEntities().size());
	}

	@Test
	void sidebarFollowsKillsCoinsAndRankWithoutRejoin() {
		arena();
		run("join Kim", "join Lou", "Kim move 60", "Lou move 60", "Kim hit Lou", "Lou move 5", "Kim move 5",
				"Kim move 5");
		// One kill and two deaths give Kim K/D 0.5, and the one kill pays 25 coins.
		assertTrue(board("Kim").containsAll(Arrays.asList("§7✘ §1§e0.5", "§7✘ §d§e25")));
		// Coins and rank show on the sidebar without a rejoin.
		run("Admin /coins set Kim 7", "Admin /rank set Kim Admin");
		assertTrue(board("Kim").containsAll(Arrays.asList("§7✘ §d§e7", "§7✘ §f§eAdmin")));
		Scoreboard left = player("Kim").getScoreboard();
		run("quit Kim");
		// Written through CoinManager while Kim is offline, so only the file changes.
		new CoinManager().setCoins(id("Kim"), 9);
		run("tick 1");
		assertTrue(left.sidebarLines().contains("§7✘ §d§e7"), "a quitter's board is no longer refreshed");
		run("join Kim");
		// The rejoin builds a fresh board that reads 9, while the old board keeps 7.
		assertTrue(board("Kim").contains("§7✘ §d§e9"));
		assertTrue(left.sidebarLines().contains("§7✘ §d§e7"), "the board sent before is dropped");
	}
}
