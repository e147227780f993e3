/*
 * Handles the setlocation command, which saves the sender's current position as a navigator entry.
 * It checks that the sender is a player with the permission and that three arguments were given.
 * It then writes name, slot, item type, coordinates, facing and world under Locations.Navigator in
 * the shared locations YAML and saves that file. The navigator listener later reads these entries
 * to build the menu and to teleport.
 */
package de.fenteren.snavigator.commands;

import de.fenteren.snavigator.managers.FileManager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command_setlocation implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		// The command stores the sender's own location, so only a player can use it.
		if (!(cs instanceof Player)) {

			cs.sendMessage(FileManager.getStringbyConfig("prefix") + "§cOnly players can use this command!");

			return true;

		}

		Player player = (Player) cs;

		if (player.hasPermission("snavigator.setlocation")) {

			// A wrong argument count only prints the usage; the next check then fails and the
			// method ends at the final return.
			if (args.length != 3) {

				player.sendMessage(FileManager.getStringbyConfig("prefix") + "§cFalse Usage for Navigator!");

				player.sendMessage(FileManager.getStringbyConfig("prefix")
						+ "§cPlease use: /setlocation <itemtype> <displayname> <slot>");

			}

			if (args.length == 3) {

				int slot;

				int itemtype;

				// Slot and item type must parse as integers before anything is set; for example
				// "/setlocation 2 Spawn 13" stores type 2 in slot 13.
				try {

					// Both numbers are parsed before anything is written, so a bad slot or item
					// type leaves the stored entries unchanged.
					slot = Integer.parseInt(args[2]);

					itemtype = Integer.parseInt(args[0]);

				} catch (NumberFormatException exception) {

					player.sendMessage(FileManager.getStringbyConfig("prefix")
							+ "§cPlease use: /setlocation <itemtype> <displayname> <slot>");

					return true;

				}

				// The second argument is the shown name and, with dots made '_', the entry key, so
				// reusing a name overwrites that entry.
				String key = args[1].replace('.', '_');

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".displayname", args[1]);

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".slot", slot);

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".itemtype", itemtype);

				// Coordinates and facing are taken from where the player stands at this moment;
				// yaw and pitch are stored as floats.
				FileManager.locations_yaml.set("Locations.Navigator." + key + ".X", player.getLocation().getX());

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".Y", player.getLocation().getY());

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".Z", player.getLocation().getZ());

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".Yaw", player.getLocation().getYaw());

				FileManager.locations_yaml.set("Locations.Navigator." + key + ".Pitch", player.getLocation().getPitch());

				// The world is stored by name, and the click handler looks it up by that name when
				// teleporting.
				FileManager.locations_yaml.set("Locations.Navigator." + key + ".World", player.getLocation().getWorld().getName());

				try {

					// Saving writes the whole in-memory configuration to locations.yml; if it
					// fails, the values set above stay in memory and the menu still shows them.
					FileManager.locations_yaml.save(FileManager.locations);

					player.sendMessage(FileManager.getStringbyConfig("prefix") + FileManager.getStringbyConfig("File.savesucess"));

				} catch (IOException exception) {

					player.sendMessage(FileManager.getStringbyConfig("prefix") + FileManager.getStringbyConfig("File.savenotsucess"));

					exception.printStackTrace();

				}

			}

		} else {

			player.sendMessage(FileManager.getStringbyConfig("prefix") + FileManager.getStringbyConfig("nopermisson"));

		}

		// Returning true in every case stops Bukkit from also printing the usage text from the
		// plugin description.
		return true;

	}

}
