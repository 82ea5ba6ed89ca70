// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Item meta as a plain value; ItemStack hands out and stores copies. */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;
	private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
	}

	public boolean hasLore() {
		return lore != null;
	}

	/** The plugin always ignores the level restriction, so any level is kept. */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		// Always true here; Bukkit returns false when the enchantment already has that level.
		return true;
	}

	public Map<Enchantment, Integer> getEnchants() {
		// A changeable copy here; Bukkit hands back an immutable map, so a put on it throws.
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag f : itemFlags) {
			flags.add(f);
		}
	}

	public Spigot spigot() {
		return new Spigot(this);
	}

	public static class Spigot {

		private final ItemMeta meta;

		Spigot(ItemMeta meta) {
			this.meta = meta;
		}

		public void setUnbreakable(boolean unbreakable) {
			meta.unbreakable = unbreakable;
		}

		public boolean isUnbreakable() {
			return meta.unbreakable;
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			copy.flags = flags.isEmpty() ? EnumSet.noneOf(ItemFlag.class) : EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
				&& enchants.equals(m.enchants) && flags.equals(m.flags) && unbreakable == m.unbreakable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchants, flags, unbreakable);
	}
}
