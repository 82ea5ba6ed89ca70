package de.talvarex.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Chainable item builder. The meta is kept here and put on the stack in build(); amount and
 * damage value go on the stack directly.
 */
public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		item = new ItemStack(material);
		meta = item.getItemMeta();
	}

	/**
	 * Keeps the stack's existing meta, so a name set on it before stays.
	 */
	public ItemBuilder(ItemStack item) {
		this.item = item;
		meta = item.getItemMeta();
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	/**
	 * Adds one line below the existing lore.
	 */
	public ItemBuilder lore(String line) {
		List<String> lore = meta.getLore();
		if(lore == null) {
			lore = new ArrayList<String>();
		}
		lore.add(line);
		meta.setLore(lore);
		return this;
	}

	public ItemBuilder clearLore() {
		meta.setLore(new ArrayList<String>());
		return this;
	}

	public ItemBuilder amount(int amount) {
		item.setAmount(amount);
		return this;
	}

	public ItemBuilder data(int data) {
		item.setDurability((short) data);
		return this;
	}

	public ItemBuilder durability(int durability) {
		item.setDurability((short) durability);
		return this;
	}

	/**
	 * Only leather armour has a colour; for any other item this does nothing.
	 */
	public ItemBuilder color(Color color) {
		if(meta instanceof LeatherArmorMeta) {
			((LeatherArmorMeta) meta).setColor(color);
		}
		return this;
	}

	public ItemBuilder enchantment(Enchantment enchantment) {
		return enchantment(enchantment, 1);
	}

	/**
	 * The level is not limited, so levels above the vanilla maximum stay as given.
	 */
	public ItemBuilder enchantment(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}

}
