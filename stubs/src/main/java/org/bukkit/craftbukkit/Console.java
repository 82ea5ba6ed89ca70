// Stand-in for the server (Bukkit 1.8.8): the console that starts it and plays its players.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Reads one action a line and runs one tick after each; the tests drive the same actions. */
public class Console {

	public final Server server;

	public Console(PrintStream out) {
		server = new Server(out);
	}

	public static void main(String[] args) throws IOException {
		Console console = new Console(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		console.server.loadPlugins(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			console.run(line);
		}
		console.server.disablePlugins();
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].isEmpty()) {
				return;
			} else if (w[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
			} else if (w[0].equals("join")) {
				server.join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
			} else if (w[0].equals("mob") || w[0].equals("door")) {
				Entity zombie = new Entity(EntityType.ZOMBIE, server.getWorlds().get(0).getSpawnLocation());
				if (!report(w[0], w[0].equals("mob") ? new CreatureSpawnEvent(zombie) : new EntityBreakDoorEvent(zombie))
						&& w[0].equals("mob")) {
					zombie.getWorld().addEntity(zombie);
				}
			} else if (w[0].equals("tick")) {
				for (int i = 1; i < Integer.parseInt(w[1]); i++) {
					server.tick();
				}
			} else if (w[0].equals("op")) {
				server.player(w[1]).setOp(true);
				server.print(w[1] + " is op");
			} else if (w[0].equals("show")) {
				show(server.player(w[1]));
			} else if (w[0].equals("quit")) {
				server.quit(server.player(w[1]));
			} else {
				Player p = server.getPlayerExact(w[0]);
				if (p == null) {
					server.print(w[0] + " is not online");
				} else if (p.isDead()) {
					server.print(w[0] + " is dead");
				} else {
					act(p, w, line.trim().substring(w[0].length()).trim());
				}
			}
		} catch (RuntimeException e) {
			server.print("cannot run '" + line + "': " + e);
		}
		server.tick();
	}

	private void act(Player p, String[] w, String rest) {
		String action = w[1];
		String who = "[" + p.getName() + "] ";
		if (action.startsWith("/")) {
			server.dispatchCommand(p, rest.substring(1));
		} else if (action.equals("chat")) {
			// The chat event is fired on the calling thread with the async flag false, whereas a
			// real server fires player chat off the main thread with the flag true.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(false, p, rest.substring(4).trim(),
					new LinkedHashSet<Player>(server.getOnlinePlayers()));
			server.getPluginManager().callEvent(e);
			if (e.isCancelled()) {
				server.print(who + "chat: cancelled");
				return;
			}
			String text = String.format(e.getFormat(), p.getDisplayName(), e.getMessage());
			server.print("[chat] " + text);
			for (Player r : e.getRecipients()) {
				r.messages.add(text);
			}
		} else if (action.equals("move")) {
			Location from = p.getLocation();
			Location to = new Location(from.getWorld(), from.getX(), Double.parseDouble(w[2]), from.getZ());
			p.teleport(to);
			if (report(who + "move", new PlayerMoveEvent(p))) {
				p.teleport(from);
			}
		} else if (action.equals("hit") || action.equals("shoot")) {
			Player other = server.getPlayerExact(w[2]);
			if (other == null) {
				server.print(w[2] + " is not online");
				return;
			}
			boolean done;
			if (action.equals("hit")) {
				done = server.damage(other, p, DamageCause.ENTITY_ATTACK, 1);
			} else {
				Location l = other.getLocation();
				Location at = new Location(l.getWorld(), l.getX(), l.getY() + Double.parseDouble(w[3]), l.getZ());
				done = server.damage(other, new Projectile(p, at), DamageCause.PROJECTILE, 2);
			}
			server.print(who + action + " " + other.getName() + ": "
					+ (done ? "health " + other.getHealth() : "cancelled"));
		} else if (action.equals("fall")) {
			// Fall damage here is a fixed 3, whereas a real server derives it from the height
			// fallen.
			boolean done = server.damage(p, null, DamageCause.FALL, 3);
			server.print(who + "fall: " + (done ? "health " + p.getHealth() : "cancelled"));
		} else if (action.equals("click")) {
			report(who + "click", new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(w[2])));
		} else if (action.equals("place")) {
			report(who + "place", new BlockPlaceEvent(p));
		} else if (action.equals("break")) {
			report(who + "break", new BlockBreakEvent(p));
		} else if (action.equals("bed")) {
			report(who + "bed", new PlayerBedEnterEvent(p));
		} else if (action.equals("drop")) {
			int slot = Integer.parseInt(w[2]);
			ItemStack is = p.getInventory().getItem(slot);
			if (is == null) {
				server.print(who + "drop: slot " + slot + " is empty");
				return;
			}
			Item item = new Item(is, p.getLocation());
			if (!report(who + "drop", new PlayerDropItemEvent(p))) {
				p.getInventory().setItem(slot, null);
				p.getWorld().addEntity(item);
			}
		} else if (action.equals("pickup")) {
			// Takes the first dropped item anywhere in the world, with no distance check, whereas
			// a real server only lets a player pick up items lying near him.
			for (Entity e : p.getWorld().getEntities()) {
				if (e instanceof Item) {
					if (!report(who + "pickup", new PlayerPickupItemEvent(p))) {
						p.getInventory().addItem(((Item) e).getItemStack());
						e.remove();
					}
					return;
				}
			}
			server.print(who + "pickup: no item lies here");
		} else {
			server.print("unknown action '" + action + "'; see the README for the console's lines");
		}
	}

	/** Calls the event, prints whether it was cancelled, and returns that. */
	private boolean report(String what, Event e) {
		server.getPluginManager().callEvent(e);
		server.print(what + ": " + (e.isCancelled() ? "cancelled" : "allowed"));
		return e.isCancelled();
	}

	private void show(Player p) {
		String s = "[show " + p.getName() + "] ";
		server.print(s + (p.isOnline() ? "online" : "offline") + ", at " + p.getLocation() + ", health " + p.getHealth()
				+ ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", " + p.getGameMode());
		server.print(s + "display name " + p.getDisplayName() + ", tab list " + p.getPlayerListName());
		PlayerInventory inv = p.getInventory();
		print(s + "slot ", inv.getContents());
		print(s + "armour ", inv.getArmorContents());
		Inventory open = p.getOpenTopInventory();
		if (open != null) {
			server.print(s + "open inventory " + open.getName());
			print(s + "open slot ", open.getContents());
		}
		if (p.getScoreboard() != null) {
			for (String line : p.getScoreboard().sidebarLines()) {
				server.print(s + "sidebar " + line);
			}
		}
	}

	private void print(String head, ItemStack[] items) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				server.print(head + i + ": " + items[i]);
			}
		}
	}
}
