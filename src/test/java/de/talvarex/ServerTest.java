package de.talvarex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plugin enabled from plugin.yml, on empty data, before each test. */
public abstract class ServerTest {

	protected Console console;
	protected Server server;
	/** What the servers of this test printed. */
	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		delete(new File("plugins"));
		new File("server-state.yml").delete();
		restart();
	}

	/** A new server on the files as they are. */
	protected void restart() throws Exception {
		console = new Console(new PrintStream(out, true, "UTF-8"));
		server = console.server;
		server.loadPlugin(getClass().getClassLoader());
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	/** Console lines, each followed by one tick. */
	protected void run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
	}

	protected Player player(String name) {
		return server.player(name);
	}

	protected List<String> messages(String name) {
		return player(name).messages;
	}

	protected String last(String name) {
		List<String> m = messages(name);
		return m.get(m.size() - 1);
	}

	protected static YamlConfiguration yml(String file) {
		return YamlConfiguration.loadConfiguration(new File("plugins//KnockPVP", file));
	}

	/** Admin (op) sets the spawn at 120, the protected zone at 80 and the kill zone at 10. */
	protected void arena() {
		run("join Admin", "op Admin", "Admin move 120", "Admin /knockpvp set spawn", "Admin move 80",
				"Admin /knockpvp set protectedzone", "Admin move 10", "Admin /knockpvp set killzone", "Admin move 120");
	}
}
