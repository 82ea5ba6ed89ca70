// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.potion;

public enum PotionType {
	INSTANT_HEAL(5);

	private final int damageValue;

	PotionType(int damageValue) {
		this.damageValue = damageValue;
	}

	public int getDamageValue() {
		return damageValue;
	}
}
