// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy; changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : newMeta(type);
	}

	/** Stores a copy of the meta (null removes it). */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta != null ? itemMeta.clone() : null;
		// Always true here; Bukkit returns false and leaves the meta unchanged when its kind does
		// not suit the material.
		return true;
	}

	/**
	 * Only skulls and leather armour get their own meta kind here; Bukkit's item factory also does
	 * so for potions, books and others, and gives null for air.
	 */
	private static ItemMeta newMeta(Material type) {
		if (type == Material.SKULL_ITEM) {
			return new SkullMeta();
		}
		if (type != null && type.name().startsWith("LEATHER_")) {
			return new LeatherArmorMeta();
		}
		return new ItemMeta();
	}

	private ItemMeta effectiveMeta() {
		return meta != null ? meta : newMeta(type);
	}

	/** Same type, durability and meta; the amount is not compared. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && effectiveMeta().equals(stack.effectiveMeta());
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta != null ? meta.clone() : null;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** TYPE xAMOUNT, then data=, name=, lore=, ench=, color=, unbreakable where present. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(type).append(" x").append(amount);
		if (durability != 0) {
			sb.append(" data=").append(durability);
		}
		if (meta != null) {
			if (meta.getDisplayName() != null) {
				sb.append(" name=\"").append(meta.getDisplayName()).append('"');
			}
			if (meta.hasLore()) {
				sb.append(" lore=").append(meta.getLore());
			}
			Map<?, Integer> ench = meta.getEnchants();
			if (!ench.isEmpty()) {
				sb.append(" ench=").append(ench);
			}
			if (meta instanceof LeatherArmorMeta && ((LeatherArmorMeta) meta).getColor() != null) {
				sb.append(" color=").append(((LeatherArmorMeta) meta).getColor());
			}
			if (meta.spigot().isUnbreakable()) {
				sb.append(" unbreakable");
			}
		}
		return sb.toString();
	}
}
