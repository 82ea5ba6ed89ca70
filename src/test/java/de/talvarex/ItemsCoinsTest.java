/*
 * Tests the kit shop, the starter kit, the coins commands, play-time saving, ItemBuilder, the
 * knockpvp zones and arrow and melee combat near the protected zone. Each test drives the server
 * through console lines with ServerTest.run, then checks player state, chat messages and the YAML
 * files under plugins/KnockPVP. ServerTest starts a fresh server on empty data before each test,
 * so every test joins and ops its own players. Message checks often count back from the newest
 * line, so they depend on the exact number and order of lines a command prints.
 */
package de.talvarex;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import de.talvarex.utils.Data;
import de.talvarex.utils.ItemBuilder;

class ItemsCoinsTest extends ServerTest {

	/**
	 * Every plugin chat line asserted here starts with this prefix.
	 */
	static final String P = Data.prefix;
	/**
	 * Expected decoded texture JSON of the Moon head, compared with the result of skin().
	 */
	static final String SKIN = "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/"
			+ "7a9d573e86f15be91a6f4fbba9fbffe678f43abafb7417d2716d96f6ad1b3\"}}}";

	/**
	 * Reloads coins.yml from disk on each call, so it sees only balances the plugin has saved; a
	 * missing entry reads as 0.
	 */
	private int coins(String n) {
		return yml("coins.yml").getInt("Coins." + player(n).getUniqueId());
	}

	/**
	 * Null when the item has no lore, which the starter kit test relies on.
	 */
	private static List<String> lore(ItemStack is) {
		return is.getItemMeta().getLore();
	}

	private static String name(ItemStack is) {
		return is.getItemMeta().getDisplayName();
	}

	/**
	 * Asserts the item is a player head (SKULL_ITEM, durability 3), reads SkullMeta's private
	 * profile field by reflection and decodes the Base64 textures property as UTF-8. A renamed
	 * field or a missing textures property makes it throw.
	 */
	private static String skin(ItemStack is) throws Exception {
		assertEquals(Material.SKULL_ITEM, is.getType());
		assertEquals(3, is.getDurability());
		Field f = SkullMeta.class.getDeclaredField("profile");
		f.setAccessible(true);
		GameProfile g = (GameProfile) f.get(is.getItemMeta());
		return new String(Base64.getDecoder().decode(g.getProperties().get("textures").getValue()), "UTF-8");
	}

	@Test
	void starterKitAtJoin() {
		run("join Kai");
		PlayerInventory i = player("Kai").getInventory();
		assertEquals("§eSchwert I", name(i.getItem(0)));
		LeatherArmorMeta chest = (LeatherArmorMeta) i.getChestplate().getItemMeta();
		assertEquals(10, chest.getEnchants().get(Enchantment.PROTECTION_ENVIRONMENTAL));
		assertEquals(Color.WHITE, chest.getColor());
		// Checks both the main slots and the armour slots; empty slots are null and pass.
		for (ItemStack[] a : new ItemStack[][] { i.getContents(), i.getArmorContents() }) {
			for (ItemStack is : a) {
				assertTrue(is == null || lore(is) == null, "" + is);
			}
		}
	}

	@Test
	void kitShopItems() throws Exception {
		run("join Lea", "Lea /kit");
		Inventory s = player("Lea").getOpenTopInventory();
		assertEquals("§e§lKits", s.getName());
		// The menu has 18 slots; slots 0, 10 and 12 hold kits with their prices in the lore.
		assertEquals(18, s.getSize());
		assertEquals(Arrays.asList("§e750 Coins"), lore(s.getItem(0)));
		assertEquals(Arrays.asList("§e350 Coins"), lore(s.getItem(10)));
		assertEquals(Color.YELLOW, ((LeatherArmorMeta) s.getItem(10).getItemMeta()).getColor());
		assertEquals("§aMoon", name(s.getItem(12)));
		assertEquals(SKIN, skin(s.getItem(12)));
	}

	@Test
	void everyKitEquippedFromShop() throws Exception {
		// A balance of 99999 covers every price, so the first loop buys each kit once. In the
		// second loop each /kit plus click on an owned kit equips it. The arrays are paired by
		// index: slots[8]=12 goes with weapons[8], "§eMoonflag".
		run("op Ned", "join Ned", "Ned /coins set Ned 99999", "Ned /kit");
		int[] slots = { 0, 2, 4, 6, 8, 10, 14, 16, 12 };
		String[] weapons = { "§eBogenschützenschwert", "§eEnderstick", "§eHackerstick", "§eRitterschwert",
				"§eAnglerschwert", "§eFantaflasche", "§eKarottenstick", "§eZauberstab", "§eMoonflag" };
		for (int slot : slots) {
			run("Ned click " + slot);
		}
		PlayerInventory i = player("Ned").getInventory();
		for (int k = 0; k < slots.length; k++) {
			run("Ned /kit", "Ned click " + slots[k]);
			// Equipping an owned kit closes the menu, so no top inventory stays open.
			assertNull(player("Ned").getOpenTopInventory());
			assertEquals(weapons[k], name(i.getItem(0)));
		}
		// Slot 12 is clicked last, so the armour checked here comes from the Moon kit: its helmet
		// with Protection 3 and the same skin as the shop icon.
		assertEquals("§aMoonhelm", name(i.getHelmet()));
		assertEquals(3, i.getHelmet().getItemMeta().getEnchants().get(Enchantment.PROTECTION_ENVIRONMENTAL));
		assertEquals(SKIN, skin(i.getHelmet()));
	}

