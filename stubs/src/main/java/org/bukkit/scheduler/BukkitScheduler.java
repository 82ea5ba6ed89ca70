// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on ticks; a task that throws is printed and keeps its schedule. */
public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period).getTaskId();
	}

	BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(tasks.size() + 1, runnable, tick + Math.max(delay, 1), Math.max(period, 1));
		tasks.add(task);
		return task;
	}

	public void tick() {
		tick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
			if (task.next <= tick) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (Throwable t) {
					System.err.println("Task #" + task.id + " threw an exception:");
					t.printStackTrace();
				}
			}
		}
	}
}
