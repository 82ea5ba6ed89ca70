// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

public class Potion {

	private PotionType type;
	private boolean splash;

	@Deprecated
	public Potion(int name) {
	}

	public void setType(PotionType type) {
		this.type = type;
	}

	public void setSplash(boolean splash) {
		this.splash = splash;
	}

	/** Level 1, not extended: the damage value is the type's value, plus 16384 for a splash potion. */
	public void apply(ItemStack to) {
		int damage = type != null ? type.getDamageValue() : 0;
		if (splash) {
			damage |= 16384;
		}
		to.setDurability((short) damage);
	}
}
