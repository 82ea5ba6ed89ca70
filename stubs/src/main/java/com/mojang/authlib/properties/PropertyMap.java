// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package com.mojang.authlib.properties;

import java.util.HashMap;

/** One property per name here (the real map allows several). */
public class PropertyMap extends HashMap<String, Property> {

	private static final long serialVersionUID = 1L;
}