	@Test
	void playTimeHoursDoNotWrap() {
		run("join Ole");
		// 1801220 ticks at 20 per second are 90061 s, which is 25 h 1 min 1 s. The saved time must
		// read 25, not wrap to 01.
		player("Ole").setStatistic(Statistic.PLAY_ONE_TICK, 1801220);
		run("quit Ole");
		assertEquals("25:01:01", yml("config.yml").getString("Spieler." + player("Ole").getUniqueId() + ".Spielzeit"));
	}

	@Test
	void itemBuilderLoreAndColourRules() {
		// Each lore call appends a line in order. A builder made from an existing stack keeps its
		// lore until clearLore.
		ItemStack old = new ItemBuilder(Material.BOW).lore("§7a").lore("§7b").build();
		assertEquals(Arrays.asList("§7a", "§7b"), lore(old));
		assertEquals(Arrays.asList("§e1"), lore(new ItemBuilder(old).clearLore().lore("§e1").build()));
		// color on a non-leather item leaves it a bare STICK x1.
		assertEquals("STICK x1", new ItemBuilder(Material.STICK).color(Color.BLUE).build().toString());
	}

	@Test
	void knockpvpSetsZones() {
		run("op Pia", "join Pia", "Pia /knockpvp", "Pia /knockpvp set");
		List<String> m = messages("Pia");
		// Offsets count back from the newest message, so the help of /knockpvp set must keep its
		// line count and order.
		assertEquals(P + "§7/clearlag", m.get(m.size() - 5));
		assertEquals(P + "§7/knockpvp set <killzone|spawn|protectedzone>", m.get(m.size() - 2));
		// Each set stores Pia's current height: protected zone 80, kill zone 10, spawn 120. Rex,
		// joining afterwards, appears at the spawn height.
		run("Pia move 80", "Pia /knockpvp set protectedzone", "Pia move 10", "Pia /knockpvp set killzone",
				"Pia move 120", "Pia /knockpvp set spawn");
		assertEquals(P + "§7Du hast den §eSpawn §aerfolgreich §7gesetzt.", last("Pia"));
		run("join Rex");
		YamlConfiguration l = yml("locations.yml");
		assertEquals("world", l.getString("Spawn.world"));
		assertEquals(120, l.getDouble("Spawn.y"));
		assertEquals(80, l.getDouble("ProtectedZone.y"));
		assertEquals(10, l.getDouble("KillZone.y"));
		assertEquals(120, player("Rex").getLocation().getY());
	}

	@Test
	void knockpvpWithoutSpawnOrRights() {
		// A misspelled "spwan" from the op and a bare /knockpvp from the non-op Rex both give the
		// syntax line. Only Pia gets the note that the spawn must be set first; Rex ends with
		// noPerms.
		run("op Pia", "join Pia", "join Rex", "Rex /knockpvp", "Pia /knockpvp set spwan");
		String syntax = "§cSyntax §7/knockpvp set <spawn>", note = P + "§7Du musst zuerst den §eSpawn §7setzen.";
		assertTrue(messages("Pia").contains(syntax) && messages("Pia").contains(note));
		assertTrue(messages("Rex").contains(syntax) && !messages("Rex").contains(note));
		assertEquals(Data.noPerms, last("Rex"));
		assertEquals(P + "§7/clearlag", messages("Pia").get(messages("Pia").size() - 2));
	}

	@Test
	void moneyAndKitList() {
		// The last "/money" has no player name, so the console runs it and gets Data.noPlayer.
		// Counted from the end of Uwe's messages, the balance line is 12th and the Moon entry,
		// priced 625, is 4th.
		run("op Uwe", "join Uwe", "Uwe /coins set Uwe 42", "Uwe /money", "Uwe /kit list", "/money");
		List<String> m = messages("Uwe");
		assertEquals(P + "§7Du hast §e42 §7Coins.", m.get(m.size() - 12));
		assertEquals(P + "§7✘ Moon §e[§7625 Coins§e]", m.get(m.size() - 4));
		assertEquals(Data.noPlayer, server.getConsoleSender().messages.get(0));
	}

