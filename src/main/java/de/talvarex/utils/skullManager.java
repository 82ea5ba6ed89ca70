package de.talvarex.utils;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class skullManager {

	/**
	 * A player head showing the skin at the given texture URL. The 1.8 API has no setter for the
	 * profile, so it is put on the meta's private "profile" field by reflection.
	 */
	public static ItemStack getSkull(String url) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		String encoded = Base64.getEncoder().encodeToString(textures.getBytes());
		profile.getProperties().put("textures", new Property("textures", encoded));
		try {
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch(Exception e) {
			e.printStackTrace();
		}
		skull.setItemMeta(meta);
		return skull;
	}

}
