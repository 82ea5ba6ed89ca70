// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit.event;

/** Base of all events; the cancelled flag stands in for Cancellable. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
