/*
 * Enforces the arena rules by cancelling events. Block placing and breaking, item pickup and drop,
 * and inventory clicks are allowed only for players in the build set. Fall damage, creature
 * spawns, bed use and door breaking are always cancelled. Fights depend on Y levels from
 * DeathManager: at or above the protected zone's height players cannot be hurt, and a player
 * moving to or below the kill zone's height is killed and sent back to spawn. Arrow hits across
 * the zone line are cancelled, some with a refund, and a headshot below the zone pays coins.
 */
package de.talvarex.listener;

import de.talvarex.commands.miniCMDs;
import de.talvarex.manager.CoinManager;
import de.talvarex.manager.DeathManager;
import de.talvarex.manager.LocationManager;
import de.talvarex.utils.Data;
import de.talvarex.utils.ItemBuilder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class blockListener implements Listener {

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Build-set members get the event explicitly uncancelled and everyone else has it
		// cancelled. The same rule gates breaking, pickup, drop and inventory clicks below.
		if (miniCMDs.build.contains(p)) {
			e.setCancelled(false);
		} else if (!miniCMDs.build.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (miniCMDs.build.contains(p)) {
			e.setCancelled(false);
		} else if (!miniCMDs.build.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onFallDamage(EntityDamageEvent e) {
		// Applies to every entity type, not only players.
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onAreaDamage(EntityDamageByEntityEvent e) {
		// only player-versus-player hits are handled here
		if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		double y = p.getLocation().getY();
		Player damager = (Player) e.getDamager();
		try {
			if (p.getType() == EntityType.PLAYER) {
				// A victim exactly at the zone height matches this first branch and is protected.
				// Any exception, such as one from a zone lookup, is swallowed and leaves the event
				// as it was.
				if (y >= DeathManager.getProtectedZone().getY() && !p.isDead()) {
					e.setCancelled(true);
					damager.sendMessage(Data.prefix + "§cDu hast keine Rechte, um hier Spieler zu töten.");
				} else if (y <= DeathManager.getProtectedZone().getY() && !p.isDead()) {
					e.setCancelled(false);
				}
			}
		} catch (Exception e1) {

		}

	}

	@EventHandler
	public void onAreaPVP(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		try {
			// Checked on every move. Once a living player is at or below the kill-zone height,
			// they are killed, respawned at once and teleported to their spawn. An exception
			// leaves the player where they are.
			if (y <= DeathManager.getKillZone().getY() && !p.isDead()) {
				p.setHealth(0);
				p.spigot().respawn();
				Location loc = LocationManager.getSpawn(p);
				p.teleport(loc);
			}
		} catch (Exception e1) {

		}
	}

	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onPickUpItem(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if (miniCMDs.build.contains(p)) {
			e.setCancelled(false);
		} else if (!miniCMDs.build.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDoorBreak(final EntityBreakDoorEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (miniCMDs.build.contains(p)) {
			e.setCancelled(false);
		} else if (!miniCMDs.build.contains(p)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// inv is the clicker's own inventory rather than the clicked one, so the type test looks
		// at the player inventory whatever window is open.
		Inventory inv = p.getInventory();
		try {
			if (inv.getType() == InventoryType.PLAYER || inv.getType() == InventoryType.WORKBENCH) {
				if (miniCMDs.build.contains(p)) {
					e.setCancelled(false);
				} else if (!miniCMDs.build.contains(p)) {
					e.setCancelled(true);
				}
			}
		} catch (Exception e1) {

		}

	}

	@EventHandler
	public void onHeadShot(EntityDamageByEntityEvent e) {

		CoinManager cm = new CoinManager();

		// Projectile damage is the only cause handled, and for that cause the damager is cast to
		// Projectile below.
		if (e.getCause() != EntityDamageEvent.DamageCause.PROJECTILE) {
			return;
		}
		Projectile projectile = (Projectile) e.getDamager();
		// projectiles from dispensers or mobs are ignored
		if (!(projectile.getShooter() instanceof Player)) {
			return;
		}
		Player shooter = (Player) projectile.getShooter();
		double y = shooter.getLocation().getY();

		PlayerInventory inv = shooter.getInventory();

		try {
			if (shooter instanceof Player) {
				Entity damaged = e.getEntity();
				double projectileY = projectile.getLocation().getY();
				double damagedY = damaged.getLocation().getY();

				// Both heights are compared with the same zone level. The four branches cover
				// below/below, above/below, below/above and above/above, and equal heights fall
				// into the first branch that matches.
				if (y <= DeathManager.getProtectedZone().getY() && damagedY <= DeathManager.getProtectedZone().getY()) {
					// Measures how far above the victim's feet the arrow is. A victim at 64.0 and
					// an arrow at 65.5 give 1.5, which is above 1.35, so the shooter gets 5 coins.
					if (damaged instanceof Player && (projectileY - damagedY) > 1.35) {
						e.setCancelled(false);
						shooter.sendMessage(Data.prefix + "§a§lHeadshot! §e+5 Coins");
						cm.addCoins(shooter.getUniqueId().toString(), 5);
					}
				} else if (y >= DeathManager.getProtectedZone().getY()
						&& damagedY <= DeathManager.getProtectedZone().getY()) {
					shooter.sendMessage(
							Data.prefix + "§a" + damaged.getName() + "§7 ist in der §eSicherheitszone§7.");
					// A shooter standing in the protected zone gets one arrow back, while a
					// shooter below who hits a protected target gets no refund.
					inv.addItem(new ItemBuilder(Material.ARROW).amount(1).build());
					e.setCancelled(true);
				} else if (y <= DeathManager.getProtectedZone().getY()
						&& damagedY >= DeathManager.getProtectedZone().getY()) {
					shooter.sendMessage(
							Data.prefix + "§a" + damaged.getName() + "§7 ist in der §eSicherheitszone§7.");
					e.setCancelled(true);
				} else if (y >= DeathManager.getProtectedZone().getY()
						&& damagedY >= DeathManager.getProtectedZone().getY()) {
					shooter.sendMessage(
							Data.prefix + "§a" + damaged.getName() + "§7 ist in der §eSicherheitszone§7.");
					inv.addItem(new ItemBuilder(Material.ARROW).amount(1).build());
					e.setCancelled(true);
				}
			}
		} catch (Exception e1) {

		}

	}
}
