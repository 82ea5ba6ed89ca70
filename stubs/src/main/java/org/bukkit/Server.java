// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: one world, the players, plugins loaded from their plugin.yml, events, commands and
 * ticks. The names seen and the ban list are kept in server-state.yml in the working folder.
 */
public class Server {

	private final PrintStream out;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BanList banList = new BanList(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final List<Player> online = new ArrayList<Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final File stateFile = new File("server-state.yml");
	final YamlConfiguration state = YamlConfiguration.loadConfiguration(stateFile);

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	void saveState() {
		try {
			state.save(stateFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<Player>(online));
	}

	public Player getPlayerExact(String name) {
		for (Player p : online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/** The one player object of a name, online or not. */
	public CraftPlayer player(String name) {
		CraftPlayer p = players.get(name);
		if (p == null) {
			p = new CraftPlayer(this, name);
			players.put(name, p);
		}
		return p;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public BanList getBanList(BanList.Type type) {
		// Returns the one ban list whatever the type, unlike Bukkit, which keeps separate NAME and
		// IP ban lists.
		return banList;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Ignores the owner and accepts any size, unlike Bukkit, which keeps the owner as the
		// inventory's holder and rejects a chest size that is not a multiple of 9.
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public int broadcastMessage(String message) {
		print("[broadcast] " + message);
		for (Player p : online) {
			p.messages.add(message);
		}
		return online.size();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Loads and enables every jar in the folder. */
	public void loadPlugins(File folder) throws IOException {
		File[] jars = folder.listFiles();
		if (jars == null) {
			return;
		}
		for (File jar : jars) {
			if (jar.getName().endsWith(".jar")) {
				loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
			}
		}
	}

	/** Reads plugin.yml from the class loader, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws IOException {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = (Map<String, Object>) new Yaml().load(in);
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("cannot create " + yml.get("main"), e);
		}
		plugin.setName((String) yml.get("name"));
		Map<String, Object> cmds = (Map<String, Object>) yml.get("commands");
		if (cmds != null) {
			for (String name : cmds.keySet()) {
				commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
			}
		}
		plugins.add(plugin);
		print("Enabling " + plugin.getName());
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = getCommand(words[0]);
		// A command with no executor counts as unknown here, unlike Bukkit, where a plugin
		// command's executor defaults to its owning plugin.
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		try {
			// As the real server does: false sends the usage, "/" + name when plugin.yml gives none.
			if (!command.getExecutor().onCommand(sender, command, words[0], args)) {
				sender.sendMessage("/" + command.getName());
				// Returns false here, unlike Bukkit, whose dispatch returns true once the command
				// is found, whatever the executor answers.
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	/** A login, refused when the event's result is not ALLOWED, then the join. */
	public Player join(String name, int ping) {
		CraftPlayer p = player(name);
		if (p.online) {
			return p;
		}
		p.getHandle().ping = ping;
		PlayerLoginEvent login = new PlayerLoginEvent(p, PlayerLoginEvent.Result.ALLOWED, "");
		if (p.isBanned()) {
			login.setResult(PlayerLoginEvent.Result.KICK_BANNED);
			login.setKickMessage("You are banned from this server!\nReason: " + banList.getReason(name));
		}
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			p.kicks.add(login.getKickMessage());
			print("[" + name + "] login refused: " + login.getKickMessage());
			return p;
		}
		List<String> seen = state.getStringList("seen");
		p.playedBefore = seen.contains(name);
		if (!p.playedBefore) {
			seen.add(name);
			state.set("seen", seen);
			saveState();
		}
		p.online = true;
		online.add(p);
		world.addEntity(p);
		print(name + " joined");
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		pluginManager.callEvent(e);
		if (e.getJoinMessage() != null) {
			broadcastMessage(e.getJoinMessage());
		}
		return p;
	}

	public void quit(Player p) {
		if (!p.online) {
			return;
		}
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		pluginManager.callEvent(e);
		p.online = false;
		online.remove(p);
		world.removeEntity(p);
		p.closeInventory();
		print(p.getName() + " left");
		if (e.getQuitMessage() != null) {
			broadcastMessage(e.getQuitMessage());
		}
	}

	/**
	 * A hit: the event, then, unless cancelled, the damage off the victim's health with a player
	 * damager (or an arrow's player shooter) recorded as the killer.
	 */
	public boolean damage(Entity victim, Entity damager, DamageCause cause, double amount) {
		EntityDamageEvent e = damager == null ? new EntityDamageEvent(victim, cause, amount)
				: new EntityDamageByEntityEvent(damager, victim, cause, amount);
		pluginManager.callEvent(e);
		if (e.isCancelled() || !(victim instanceof Player)) {
			return !e.isCancelled();
		}
		Player p = (Player) victim;
		Object source = damager instanceof Projectile ? ((Projectile) damager).getShooter() : damager;
		if (source instanceof Player) {
			p.setKiller((Player) source);
		}
		// The raw event damage comes straight off health; the armour and enchantment reductions
		// that the real server applies are left out.
		p.setHealth(p.getHealth() - e.getDamage());
		return true;
	}

	/** One tick: the scheduled tasks, then a tick of play time for each online player. */
	public void tick() {
		scheduler.tick();
		for (Player p : new ArrayList<Player>(online)) {
			p.setStatistic(Statistic.PLAY_ONE_TICK, p.getStatistic(Statistic.PLAY_ONE_TICK) + 1);
		}
	}
}
