package de.fenteren.snavigator.commands;

import de.fenteren.snavigator.managers.FileManager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the player's current position as a navigator entry keyed by the display name argument.
 */
public class command_setlocation implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		// The cast assumes a player sender; the command stores the sender's own location.
		Player player = (Player) cs;

		if (player.hasPermission("snavigator.setlocation")) {

			// Wrong argument counts only get a usage message; nothing is written.
			if (args.length != 3) {

				player.sendMessage(FileManager.getStringbyConfig("prefix") + "§cFalse Usage for Navigator!");

				player.sendMessage(FileManager.getStringbyConfig("prefix")
						+ "§cPlease use: /setlocation <itemtype> <displayname> <slot>");

			}

			if (args.length == 3) {

				// The second argument is both the entry key and its shown name, so reusing a name
				// overwrites that entry.
				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".displayname", args[1]);

				// Slot and item type must parse as integers; for example "/setlocation 2 Spawn 13"
				// stores type 2 in slot 13.
				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".slot", Integer.valueOf(args[2]));

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".itemtype", Integer.valueOf(args[0]));

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".X", player.getLocation().getX());

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".Y", player.getLocation().getY());

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".Z", player.getLocation().getZ());

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".Yaw", player.getLocation().getYaw());

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".Pitch", player.getLocation().getPitch());

				FileManager.locations_yaml.set("Locations.Navigator." + args[1] + ".World", player.getLocation().getWorld().getName());

				try {

					// Changes stay only in memory until this save writes them to locations.yml.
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

		// Always true, so Bukkit never prints the command's usage text itself.
		return true;

	}

}
