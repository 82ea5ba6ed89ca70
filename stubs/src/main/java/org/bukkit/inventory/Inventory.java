// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

/** Slots hold the stacks themselves (shared, not copied). */
public class Inventory {

	private static final int MAX_STACK = 64;

	private final InventoryType type;
	private final String name;
	private final ItemStack[] slots;

	public Inventory(InventoryType type, int size, String name) {
		this.type = type;
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/** A new array each call; the stacks in it are the inventory's own. */
	public ItemStack[] getContents() {
		return slots.clone();
	}

	/** Copies the array into the slots; a shorter array leaves the rest empty, null throws as on the real server. */
	public void setContents(ItemStack[] items) {
		if (items.length > slots.length) {
			throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
		}
		for (int i = 0; i < slots.length; i++) {
			slots[i] = i < items.length ? items[i] : null;
		}
	}

	public void clear() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = null;
		}
	}

	/** Tops up similar stacks to 64, then fills empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < items.length; n++) {
			ItemStack item = items[n];
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				ItemStack s = slots[i];
				if (s != null && s.getAmount() < MAX_STACK && s.isSimilar(item)) {
					int move = Math.min(left, MAX_STACK - s.getAmount());
					s.setAmount(s.getAmount() + move);
					left -= move;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					ItemStack s = item.clone();
					int move = Math.min(left, MAX_STACK);
					s.setAmount(move);
					slots[i] = s;
					left -= move;
				}
			}
			if (left > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(left);
				leftover.put(n, rest);
			}
		}
		return leftover;
	}
}
