/*
 * Runs a coin-based kit shop inside a chest menu: each click in the kits inventory is cancelled,
 * matched to one of nine kits by item type and display name, and then either bought or handed out.
 * Ownership is a boolean per player UUID and kit in kits.yml, read again on every click and saved
 * right after a purchase. Coins are checked and taken through CoinManager, and kits are handed out
 * through newPlayerKit. Buying and using are two separate clicks: the first click charges and
 * marks the kit, and a later click on the same item gives it.
 */
package de.talvarex.listener;

import de.talvarex.manager.CoinManager;
import de.talvarex.utils.Data;
import de.talvarex.utils.newPlayerKit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no fields, so nothing carries over between clicks; all ownership state comes from kits.yml
 * and all balances from CoinManager.
 */
public class buyKitListener implements Listener {

    /**
     * Bukkit calls this for every inventory click on the server, so the title check below is what
     * limits it to the kit menu.
     */
    @EventHandler
    public void onBuyKit(InventoryClickEvent e) {
        // The cast is needed because getWhoClicked returns a HumanEntity, and the code below uses
        // the UUID, chat messages and the open view.
        Player p = (Player) e.getWhoClicked();
        // A fresh CoinManager per click; every balance lookup and debit below goes through it,
        // keyed by the UUID string.
        CoinManager cm = new CoinManager();
        // Relative to the server's working directory; the doubled slash still resolves as one
        // separator.
        File file = new File("plugins//KnockPVP", "kits.yml");
        // Reloaded on every click so a flag saved by an earlier purchase is seen at once; a
        // missing file yields an empty configuration, where every kit reads as not owned.
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // One try around the whole menu logic, so a failure at any step ends the handler at that
        // step, keeping whatever was already changed.
        try {
            // Case-insensitive title match; clicks in any other inventory fall through with
            // nothing changed.
            if (e.getInventory().getName().equalsIgnoreCase("§e§lKits")) {
                // Cancelled before any item check, so no click in this view can move an item, even
                // one that matches no kit.
                e.setCancelled(true);
                // A branch is taken only when both the material and the display name match, so a
                // bow renamed to anything else is ignored. Every branch follows the same steps:
                // check the flag, compare coins, set the flag, debit, relabel the item, save.
                if (e.getCurrentItem().getType() == Material.BOW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBogenschütze")) {
                    // The key is "Kits.<uuid>.Bogenschütze"; getBoolean gives false for a missing
                    // key, so a player with no entry takes the purchase path.
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Bogenschütze")) {
                        // Uses >= so an exact balance is enough: 750 coins buys it and leaves 0,
                        // and 800 leaves 50.
                        if (cm.getCoins(p.getUniqueId().toString()) >= 750) {
                            // The flag is set in memory first and only reaches disk at the save
                            // below.
                            cfg.set("Kits."+p.getUniqueId().toString()+".Bogenschütze", true);
                            cm.removeCoins(p.getUniqueId().toString(), 750);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aBogenschütze §7gekauft.");
                            // Relabels the clicked stack so the open menu shows the kit as bought
                            // without reopening.
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            // A new list replaces any lore the item had with the single purchased
                            // line.
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            // Saving writes the whole configuration, including every other
                            // player's flags loaded above.
                            try {
                                cfg.save(file);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            // Nothing is changed on this path, so the player can click again once
                            // they have enough coins.
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        // An owned kit costs nothing here; clicking it hands out the kit and
                        // closes the menu.
                        newPlayerKit.bowKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.ENDER_PEARL && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aEnderman")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Enderman")) {
                        // For example, 1300 coins pass this check and leave 50 after the debit.
                        if (cm.getCoins(p.getUniqueId().toString()) >= 1250) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Enderman", true);
                            cm.removeCoins(p.getUniqueId().toString(), 1250);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aEnderman §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        // Only reached once the Enderman flag has been saved as true by an earlier
                        // click.
                        newPlayerKit.endermanKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.DIAMOND_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHacker")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Hacker")) {
                        // For example, 2499 coins fail this check and go to the message branch,
                        // with nothing debited.
                        if (cm.getCoins(p.getUniqueId().toString()) >= 2500) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Hacker", true);
                            cm.removeCoins(p.getUniqueId().toString(), 2500);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aHacker §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.hackerKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.IRON_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRitter")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Ritter")) {
                        if (cm.getCoins(p.getUniqueId().toString()) >= 1750) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Ritter", true);
                            cm.removeCoins(p.getUniqueId().toString(), 1750);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aRitter §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.ritterKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.FISHING_ROD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAngler")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Angler")) {
                        // Rabbit also costs 975, but each kit has its own flag, so buying one
                        // never marks the other.
                        if (cm.getCoins(p.getUniqueId().toString()) >= 975) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Angler", true);
                            cm.removeCoins(p.getUniqueId().toString(), 975);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aAngler §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.anglerKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFanta")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Fanta")) {
                        if (cm.getCoins(p.getUniqueId().toString()) >= 350) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Fanta", true);
                            cm.removeCoins(p.getUniqueId().toString(), 350);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aFanta §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.FantaKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.SKULL_ITEM && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMoon")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Moon")) {
                        if (cm.getCoins(p.getUniqueId().toString()) >= 625) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Moon", true);
                            cm.removeCoins(p.getUniqueId().toString(), 625);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aMoon §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.MoonKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.CARROT_ITEM && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aRabbit")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Rabbit")) {
                        if (cm.getCoins(p.getUniqueId().toString()) >= 975) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Rabbit", true);
                            cm.removeCoins(p.getUniqueId().toString(), 975);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aRabbit §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        newPlayerKit.RabbitKit(p);
                        p.getOpenInventory().close();
                    }
                } else if (e.getCurrentItem().getType() == Material.STICK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWizard")) {
                    if (!cfg.getBoolean("Kits."+p.getUniqueId().toString()+".Wizard")) {
                        // For example, 1500 coins pass this check and leave 0.
                        if (cm.getCoins(p.getUniqueId().toString()) >= 1500) {
                            cfg.set("Kits."+p.getUniqueId().toString()+".Wizard", true);
                            cm.removeCoins(p.getUniqueId().toString(), 1500);
                            p.sendMessage(Data.prefix+"§7Du hast das Kit §aWizard §7gekauft.");
                            ItemMeta meta = e.getCurrentItem().getItemMeta();
                            ArrayList<String> lore = new ArrayList<>();
                            lore.clear();
                            lore.add("§cGekauft");
                            meta.setLore(lore);
                            e.getCurrentItem().setItemMeta(meta);
                            try {
                                cfg.save(file);
                            }catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            p.sendMessage(Data.prefix+"§7Du hast nicht genügend §eCoins§7.");
                        }
                    } else {
                        // Like the other owned-kit paths, this gives the kit and closes the view.
                        // The kit menu is shut only here, never on a purchase or a refusal.
                        newPlayerKit.wizardKit(p);
                        p.getOpenInventory().close();
                    }
                }
            }
        // clicks on empty slots or items without meta are silently ignored
        } catch (Exception e1) {}
    }
}
