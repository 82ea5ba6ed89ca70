/*
 * Equips a player with one of ten fixed loadouts and records the result. Each static method gets
 * the player's inventory and clears it. It then fills hotbar slots and all four armor slots with
 * items chained through ItemBuilder. Finally it reads back the inventory contents and the armor
 * contents and stores both in miniCMDs.items and miniCMDs.armor, keyed by that player. The methods
 * share no state of their own; the one required order is inside each method, where the read-back
 * must come after every slot is set. All kits use the same hotbar layout: slot 0 holds the weapon,
 * slot 1 an optional secondary item, slot 7 an optional extra and slot 8 food.
 */
package de.talvarex.utils;

import de.talvarex.commands.miniCMDs;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class newPlayerKit {
	
	/**
	 * Starter loadout: weak stone sword, infinity bow with one arrow, chainmail armor with a white
	 * leather chestplate, and 32 bread.
	 */
	public static void giveNewKit(Player p) {
		PlayerInventory i = p.getInventory();
		// Clearing first means any slot the kit does not set ends up empty, rather than keeping
		// items from a previous kit or from earlier play.
		i.clear();
		
		// The "§e" prefix is the Minecraft yellow color code, so item names show in yellow; every
		// name in these kits uses it except the Moon helmet's.
		i.setItem(0, new ItemBuilder(Material.STONE_SWORD).name("§eSchwert I").enchantment(Enchantment.DAMAGE_ALL, 1).build()); 
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
		i.setItem(1, new ItemBuilder(Material.BOW).name("§eBogen I").enchantment(Enchantment.ARROW_INFINITE).durability(3).build());
		// One arrow is enough because the bow in slot 1 carries infinity, which keeps that arrow
		// from being used up while still letting the bow fire.
		i.setItem(7, new ItemBuilder(Material.ARROW).amount(1).name("§ePfeil").build()); 
		i.setBoots(new ItemBuilder(Material.CHAINMAIL_BOOTS).name("§eSchuhe I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build()); 
		// Leather is the only armor material that takes a dye, which is why color(...) appears
		// only on leather pieces in these kits.
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).color(Color.WHITE).name("§eBrustpanzer I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10).build());
		i.setLeggings(new ItemBuilder(Material.CHAINMAIL_LEGGINGS).name("§eHose I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setHelmet(new ItemBuilder(Material.CHAINMAIL_HELMET).name("§eHelm I").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		
		// The inventory is read back only after every slot is filled; moving these reads above the
		// setItem calls would record a partial or empty loadout.
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();
		
		// Both collections are written with the same player key in one step, so the stored items
		// and armor always come from the same kit call.
		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}
	
	/**
	 * Chained enchantment(...) calls stack several enchantments on one item: each armor piece gets
	 * both general and projectile protection, and the boots add fall protection.
	 */
	public static void hackerKit (Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();
		
		// The weapon is a blaze rod rather than a sword, so its damage comes almost entirely from
		// the sharpness level of 10.
		i.setItem(0, new ItemBuilder(Material.BLAZE_ROD).name("§eHackerstick").enchantment(Enchantment.DAMAGE_ALL, 10).enchantment(Enchantment.KNOCKBACK, 1).build());
		i.setItem(1, new ItemBuilder(Material.SNOW_BALL).name("§eSchneeball").amount(12).build());
		i.setHelmet(new ItemBuilder(Material.IRON_HELMET).name("§eHackerhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).build());
		i.setChestplate(new ItemBuilder(Material.DIAMOND_CHESTPLATE).name("§eHackerbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).enchantment(Enchantment.PROTECTION_PROJECTILE, 2).build());
		i.setLeggings(new ItemBuilder(Material.IRON_LEGGINGS).name("§eHackerhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).build());
		i.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eHackerschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 5).enchantment(Enchantment.PROTECTION_FALL, 3).build());
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
		// Golden apples go in slot 7, the spot that bow kits use for their arrow.
		i.setItem(7, new ItemBuilder(Material.GOLDEN_APPLE).name("§eGoldener Apfel").amount(3).build());
		
		
		 
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();
		
		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}
	
	/**
	 * Fishing-rod loadout with gold armor, an iron thorns chestplate and cooked fish as food.
	 */
	public static void anglerKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();
		
		// The sword's fire aspect uses the one-argument enchantment overload, with no level, while
		// the rod passes level 1 explicitly.
		i.setItem(0, new ItemBuilder(Material.WOOD_SWORD).name("§eAnglerschwert").enchantment(Enchantment.DAMAGE_ALL, 2).enchantment(Enchantment.FIRE_ASPECT).build());
		i.setItem(1, new ItemBuilder(Material.FISHING_ROD).name("§eAngel").enchantment(Enchantment.KNOCKBACK, 3).enchantment(Enchantment.FIRE_ASPECT, 1).build());
		i.setHelmet(new ItemBuilder(Material.GOLD_HELMET).name("§eAnglerhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		i.setChestplate(new ItemBuilder(Material.IRON_CHESTPLATE).name("§eAnglerbrustpanzer").enchantment(Enchantment.THORNS, 3).enchantment(Enchantment.PROTECTION_FIRE).build());
		i.setLeggings(new ItemBuilder(Material.GOLD_LEGGINGS).name("§eAnglerhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		i.setBoots(new ItemBuilder(Material.GOLD_BOOTS).name("§eAnglerschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		// Cooked fish replaces bread as this kit's slot 8 food.
		i.setItem(8, new ItemBuilder(Material.COOKED_FISH).name("§eFisch").amount(32).build());
		
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();
		
		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}
	
	/**
	 * Stone-sword loadout that pairs fire aspect on the sword with flint and steel in slot 1.
	 */
	public static void ritterKit (Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();
		
		// Sharpness 4 and fire aspect 1 make this the strongest stone sword among the kits; the
		// starter sword only has sharpness 1.
		i.setItem(0, new ItemBuilder(Material.STONE_SWORD).name("§eRitterschwert").enchantment(Enchantment.DAMAGE_ALL, 4).enchantment(Enchantment.FIRE_ASPECT, 1).build());
		i.setItem(1, new ItemBuilder(Material.FLINT_AND_STEEL).name("§eFeuerzeug").build());
		i.setHelmet(new ItemBuilder(Material.IRON_HELMET).name("§eRitterhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).enchantment(Enchantment.PROTECTION_FIRE, 1).build());
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§eRitterbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).enchantment(Enchantment.PROTECTION_PROJECTILE, 4).build());
		i.setLeggings(new ItemBuilder(Material.IRON_LEGGINGS).name("§eRitterhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		i.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eRitterschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).enchantment(Enchantment.PROTECTION_FALL, 3).build());
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(32).build());
		
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();
		
		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}
	
	/**
	 * Stick-weapon loadout with ender pearls, diamond armor and a blue leather chestplate.
	 */
	public static void endermanKit (Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();
		
		i.setItem(0, new ItemBuilder(Material.STICK).name("§eEnderstick").enchantment(Enchantment.DAMAGE_ALL, 7).enchantment(Enchantment.FIRE_ASPECT, 2).enchantment(Enchantment.KNOCKBACK, 1).build());
		// 16 ender pearls is a full stack, since pearls stack to 16 in vanilla Minecraft.
		i.setItem(1, new ItemBuilder(Material.ENDER_PEARL).name("§eEnderperle").amount(16).build());
		i.setHelmet(new ItemBuilder(Material.DIAMOND_HELMET).name("§eEnderhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).color(Color.BLUE).name("§eEnderbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 9).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 4).build());
		i.setLeggings(new ItemBuilder(Material.DIAMOND_LEGGINGS).name("§eEnderhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		i.setBoots(new ItemBuilder(Material.DIAMOND_BOOTS).name("§eEnderschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).enchantment(Enchantment.PROTECTION_FALL, 1).build());
		// 64 golden carrots fill one full stack, double the amount in the Rabbit kit.
		i.setItem(8, new ItemBuilder(Material.GOLDEN_CARROT).name("§eGoldene Karotte").amount(64).build());
		
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();
		
		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}
	
	/**
	 * Ranged loadout: iron sword plus a power, infinity and punch bow, with a single arrow in slot
	 * 7.
	 */
	public static void bowKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();
		
		i.setItem(0, new ItemBuilder(Material.IRON_SWORD).name("§eBogenschützenschwert").enchantment(Enchantment.DAMAGE_ALL, 3).enchantment(Enchantment.FIRE_ASPECT, 1).enchantment(Enchantment.KNOCKBACK, 1).build());
		// Infinity here lets the single arrow placed in slot 7 serve for unlimited shots.
		i.setItem(1, new ItemBuilder(Material.BOW).name("§eBogen").enchantment(Enchantment.ARROW_DAMAGE, 2).enchantment(Enchantment.ARROW_INFINITE, 1).enchantment(Enchantment.ARROW_KNOCKBACK,1).durability(3).build());
		i.setHelmet(new ItemBuilder(Material.LEATHER_HELMET).name("§eBogenschützenhelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 6).build());
		i.setChestplate(new ItemBuilder(Material.DIAMOND_CHESTPLATE).name("§eBogenschützenbrustpanzer").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 1).build());
		i.setLeggings(new ItemBuilder(Material.GOLD_LEGGINGS).name("§eBogenschützenhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).build());
		i.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eBogenschützenschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).enchantment(Enchantment.PROTECTION_FALL, 2).build());
		i.setItem(7, new ItemBuilder(Material.ARROW).amount(1).name("§ePfeil").build());
		// Bow, Wizard, Fanta and Moon kits give 16 bread rather than the 32 of the starter, Hacker
		// and Ritter kits.
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(16).build());
		
		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();

		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}

	/**
	 * Knockback-stick loadout with splash healing potions and purple leather armor around an iron
	 * chestplate.
	 */
	public static void wizardKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();

		i.setItem(0, new ItemBuilder(Material.STICK).name("§eZauberstab").enchantment(Enchantment.KNOCKBACK, 3).enchantment(Enchantment.FIRE_ASPECT, 1).build());
		// A healing potion cannot be described by its Material alone. So a plain POTION stack is
		// made first, a Potion object is set to splash instant healing, and apply writes that onto
		// the stack. Only then is the stack handed to ItemBuilder for amount, name and lore.
		ItemStack healthPotion = new ItemStack(Material.POTION);
		Potion potion = new Potion(1);
		potion.setType(PotionType.INSTANT_HEAL);
		potion.setSplash(true);
		potion.apply(healthPotion);

		// ItemBuilder is given the already typed potion stack here, not a Material, so the potion
		// type set above stays with the built item.
		i.setItem(1, new ItemBuilder(healthPotion).amount(3).name("§eHeilung").clearLore().build());
		i.setHelmet(new ItemBuilder(Material.LEATHER_HELMET).name("§eWizardhelm").color(Color.PURPLE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setChestplate(new ItemBuilder(Material.IRON_CHESTPLATE).name("§eWizardplatte").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).build());
		i.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).name("§eWizardhose").color(Color.PURPLE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).name("§eWizardschuhe").color(Color.PURPLE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(16).build());
		

		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();

		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}

	/**
	 * Loadout with no slot 1 item: a fire-aspect gold sword, golden apples in slot 7, gold armor
	 * and a yellow leather chestplate.
	 */
	public static void FantaKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();

		i.setItem(0, new ItemBuilder(Material.GOLD_SWORD).name("§eFantaflasche").enchantment(Enchantment.FIRE_ASPECT, 1).build());
		// clearLore() is called on the golden apples as well, the same call used on the healing
		// potion.
		i.setItem(7, new ItemBuilder(Material.GOLDEN_APPLE).amount(3).name("§eGoldener Apfel").clearLore().build());
		i.setHelmet(new ItemBuilder(Material.GOLD_HELMET).name("§eFantahelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4).build());
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§eFantaplatte").color(Color.YELLOW).enchantment(Enchantment.PROTECTION_FIRE, 2).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 7).build());
		i.setLeggings(new ItemBuilder(Material.GOLD_LEGGINGS).name("§eFantahose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 6).build());
		i.setBoots(new ItemBuilder(Material.GOLD_BOOTS).name("§eFantaschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5).build());
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(16).build());


		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();

		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}

	/**
	 * Loadout with a textured player-head helmet, a high-knockback iron sword and no slot 1 item.
	 */
	public static void MoonKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();

		i.setItem(0, new ItemBuilder(Material.IRON_SWORD).name("§eMoonflag").enchantment(Enchantment.KNOCKBACK, 4).build());

		// The helmet is a head built by skullManager from a texture URL. Its display name is set
		// directly on the SkullMeta and written back before ItemBuilder is used, because the
		// builder chain below sets no name. That is also why this name alone uses the green "§a"
		// code instead of yellow.
		ItemStack skull = skullManager.getSkull("http://textures.minecraft.net/texture/7a9d573e86f15be91a6f4fbba9fbffe678f43abafb7417d2716d96f6ad1b3");
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setDisplayName("§aMoonhelm");
		skull.setItemMeta(meta);

		// The builder only adds protection to the head, keeping the name set on its meta above.
		i.setHelmet(new ItemBuilder(skull).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§eMoonplatte").color(Color.WHITE).enchantment(Enchantment.PROTECTION_EXPLOSIONS, 3).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setLeggings(new ItemBuilder(Material.IRON_LEGGINGS).name("§eMoonhose").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3).build());
		i.setBoots(new ItemBuilder(Material.IRON_BOOTS).name("§eMoonschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2).enchantment(Enchantment.PROTECTION_FALL, 3).build());
		i.setItem(8, new ItemBuilder(Material.BREAD).name("§eBrot").amount(16).build());


		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();

		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}

	/**
	 * Loadout with only a weapon, armor and food: a sharpness 8 carrot on a stick, orange leather
	 * and diamond armor, and golden carrots.
	 */
	public static void RabbitKit(Player p) {
		PlayerInventory i = p.getInventory();
		i.clear();

		i.setItem(0, new ItemBuilder(Material.CARROT_STICK).name("§eKarottenstick").enchantment(Enchantment.DAMAGE_ALL, 8).build());
		i.setHelmet(new ItemBuilder(Material.DIAMOND_HELMET).name("§eRabbithelm").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		i.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).name("§eRabbitplatte").color(Color.ORANGE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 6).enchantment(Enchantment.PROTECTION_PROJECTILE, 2).build());
		i.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).name("§eRabbithose").color(Color.ORANGE).enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 6).build());
		i.setBoots(new ItemBuilder(Material.DIAMOND_BOOTS).name("§eRabbitschuhe").enchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		// 32 golden carrots, half the Enderman kit's stack.
		i.setItem(8, new ItemBuilder(Material.GOLDEN_CARROT).name("§eGoldene Karotte").amount(32).build());

		ItemStack[] content = p.getInventory().getContents();
		ItemStack[] armor = p.getInventory().getArmorContents();

		miniCMDs.items.put(p, content);
		miniCMDs.armor.put(p, armor);
	}


}
