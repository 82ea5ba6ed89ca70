/*
 * Builds and opens an 18-slot kit shop for one player. Each call reloads kits.yml and reads a
 * boolean per kit under Kits.<uuid>.<kit name>. The nine kit items go in the even slots, and each
 * shows its price as lore when the flag is false or missing, or "Gekauft" when it is true. The odd
 * slots hold glass panes showing the player's current coin balance. The method only displays
 * items: it writes nothing and neither checks nor deducts coins.
 */
package de.talvarex.manager;

import de.talvarex.utils.ItemBuilder;
import de.talvarex.utils.skullManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ShopManager {

	/**
	 * Always returns null after opening the inventory, so callers use it only for that side
	 * effect.
	 */
	public static ShopManager openInventoryShop(Player p) {
		CoinManager cm = new CoinManager();
		// The path is relative to the server's working directory. When the file is absent,
		// loadConfiguration yields an empty configuration, every getBoolean below returns false,
		// and every kit shows its price.
		File file = new File("plugins//KnockPVP", "kits.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Eighteen slots make two rows of nine. Slots 0 to 17 are all filled: kits at 0, 2, …, 16
		// and coin panes at 1, 3, …, 17.
		Inventory inv = Bukkit.getServer().createInventory(null, 18, "§e§lKits");

		// For a player with UUID U the key is "Kits.U.Bogenschütze". getBoolean returns false both
		// for an explicit false and for a missing key, so an unbought kit and a player with no
		// entry look the same.
		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Bogenschütze") == false) {
			inv.setItem(0,
					new ItemBuilder(Material.BOW).name("§aBogenschütze").lore("§e750 Coins").build());
		} else {
			inv.setItem(0,
					new ItemBuilder(Material.BOW).name("§aBogenschütze").lore("§cGekauft").build());
		}
		// Every pane calls getCoins again with the same UUID string, so the nine panes normally
		// show the same balance.
		inv.setItem(1, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Enderman") == false) {
			inv.setItem(2,
					new ItemBuilder(Material.ENDER_PEARL).name("§aEnderman").lore("§e1250 Coins").build());
		} else {
			inv.setItem(2,
					new ItemBuilder(Material.ENDER_PEARL).name("§aEnderman").lore("§cGekauft").build());
		}
		inv.setItem(3, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Hacker") == false) {
			inv.setItem(4,
					new ItemBuilder(Material.DIAMOND_SWORD).name("§aHacker").lore("§e2500 Coins").build());
		} else {
			inv.setItem(4,
					new ItemBuilder(Material.DIAMOND_SWORD).name("§aHacker").lore("§cGekauft").build());
		}
		inv.setItem(5, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Ritter") == false) {
			inv.setItem(6,
					new ItemBuilder(Material.IRON_SWORD).name("§aRitter").lore("§e1750 Coins").build());
		} else {
			inv.setItem(6,
					new ItemBuilder(Material.IRON_SWORD).name("§aRitter").lore("§cGekauft").build());
		}
		inv.setItem(7, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Angler") == false) {
			inv.setItem(8,
					new ItemBuilder(Material.FISHING_ROD).name("§aAngler").lore("§e975 Coins").build());
		} else {
			inv.setItem(8,
					new ItemBuilder(Material.FISHING_ROD).name("§aAngler").lore("§cGekauft").build());
		}
		inv.setItem(9, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Fanta") == false) {
			// The leather chestplate is colored yellow through the builder, and clearLore runs
			// before the price or "Gekauft" line is added.
			inv.setItem(10, new ItemBuilder(Material.LEATHER_CHESTPLATE).clearLore().name("§aFanta").lore("§e350 Coins")
					.color(Color.YELLOW).build());
		} else {
			inv.setItem(10, new ItemBuilder(Material.LEATHER_CHESTPLATE).clearLore().name("§aFanta").lore("§cGekauft")
					.color(Color.YELLOW).build());
		}
		inv.setItem(11, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Moon") == false) {
			// The head comes from skullManager using a texture URL. Its display name is set on the
			// stack's SkullMeta before the stack is wrapped in ItemBuilder, which then only adds
			// the lore.
			ItemStack is = skullManager
					.getSkull("http://textures.minecraft.net/texture/7a9d573e86f15be91a6f4fbba9fbffe678f43abafb7417d2716d96f6ad1b3");
			SkullMeta im = (SkullMeta) is.getItemMeta();
			im.setDisplayName("§aMoon");
			is.setItemMeta(im);
			inv.setItem(12, new ItemBuilder(is).clearLore().lore("§e625 Coins").build());
		} else {
			ItemStack is = skullManager
					.getSkull("http://textures.minecraft.net/texture/7a9d573e86f15be91a6f4fbba9fbffe678f43abafb7417d2716d96f6ad1b3");
			SkullMeta im = (SkullMeta) is.getItemMeta();
			im.setDisplayName("§aMoon");
			is.setItemMeta(im);
			inv.setItem(12, new ItemBuilder(is).clearLore().lore("§cGekauft").build());
		}
		inv.setItem(13, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Rabbit") == false) {
			inv.setItem(14,
					new ItemBuilder(Material.CARROT_ITEM).name("§aRabbit").lore("§e975 Coins").build());
		} else {
			inv.setItem(14,
					new ItemBuilder(Material.CARROT_ITEM).name("§aRabbit").lore("§cGekauft").build());
		}
		inv.setItem(15, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		if (cfg.getBoolean("Kits." + p.getUniqueId().toString() + ".Wizard") == false) {
			// Knockback level 1 is added with the level restriction ignored. HIDE_ENCHANTS keeps
			// the enchantment line out of the tooltip while the stick still carries the
			// enchantment.
			ItemStack is = new ItemStack(Material.STICK);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName("§aWizard");
			im.addEnchant(Enchantment.KNOCKBACK, 1, true);
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			is.setItemMeta(im);
			inv.setItem(16, new ItemBuilder(is).lore("§e1500 Coins").build());

		} else {
			ItemStack is = new ItemStack(Material.STICK);
			ItemMeta im = is.getItemMeta();
			im.setDisplayName("§aWizard");
			im.addEnchant(Enchantment.KNOCKBACK, 1, true);
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			is.setItemMeta(im);
			inv.setItem(16, new ItemBuilder(is).lore("§cGekauft").build());

		}
		inv.setItem(17, new ItemBuilder(Material.STAINED_GLASS_PANE).data(15)
				.name("§eCoins: §f" + cm.getCoins(p.getUniqueId().toString())).build());

		// Bukkit inventory calls like this must run on the server's main thread.
		p.openInventory(inv);
		return null;
	}

}
