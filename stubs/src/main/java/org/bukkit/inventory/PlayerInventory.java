// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** 36 main slots plus four armour slots; clear() and setContents touch only the main slots. */
public class PlayerInventory extends Inventory {

	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36, "container.inventory");
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/** A new array: boots, leggings, chestplate, helmet. */
	public ItemStack[] getArmorContents() {
		return new ItemStack[] { boots, leggings, chestplate, helmet };
	}

	/** Same order as getArmorContents; a shorter array leaves the rest empty, null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		boots = armor(items, 0);
		leggings = armor(items, 1);
		chestplate = armor(items, 2);
		helmet = armor(items, 3);
	}

	private static ItemStack armor(ItemStack[] items, int i) {
		return items != null && i < items.length ? items[i] : null;
	}
}