	@Test
	void coinsCommand() {
		// The set overwrites the earlier add: 100 - 40 = 60.
		run("op Vic", "join Vic", "join Wen", "Vic /coins add Wen 30", "Vic /coins set Wen 100",
				"Vic /coins remove Wen 40", "Vic /coins see Wen");
		assertEquals(60, coins("Wen"));
		assertEquals(P + "§aWen§7 hat §e60 §7Coins.", last("Vic"));
		// An unknown player, a non-number, the misspelled "sett", a non-op and the console must
		// each leave the balance at 60.
		run("Vic /coins add Xav 5", "Vic /coins add Wen zehn", "Vic /coins sett Wen 5", "Wen /coins see Vic",
				"/coins see Wen");
		List<String> m = messages("Vic");
		assertEquals(P + "§cXav§7 ist nicht online oder existiert nicht.", m.get(m.size() - 10));
		assertEquals(P + "§czehn§7 ist keine gültige Zahl.", m.get(m.size() - 9));
		assertEquals(P + "§7/coins see <Spieler> - Spielerkonto einsehen", m.get(m.size() - 2));
		assertEquals(Data.noPerms, last("Wen"));
		assertEquals(Data.noPlayer, server.getConsoleSender().messages.get(0));
		assertEquals(60, coins("Wen"));
	}

	@Test
	void shopRefusesBelowThePriceAndSellsAtIt() {
		// 349 is one coin below the 350 price of slot 10, so the purchase is refused, no coins are
		// taken and the Fanta flag stays unset.
		run("op Mia", "join Mia", "Mia /coins set Mia 349", "Mia /kit", "Mia click 10");
		assertEquals(P + "§7Du hast nicht genügend §eCoins§7.", last("Mia"));
		assertEquals(349, coins("Mia"));
		assertFalse(yml("kits.yml").getBoolean("Kits." + player("Mia").getUniqueId() + ".Fanta"));
		// At exactly 350 the purchase leaves 0 coins. Buying does not equip the kit, so slot 0
		// keeps the starter sword, and the reopened menu marks slot 10 as bought.
		run("Mia /coins set Mia 350", "Mia /kit", "Mia click 10", "Mia /kit");
		assertEquals(0, coins("Mia"));
		assertEquals("§eSchwert I", name(player("Mia").getInventory().getItem(0)));
		assertEquals(Arrays.asList("§cGekauft"), lore(player("Mia").getOpenTopInventory().getItem(10)));
	}

	@Test
	void arrowHeadshotAndBlockedArrow() {
		arena();
		// Both players stand at y 60, below the protected zone at 80. Of the two shots, only one
		// earns the +5 headshot coins.
		run("join Bea", "join Cid", "Bea move 60", "Cid move 60", "Bea shoot Cid 1.5", "Bea shoot Cid 1.0");
		assertEquals(5, coins("Bea"));
		assertEquals(P + "§a§lHeadshot! §e+5 Coins", last("Bea"));
		// A shot from the spawn height 120 earns nothing, is answered with the safety zone message
		// and leaves Cid's health unchanged.
		run("Bea move 120", "Bea shoot Cid 1.5");
		assertEquals(16.0, player("Cid").getHealth());
		assertEquals(5, coins("Bea"));
		assertEquals(P + "§aCid§7 ist in der §eSicherheitszone§7.", last("Bea"));
		int arrows = 0;
		for (ItemStack is : player("Bea").getInventory().getContents()) {
			// Sums the amounts over all stacks, because arrows may be split across slots; null
			// slots add 0.
			arrows += is != null && is.getType() == Material.ARROW ? is.getAmount() : 0;
		}
		assertEquals(2, arrows);
	}

	@Test
	void protectedZoneRefusesHitsAndHeals() {
		arena();
		// The arena ends with Admin at y 120. Eli at exactly 80 is protected, so the hit is
		// refused and health stays 20.
		run("join Eli", "Admin hit Eli", "Eli move 80", "Admin hit Eli");
		assertEquals(20.0, player("Eli").getHealth());
		assertEquals(P + "§cDu hast keine Rechte, um hier Spieler zu töten.", last("Admin"));
		// One block lower, at 79, the hit lands and costs 1 health.
		run("Eli move 79", "Admin hit Eli");
		Player adm = player("Admin"), eli = player("Eli");
		assertEquals(19.0, eli.getHealth());
		adm.setHealth(10);
		adm.setFoodLevel(5);
		eli.setFoodLevel(5);
		// After 10000 ticks Admin, standing at 120 inside the protected zone, is back to full
		// health and food. Eli at 79 is not healed.
		run("tick 10000");
		assertEquals(20.0, adm.getHealth());
		assertEquals(20, adm.getFoodLevel());
		assertEquals(19.0, eli.getHealth());
		assertEquals(5, eli.getFoodLevel());
	}
}
