// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.inventory.meta;

import java.util.Objects;

import com.mojang.authlib.GameProfile;

/** The textured-head profile is only set by reflection on the field "profile". */
public class SkullMeta extends ItemMeta {

	private GameProfile profile;

	@Override
	public SkullMeta clone() {
		return (SkullMeta) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(profile, ((SkullMeta) o).profile);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(profile);
	}
}
