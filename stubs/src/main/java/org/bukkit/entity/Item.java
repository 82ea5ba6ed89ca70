// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** A dropped item lying in a world. */
public class Item extends Entity {

	private final ItemStack stack;

	public Item(ItemStack stack, Location location) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
