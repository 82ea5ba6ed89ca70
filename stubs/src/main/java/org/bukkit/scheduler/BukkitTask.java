// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.scheduler;

public class BukkitTask {

	final int id;
	final Runnable runnable;
	final long period;
	long next;

	BukkitTask(int id, Runnable runnable, long next, long period) {
		this.id = id;
		this.runnable = runnable;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}
}
