// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package net.minecraft.server.v1_8_R3;

/** The server-side player handle; only the ping the plugin reads. */
public class EntityPlayer {

	public int ping;
}
