// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

/** A player; the host keeps one object per name, and what he is sent, for the console and the tests. */
public class Player extends HumanEntity implements CommandSender, ProjectileSource {

	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PermissionAttachment> attachments = new ArrayList<PermissionAttachment>();
	public final List<String> messages = new ArrayList<String>();
	public final List<String> titles = new ArrayList<String>();
	public final List<String> kicks = new ArrayList<String>();
	private String displayName;
	private String listName;
	private double health = 20;
	private int food = 20;
	private int level;
	private int ticksPlayed;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory open;
	private Scoreboard scoreboard;
	private Player killer;
	private boolean op, dead, dying, respawnPending;
	public boolean online, playedBefore;

	public Player(Server server, String name) {
		super(server.getWorlds().get(0).getSpawnLocation());
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.listName = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return this;
	}

	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		titles.add(title + " | " + subtitle);
		server.print("[" + name + "] title: " + title + " | " + subtitle);
	}

	public void kickPlayer(String message) {
		// No PlayerKickEvent is called, unlike Bukkit, where plugins can cancel a kick or change
		// its message.
		kicks.add(message);
		server.print("[" + name + "] kicked: " + message);
		server.quit(this);
	}

	public boolean isOnline() {
		return online;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isBanned() {
		return server.getBanList(org.bukkit.BanList.Type.NAME).isBanned(name);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		for (int i = attachments.size() - 1; i >= 0; i--) {
			Boolean value = attachments.get(i).getPermissions().get(permission);
			if (value != null) {
				return value;
			}
		}
		// Falls back to op for any permission, unlike Bukkit, which also applies the defaults that
		// plugin.yml declares, such as a default of true for everyone.
		return op;
	}

	public PermissionAttachment addAttachment(Plugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment(plugin);
		attachments.add(attachment);
		return attachment;
	}

	public void removeAttachment(PermissionAttachment attachment) {
		attachments.remove(attachment);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inv) {
		open = inv;
		return getOpenInventory();
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(this, open != null ? open : inventory);
	}

	public Inventory getOpenTopInventory() {
		return open;
	}

	public void closeInventory() {
		open = null;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getStatistic(Statistic statistic) {
		// Ignores the statistic and keeps one counter for all of them, unlike Bukkit, which counts
		// each statistic separately.
		return ticksPlayed;
	}

	public void setStatistic(Statistic statistic, int value) {
		ticksPlayed = value;
	}

	public boolean isDead() {
		return dead;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 is a death: the death event, its message, the drops, then a respawn asked for meanwhile. */
	public void setHealth(double health) {
		// Clamps below zero and sets no upper bound, unlike Bukkit, which throws for health
		// outside 0 to the maximum health.
		this.health = Math.max(0, health);
		if (this.health > 0 || dead) {
			return;
		}
		dead = true;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack is : inventory.getContents()) {
			if (is != null) {
				drops.add(is);
			}
		}
		for (ItemStack is : inventory.getArmorContents()) {
			if (is != null) {
				drops.add(is);
			}
		}
		server.print("[" + name + "] died" + (killer != null ? ", killer " + killer.getName() : ""));
		// Always gives no dropped experience and a plain death message, unlike the real server,
		// which derives both from the player and the cause of death.
		PlayerDeathEvent e = new PlayerDeathEvent(this, drops, 0, name + " died");
		dying = true;
		server.getPluginManager().callEvent(e);
		dying = false;
		if (e.getDeathMessage() != null) {
			server.broadcastMessage(e.getDeathMessage());
		}
		inventory.clear();
		inventory.setArmorContents(null);
		for (ItemStack is : e.getDrops()) {
			getWorld().addEntity(new Item(is, getLocation()));
		}
		if (respawnPending) {
			respawnPending = false;
			respawn();
		}
	}

	private void respawn() {
		PlayerRespawnEvent e = new PlayerRespawnEvent(this, getWorld().getSpawnLocation());
		server.getPluginManager().callEvent(e);
		location = e.getRespawnLocation().clone();
		health = 20;
		food = 20;
		dead = false;
		killer = null;
		server.print("[" + name + "] respawned at " + location);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void respawn() {
			if (dying) {
				respawnPending = true;
			} else if (dead) {
				Player.this.respawn();
			}
		}
	}
}
