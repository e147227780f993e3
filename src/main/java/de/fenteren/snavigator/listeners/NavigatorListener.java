/*
 * Drives the navigator through three event handlers that read the static configuration and
 * locations YAML in FileManager. On join the player gets a compass named after Navigator.Name in
 * the configured slot. Interacting with any item whose display name matches that name, ignoring
 * case, opens a menu filled with glass panes, with one item for each stored location placed at its
 * slot. Clicking in an inventory whose title matches the configured menu name cancels the click
 * and teleports the player to each entry whose display name equals the clicked item's name.
 */
package de.fenteren.snavigator.listeners;

import de.fenteren.snavigator.managers.FileManager;
import de.fenteren.snavigator.managers.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NavigatorListener implements Listener {

	@EventHandler
	public void onNavigator(PlayerInteractEvent event) {

		Player player = event.getPlayer();

		// Each guard returns early, so only items that have meta and a display name reach the name
		// comparison.
		if (event.getItem() == null) {

			return;

		}

		if (event.getItem().getType() == null) {

			return;

		}

		if (event.getItem().getItemMeta() == null) {

			return;

		}

		if (event.getItem().getItemMeta().getDisplayName() == null) {

			return;

		}

		// The menu opens on the display name alone, so any item renamed to that text opens it; the
		// join compass uses the same converted string, so the names match.
		if (event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(FileManager.getStringbyConfig("Navigator.Name"))) {

			// The default size of 27 gives three rows of nine slots.
			Inventory inv = player.getServer().createInventory(null, FileManager.configuration_yaml.getInt("Navigator.Inventory.Size"),
					FileManager.getStringbyConfig("Navigator.Inventory.Name"));

			// The filler pane gets a name of three spaces, so clicking it gets past the null
			// checks but finds no entry unless a location uses that same name.
			ItemStack halter = ItemManager.createSNavigatorItem(Material.STAINED_GLASS_PANE, "   ");

			// Every slot from 0 to size minus one is filled first, so the location items set below
			// replace the filler in their slots.
			for (int i = 0; i != FileManager.configuration_yaml.getInt("Navigator.Inventory.Size"); i++) {

				inv.setItem(i, halter);

			}

			if (FileManager.locations_yaml.contains("Locations.Navigator")) {

				for (String s : FileManager.locations_yaml.getConfigurationSection("Locations.Navigator").getKeys(false)) {

					// Item types are stored as numeric ids and turned back into materials here; an
					// unknown id or air can't be shown, so that entry is left out.
					Material type = Material.getMaterial(FileManager.locations_yaml.getInt("Locations.Navigator." + s + ".itemtype"));

					if (type == null || type == Material.AIR) {

						continue;

					}

					ItemStack item = new ItemStack(type);

					ItemMeta itemm = item.getItemMeta();

					// The name goes through the same colour conversion as in the click handler, so
					// the text shown here is the text matched on click.
					itemm.setDisplayName(FileManager.getStringbyLocation("Locations.Navigator." + s + ".displayname"));

					item.setItemMeta(itemm);

					// When two entries share a slot, the one visited later in key order replaces
					// the earlier one.
					inv.setItem(FileManager.locations_yaml.getInt("Locations.Navigator." + s + ".slot"), item);

				}

			}

			player.openInventory(inv);

			return;

		}

	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		Player player = (Player) event.getWhoClicked();

		if (event.getClickedInventory() == null) {

			return;

		}

		if (event.getClickedInventory().getName() == null) {

			return;

		}

		if (event.getCurrentItem() == null) {

			return;

		}

		if (event.getCurrentItem().getItemMeta() == null) {

			return;

		}

		if (event.getCurrentItem().getItemMeta().getDisplayName() == null) {

			return;

		}

		// The menu is recognised only by its title, which is the configured name with & turned
		// into §.
		if (event.getClickedInventory().getName().equalsIgnoreCase(FileManager.getStringbyConfig("Navigator.Inventory.Name"))) {

			// Cancelling stops the player from taking the panes or location items out of the menu.
			event.setCancelled(true);

			if (!FileManager.locations_yaml.contains("Locations.Navigator")) {

				return;

			}

			// Every entry whose name matches triggers a teleport and a message, so if names
			// repeat, the last match in key order decides where the player ends up.
			for (String s : FileManager.locations_yaml.getConfigurationSection("Locations.Navigator").getKeys(false)) {

				if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(FileManager.getStringbyLocation("Locations.Navigator." + s + ".displayname"))) {

					// The player's location serves as a template, and every field of it is then
					// replaced with the stored values.
					Location location = player.getLocation();

					location.setX(FileManager.locations_yaml.getDouble("Locations.Navigator." + s + ".X"));

					location.setY(FileManager.locations_yaml.getDouble("Locations.Navigator." + s + ".Y"));

					location.setZ(FileManager.locations_yaml.getDouble("Locations.Navigator." + s + ".Z"));

					location.setYaw((float) FileManager.locations_yaml.getDouble("Locations.Navigator." + s + ".Yaw"));

					location.setPitch((float) FileManager.locations_yaml.getDouble("Locations.Navigator." + s + ".Pitch"));

					location.setWorld(Bukkit.getWorld(FileManager.locations_yaml.getString("Locations.Navigator." + s + ".World")));

					player.teleport(location);

					String msg_withoutpoint = FileManager.getStringbyConfig("Navigator.teleported");

					// With the default message and an entry named Spawn, this gives "§aYou have
					// been teleported to Spawn§8!".
					String msg_withpoint = msg_withoutpoint.replace("%location%",
							FileManager.getStringbyLocation("Locations.Navigator." + s + ".displayname"));

					player.sendMessage(FileManager.getStringbyConfig("prefix") + msg_withpoint);

				}

			}

			return;

		}

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {

		Player player = event.getPlayer();

		// This runs on every join and overwrites whatever item is in the configured slot.
		player.getInventory().setItem(FileManager.configuration_yaml.getInt("Navigator.Slot"),
				ItemManager.createSNavigatorItem(Material.COMPASS, FileManager.getStringbyConfig("Navigator.Name")));

	}

}
