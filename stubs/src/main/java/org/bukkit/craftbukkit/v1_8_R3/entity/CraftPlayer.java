// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/** Every player object of the stand-in server is one of these. */
public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(Server server, String name) {
		super(server, name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
